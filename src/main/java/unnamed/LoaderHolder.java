package unnamed;

/**
 * A loader with the error of its last load, if any.
 */
public class LoaderHolder {
    public interface Loader {
        /**
         * Throws the loader's own fatal error, if it has one.
         */
        void maybeThrowError() throws java.io.IOException;
    }

    public final Loader loader;
    /**
     * Null until a load fails; kept apart from the loader's own fatal error.
     */
    public LoadError error;

    public LoaderHolder(Loader loader) {
        this.loader = loader;
    }
}
