package unnamed;

import java.io.IOException;

/**
 * A text node of a markup tree.
 */
public class TextLeaf extends LinkNode {
    public String text;

    public TextLeaf(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getNodeName() {
        // The same fixed name for every text node.
        return "#text";
    }

    @Override
    public void outerHtmlHead(Appendable out, int depth, OutputSettings settings) throws IOException {
        // A null settings falls back to defaults, so the text is still escaped.
        out.append(OutputSettings.escape(text, settings != null ? settings : new OutputSettings(), false));
    }

    @Override
    public void outerHtmlTail(Appendable out, int depth, OutputSettings settings) throws IOException {
    }

    /** True when the text built so far ends with a space, so no separator is needed. */
    public static boolean isEnd(StringBuilder sb) {
        // An empty builder counts as not ending with a space.
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
