package unnamed;

/**
 * Maps one value to another.
 */
public interface ChunkMapper {
    Object apply(Object input);
}
