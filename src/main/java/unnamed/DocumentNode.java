package unnamed;

import java.io.IOException;

/**
 * Root of a parsed tree; writes nothing of its own, only its children.
 */
public class DocumentNode extends ElementNode {

    public DocumentNode(String baseUri) {
        // The root element uses the tag "#root", while getNodeName reports "#document".
        super(TagInfo.valueOf("#root", true), baseUri, null);
    }

    @Override
    public String getNodeName() {
        return "#document";
    }

    /**
     * Empty head and tail keep the root's own tag out of the html.
     */
    @Override
    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
    }

    @Override
    public void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException {
    }
}
