package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a parsed markup tree: its parent, its children and its attributes. Subclasses give
 * the node name and what the node writes when a serializer enters (head) and leaves (tail) it.
 */
public abstract class LinkNode {

    public LinkNode parentNode;

    public final List<LinkNode> children = new ArrayList<>();

    public final Map<String, String> attributes = new LinkedHashMap<>();

    public String baseUri = "";

    public abstract String getNodeName();

    public abstract void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException;

    public abstract void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException;

    public LinkNode getParent() {
        return parentNode;
    }

    /** The attribute's value, or "" when the node does not have it (names ignore case). */
    public String getAttr(String name) {
        // Stored names must be lower case; a key stored with capitals is never found.
        String value = attributes.get(name.toLowerCase());
        return value != null ? value : "";
    }

    public boolean hasAttr(String name) {
        return attributes.containsKey(name.toLowerCase());
    }

    /** The live list of children. */
    public List<LinkNode> childNodeList() {
        // Changing this list changes the tree without updating the children's parentNode.
        return children;
    }

    /** A read-only view of the children. */
    public List<LinkNode> childNodes() {
        return Collections.unmodifiableList(children);
    }

    public void addChild(LinkNode child) {
        // Detaching from the old parent first keeps a node out of two child lists; re-adding a
        // node to its own parent moves it to the end.
        if (child.parentNode != null) {
            child.parentNode.children.remove(child);
        }
        child.parentNode = this;
        children.add(child);
    }

    /** Moves each node, in order, to the end of this node's children. */
    public void addChildren(List nodes) {
        // Each element is cast, so one that is not a LinkNode throws ClassCastException.
        for (Object node : nodes) {
            addChild((LinkNode) node);
        }
    }

    /** Visits node and its descendants in document order, depth-first. */
    public static void traverse(MarkupNodeVisitor visitor, LinkNode root) {
        traverse(visitor, root, 0);
    }

    private static void traverse(MarkupNodeVisitor visitor, LinkNode node, int depth) {
        // The head is emitted before the children and the tail after them; the root has depth 0.
        visitor.onNodeHead(node, depth);
        // Walking a copy lets the visitor add or remove children during the walk.
        for (LinkNode child : new ArrayList<>(node.children)) {
            traverse(visitor, child, depth + 1);
        }
        visitor.onNodeTail(node, depth);
    }

    /** The markup of this node and its descendants. */
    public String outerHtml() {
        StringBuilder out = new StringBuilder();
        // A new OutputSettings is made on every call, so the output always uses the defaults.
        traverse(new MultiHolder(out, new OutputSettings()), this);
        return out.toString();
    }

    @Override
    public String toString() {
        return outerHtml();
    }
}
