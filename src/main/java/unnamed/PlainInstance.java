package unnamed;

/**
 * The plain object a factory makes when the class needs nothing of its own.
 */
public final class PlainInstance extends ConstructedObject {
}
