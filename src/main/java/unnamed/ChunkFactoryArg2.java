package unnamed;

/**
 * The request a ChunkFactory chooses a policy for.
 */
public interface ChunkFactoryArg2 {
}
