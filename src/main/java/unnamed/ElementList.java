package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A compiled CSS selector: the compound parts of a descendant chain (for "#a .b" the parts #a and
 * .b). An element matches when it matches the last part and its ancestors match the earlier parts
 * in order, within the root searched from.
 */
public final class ElementList extends ArrayList<ElementList.Part> {

    /** One compound selector: an optional tag, an optional id and any classes. */
    public static final class Part {
        public String tag;
        public String id;
        public final List<String> classes = new ArrayList<>();

        public boolean matches(ElementNode element) {
            // Tag names match ignoring case, while id and class names must match exactly.
            if (tag != null && !tag.equalsIgnoreCase(element.getTag())) {
                return false;
            }
            if (id != null && !id.equals(element.getAttr("id"))) {
                return false;
            }
            if (!classes.isEmpty()) {
                String attr = element.getAttr("class");
                if (attr == null) {
                    return false;
                }
                // Trimming first keeps leading whitespace from producing an empty first name.
                List<String> names = java.util.Arrays.asList(attr.trim().split("\\s+"));
                for (String name : classes) {
                    if (!names.contains(name)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public boolean matches(LinkNode root, ElementNode element) {
        // An empty selector matches nothing.
        if (isEmpty() || !get(size() - 1).matches(element)) {
            return false;
        }
        int index = size() - 2;
        LinkNode node = element.parentNode;
        // Ancestors are walked nearest first. Each one that matches the current part consumes it,
        // so parts must appear in order up the tree.
        while (index >= 0 && node != null) {
            if (node instanceof ElementNode && get(index).matches((ElementNode) node)) {
                index--;
            }
            // The root itself may match a part, but nodes above it are never tested.
            if (node == root) {
                break;
            }
            node = node.parentNode;
        }
        // Every earlier part was found. For "#a .b", an element with class b matches only if an
        // ancestor within root has id a.
        return index < 0;
    }
}
