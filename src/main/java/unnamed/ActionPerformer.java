package unnamed;

/**
 * An accessibility action performed on a view (see Performer).
 */
public interface ActionPerformer extends Performer {
}
