package unnamed;

/**
 * A policy a ChunkFactory may pass on or replace.
 */
public interface ChunkFactoryArg {
}
