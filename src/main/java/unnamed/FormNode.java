package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A form element with the controls that belong to it, even those outside its subtree.
 */
public class FormNode extends ElementNode {

    /**
     * Filled by addElement in parse order. The form's controls are this list, not its children,
     * because controls may sit outside the subtree.
     */
    public final List<ElementNode> elements = new ArrayList<>();

    public FormNode(TagInfo tag, String baseUri, Map<String, String> attributes) {
        super(tag, baseUri, attributes);
    }

    /**
     * No duplicate check: adding the same element twice lists it twice.
     */
    public void addElement(ElementNode element) {
        elements.add(element);
    }
}
