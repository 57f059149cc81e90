package unnamed;

import java.util.ArrayList;

/**
 * The elements a selector found, in document order.
 */
public final class ElementCollection extends ArrayList<ElementNode> {
}
