/*
 * Used while walking a node tree: on entering each node, it adds any element the selector accepts
 * relative to root to elements, in visiting order. Leaving a node does nothing.
 */
package unnamed;

/**
 * Tree visitor that collects into elements every element under root matching the selector.
 */
public final class MatchingElementCollector implements MarkupNodeVisitor {
    public final ElementList selector;
    public final LinkNode root;
    public final ElementCollection elements;

    public MatchingElementCollector(ElementList selector, LinkNode root, ElementCollection elements) {
        this.selector = selector;
        this.root = root;
        this.elements = elements;
    }

    @Override
    public void onNodeHead(LinkNode node, int depth) {
        if (node instanceof ElementNode && selector.matches(root, (ElementNode) node)) {
            elements.add((ElementNode) node);
        }
    }

    @Override
    public void onNodeTail(LinkNode node, int depth) {
    }
}
