package unnamed;

/**
 * Carries the result of the last dispatch.
 */
public class ResultHolder {
    /**
     * Null until the first dispatch; each dispatch overwrites it.
     */
    public Object result;
}
