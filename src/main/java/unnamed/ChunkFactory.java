package unnamed;

/**
 * Picks the policy to use for a request, given the default one.
 */
public interface ChunkFactory {
    ChunkFactoryArg createFactory(ChunkFactoryArg policy, ChunkFactoryArg2 request);
}
