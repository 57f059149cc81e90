/*
 * Represents a CDATA section as a text leaf whose text is written out raw between the CDATA
 * markers.
 */
package unnamed;

import java.io.IOException;

/**
 * A CDATA section: its text is kept exactly as written.
 */
public class IgnoredNode extends TextLeaf {

    public IgnoredNode(String text) {
        super(text);
    }

    @Override
    public String getNodeName() {
        return "#cdata";
    }

    @Override
    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        // The text is appended unescaped, and the closing marker is written separately by
        // outerHtmlTail.
        out.append("<![CDATA[").append(text);
    }

    @Override
    public void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException {
        out.append("]]>");
    }
}
