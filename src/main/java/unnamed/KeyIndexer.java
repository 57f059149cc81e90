package unnamed;

/**
 * Maps a position in a key sequence to the code stored there.
 */
public interface KeyIndexer {
    int indexOf(int position);
}
