package unnamed;

/**
 * One step of a request run on a worker: step does the work, finish reports it done; a failure
 * in step goes to owner.fail instead.
 */
public abstract class Pump {
    public interface Owner {
        void fail(ParseRequestItem result);
    }

    public final Object request;
    public final Owner owner;

    public Pump(Object request, Owner owner) {
        this.request = request;
        this.owner = owner;
    }

    /**
     * Any throwable is allowed; it goes to owner.fail instead of finish.
     */
    public abstract void step() throws Throwable;

    public abstract void finish();
}
