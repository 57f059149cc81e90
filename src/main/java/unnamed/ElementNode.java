package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * An element of a parsed markup tree. tagName and data are the same tag; formElement is the form
 * the element belongs to, if any.
 */
public class ElementNode extends LinkNode {

    public final TagInfo tagName;

    public final TagInfo data;

    public FormNode formElement;

    public ElementNode(TagInfo tag, String baseUri, Map<String, String> attributes) {
        this.tagName = tag;
        // data refers to the same TagInfo as tagName.
        this.data = tag;
        // A null base URI is stored as an empty string.
        this.baseUri = baseUri == null ? "" : baseUri;
        if (attributes != null) {
            // The attribute entries are copied into this node's own map.
            this.attributes.putAll(attributes);
        }
    }

    @Override
    public String getNodeName() {
        return tagName.name;
    }

    public String getTag() {
        return tagName.name;
    }

    /** The parent when it is an element, else null. */
    public ElementNode getParentNode() {
        // A parent that is not an element, or no parent at all, gives null.
        return parentNode instanceof ElementNode ? (ElementNode) parentNode : null;
    }

    /**
     * True when text under node is kept as written: the node or one of its nearest ancestors (up
     * to six levels) is a whitespace-preserving element such as pre.
     */
    public static boolean isInline(LinkNode node) {
        int depth = 0;
        // The node and at most five ancestors are checked, and the walk stops at the first
        // non-element. A preserving element further up is not seen.
        while (node instanceof ElementNode && depth < 6) {
            if (((ElementNode) node).tagName.preserveWhitespace) {
                return true;
            }
            node = node.parentNode;
            depth++;
        }
        return false;
    }

    /** The text of this element and its descendants, whitespace runs collapsed and trimmed. */
    public String getTextValue() {
        StringBuilder out = new StringBuilder();
        appendText(this, out);
        // Collapsing after collection merges the padding spaces and the text's own whitespace into
        // single spaces.
        return out.toString().replaceAll("\\s+", " ").trim();
    }

    private static void appendText(LinkNode node, StringBuilder out) {
        for (LinkNode child : node.children) {
            if (child instanceof ElementNode) {
                ElementNode element = (ElementNode) child;
                // Script and style bodies are data, not text.
                if (element.getTag().equals("script") || element.getTag().equals("style")) {
                    continue;
                }
                // Separated elements and br are padded with spaces so neighbouring words stay
                // apart. For example, "a<br>b" gives "a b".
                boolean separated = element.tagName.isSeparated || element.getTag().equals("br");
                if (separated) {
                    out.append(' ');
                }
                appendText(child, out);
                if (separated) {
                    out.append(' ');
                }
            } else if (child instanceof TextLeaf) {
                out.append(((TextLeaf) child).getText());
            }
        }
    }

    @Override
    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        out.append('<').append(tagName.name);
        for (Map.Entry<String, String> attr : attributes.entrySet()) {
            out.append(' ').append(attr.getKey());
            String value = attr.getValue();
            if (value != null) {
                // Values are escaped, using default settings when none are given. A null value
                // writes the bare attribute name.
                out.append("=\"").append(OutputSettings.escape(value, settings != null ? settings : new OutputSettings(), true)).append('"');
            }
        }
        out.append('>');
    }

    @Override
    public void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException {
        // Empty tags such as br get no closing tag.
        if (!tagName.isEmpty) {
            out.append("</").append(tagName.name).append('>');
        }
    }
}
