package unnamed;

/**
 * Takes the results a parser produces.
 */
public interface ResultConsumer {

    /**
     * Called for each result; SampleDataWriter's collector appends them to a list.
     */
    void accept(Object result);
}
