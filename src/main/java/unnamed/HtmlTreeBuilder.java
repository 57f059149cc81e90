/*
 * Builds an element tree from markup in one forward scan over a string. parse must run first: it
 * reads the whole reader into input and resets the position, open-element stack, saved states,
 * open form and text mode, then makes a DocumentNode the current root. flush walks input from pos,
 * gathering characters into text leaves and passing each tag-like '<' to readMarkup. readMarkup
 * skips comments and declarations, inserts CDATA as text, closes elements on end tags and parses
 * start tags with their attributes. openElement adds each element under the innermost open element
 * and pushes it unless it is empty or self-closed, and raw-text elements take their content as one
 * text leaf. Opening a template saves the state and closing it restores it.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A plain HTML tree builder. parse takes the input and starts a new document (current); flush
 * reads the whole input and builds the tree: elements are opened on the stack and closed by their
 * end tag, empty elements are never opened, raw-text elements (script, style, textarea...) keep
 * their content as text, and comments and doctypes are skipped. textMode holds the text mode the
 * reading starts in.
 */
public final class HtmlTreeBuilder {

    /** The text mode the next characters are read in. */
    public static final class TextModeSwitch {

        /**
         * parse sets this back to Data, and flush does so after reading a fragment in a raw-text
         * mode.
         */
        public TextMode mode = TextMode.Data;

        public void switchTo(TextMode mode) {
            this.mode = mode;
        }
    }

    /**
     * Stays Initial until the first flush, which moves it to InBody; templates then push and pop
     * it.
     */
    public TokenState state = TokenState.Initial;

    public ElementNode contextElement;

    public boolean started;

    /** The document being built. */
    public ElementNode current;

    public final TextModeSwitch textMode = new TextModeSwitch();

    /** Whether tag and attribute names keep their case. */
    public boolean preserveCase = false;

    /** The open elements, innermost last. */
    public final ArrayList<ElementNode> stack = new ArrayList<>();

    /**
     * The most recently opened form that is still open; it is cleared only when that form is
     * popped in closeElement.
     */
    public FormNode formElement;

    public MultiHolder parser;

    /**
     * pushState saves the previous state here, and closing each template pops one.
     */
    private final Deque<TokenState> states = new ArrayDeque<>();

    private String input = "";

    private String baseUri = "";

    /**
     * The index of the next unread character in input; every reader moves it forward and never
     * past input.length().
     */
    private int pos;

    /**
     * Reads the reader to its end in 4096-char chunks before any node is built; an IOException is
     * rethrown wrapped in SerializationException.
     */
    public void parse(Reader reader, String baseUri, MultiHolder parser) {
        StringBuilder text = new StringBuilder();
        char[] chunk = new char[4096];
        try {
            int n;
            while ((n = reader.read(chunk)) != -1) {
                text.append(chunk, 0, n);
            }
        } catch (IOException e) {
            throw new SerializationException(e);
        }
        this.input = text.toString();
        // A null base URI becomes an empty string, so every node gets a non-null base.
        this.baseUri = baseUri == null ? "" : baseUri;
        this.parser = parser;
        this.pos = 0;
        this.current = new DocumentNode(this.baseUri);
        // These resets let one builder parse many inputs without old open elements or states
        // leaking into the new document.
        this.stack.clear();
        this.states.clear();
        this.formElement = null;
        this.textMode.mode = TextMode.Data;
    }

    /** A parsed markup fragment: the nodes of html as children of context (or of no element). */
    public static java.util.List parseFragment(String html, ElementNode context, String baseUri) {
        // Each call gets a new builder, so fragment parses share no state.
        return new MultiHolder(new HtmlTreeBuilder()).parseHtml(html, context, baseUri);
    }

    /**
     * The outgoing state is saved first so that closeElement can restore it when the template
     * ends.
     */
    public void pushState(TokenState state) {
        states.push(this.state);
        this.state = state;
    }

    /** The tag for name; its case is kept when preserveCase is set. */
    public TagInfo tagFor(String name, boolean preserveCase) {
        return TagInfo.valueOf(name, preserveCase);
    }

    /** Picks the state for the current stack: inside a template or in ordinary content. */
    public void resetState() {
        // Scans from the innermost element outwards. For example, the stack [div, template, p]
        // gives InTemplate, and a stack with no template gives InBody.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getTag().equals("template")) {
                state = TokenState.InTemplate;
                return;
            }
        }
        state = TokenState.InBody;
    }

    /** Reads the rest of the input into the tree. */
    public void flush() {
        // Only Initial is changed here; a state set earlier, for example by resetState, is kept.
        if (state == TokenState.Initial) {
            state = TokenState.InBody;
        }
        TextMode mode = textMode.mode;
        // In PLAINTEXT mode the rest of input becomes a single undecoded text leaf, and the mode
        // stays PLAINTEXT.
        if (mode == TextMode.PLAINTEXT) {
            insertText(input.substring(pos), false);
            pos = input.length();
            return;
        }
        if (mode != TextMode.Data) {
            // A fragment read inside a raw-text element: its end tag is not in the input, so all of
            // the input is text.
            insertText(input.substring(pos), mode == TextMode.Rcdata);
            pos = input.length();
            textMode.mode = TextMode.Data;
            return;
        }
        StringBuilder text = new StringBuilder();
        // For "a<b>c", "a" becomes a leaf under the parent, readMarkup opens b, and "c" ends up as
        // a leaf under b when the loop ends.
        while (pos < input.length()) {
            char c = input.charAt(pos);
            // A '<' that is the last character, or that is followed by a space or a digit as in "1
            // < 2", is kept as ordinary text.
            if (c == '<' && pos + 1 < input.length()) {
                char next = input.charAt(pos + 1);
                if (next == '!' || next == '?' || next == '/' || Character.isLetter(next)) {
                    insertText(text.toString(), true);
                    text.setLength(0);
                    readMarkup();
                    continue;
                }
            }
            text.append(c);
            pos++;
        }
        // Text after the last tag is inserted here; insertText ignores the empty case.
        insertText(text.toString(), true);
    }

    private void readMarkup() {
        // flush has already checked that the character at pos+1 exists.
        char next = input.charAt(pos + 1);
        if (next == '!' || next == '?') {
            if (input.startsWith("<!--", pos)) {
                int end = input.indexOf("-->", pos + 4);
                // A comment with no "-->" swallows the rest of input.
                pos = end < 0 ? input.length() : end + 3;
            } else if (input.startsWith("<![CDATA[", pos)) {
                int end = input.indexOf("]]>", pos + 9);
                // CDATA content is inserted verbatim, without reference decoding.
                String data = input.substring(pos + 9, end < 0 ? input.length() : end);
                insertText(data, false);
                pos = end < 0 ? input.length() : end + 3;
            } else {
                // Doctypes, other '<!' forms and '<?' instructions are skipped up to the first
                // '>'.
                int end = input.indexOf('>', pos);
                pos = end < 0 ? input.length() : end + 1;
            }
            return;
        }
        if (next == '/') {
            int end = input.indexOf('>', pos);
            // Anything after the first whitespace is dropped, so "</div class=x>" closes div.
            String name = input.substring(pos + 2, end < 0 ? input.length() : end).trim();
            pos = end < 0 ? input.length() : end + 1;
            int space = firstSpace(name);
            closeElement(normalize(space < 0 ? name : name.substring(0, space)));
            return;
        }
        // Start tag: name, then attributes up to '>' (quoted values may hold '>').
        int i = pos + 1;
        // The name stops at whitespace, '>' or '/', so "<br/>" gives the name br.
        while (i < input.length() && !Character.isWhitespace(input.charAt(i)) && input.charAt(i) != '>' && input.charAt(i) != '/') {
            i++;
        }
        String name = normalize(input.substring(pos + 1, i));
        Map<String, String> attributes = new LinkedHashMap<>();
        boolean selfClosing = false;
        while (i < input.length() && input.charAt(i) != '>') {
            char c = input.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            if (c == '/') {
                selfClosing = true;
                i++;
                continue;
            }
            selfClosing = false;
            int start = i;
            while (i < input.length() && !Character.isWhitespace(input.charAt(i)) && "=>/".indexOf(input.charAt(i)) < 0) {
                i++;
            }
            String attrName = normalize(input.substring(start, i));
            while (i < input.length() && Character.isWhitespace(input.charAt(i))) {
                i++;
            }
            String value = "";
            // Without '=' the value stays empty, as in "<input disabled>".
            if (i < input.length() && input.charAt(i) == '=') {
                i++;
                while (i < input.length() && Character.isWhitespace(input.charAt(i))) {
                    i++;
                }
                // A quoted value may hold '>' and spaces; if the closing quote is missing, the
                // value runs to the end of input.
                if (i < input.length() && (input.charAt(i) == '"' || input.charAt(i) == '\'')) {
                    char quote = input.charAt(i);
                    int end = input.indexOf(quote, i + 1);
                    value = input.substring(i + 1, end < 0 ? input.length() : end);
                    i = end < 0 ? input.length() : end + 1;
                } else {
                    int vs = i;
                    // An unquoted value stops only at whitespace or '>', so "href=/x/" keeps "/x/"
                    // and does not make the tag self-closing.
                    while (i < input.length() && !Character.isWhitespace(input.charAt(i)) && input.charAt(i) != '>') {
                        i++;
                    }
                    value = input.substring(vs, i);
                }
            }
            // For a repeated attribute the first value wins, and an empty name, as from "<a =x>",
            // is dropped.
            if (!attrName.isEmpty() && !attributes.containsKey(attrName)) {
                attributes.put(attrName, unescape(value));
            }
        }
        // Steps past the '>' but never past the end when the input ends inside the tag.
        pos = Math.min(i + 1, input.length());
        openElement(name, attributes, selfClosing);
    }

    private void openElement(String name, Map<String, String> attributes, boolean selfClosing) {
        TagInfo tag = tagFor(name, preserveCase);
        ElementNode element = tag.name.equals("form") ? new FormNode(tag, baseUri, attributes) : new ElementNode(tag, baseUri, attributes);
        // The element is attached before it may be pushed, so it becomes a child of the element
        // that was innermost until now.
        insertNode(element);
        // This runs before the early return, so empty and self-closed form-listed elements are
        // linked to the open form too.
        if (tag.formListed && formElement != null) {
            element.formElement = formElement;
            formElement.addElement(element);
        }
        // Elements that are not pushed take no children; the content after them stays in the
        // parent.
        if (tag.isEmpty || selfClosing) {
            return;
        }
        stack.add(element);
        if (element instanceof FormNode) {
            formElement = (FormNode) element;
        }
        if (tag.name.equals("template")) {
            pushState(TokenState.InTemplate);
        }
        switch (tag.name) {
            case "script":
            case "style":
            case "xmp":
            case "iframe":
            case "noembed":
            case "noframes":
            case "textarea":
            case "title":
                // The element stays on the stack, and pos is left at its end tag, which the flush
                // loop then reads and closes as usual.
                readRawText(element);
                break;
            case "plaintext":
                // A plaintext element takes all remaining input and is never closed.
                insertText(input.substring(pos), false);
                pos = input.length();
                break;
            default:
                break;
        }
    }

    private void readRawText(ElementNode element) {
        String end = "</" + element.getTag();
        // Matching is done on lower-cased input, so "</SCRIPT>" ends a script. For
        // "<script>if(a<b)x</script>" the whole "if(a<b)x" stays one text leaf.
        int at = input.toLowerCase(Locale.ROOT).indexOf(end, pos);
        int stop = at < 0 ? input.length() : at;
        // Only textarea and title have references decoded; script and style content stays literal.
        boolean decode = element.getTag().equals("textarea") || element.getTag().equals("title");
        insertText(input.substring(pos, stop), decode);
        pos = stop;
    }

    private void closeElement(String name) {
        // Closes the innermost match together with every element opened inside it: with the stack
        // [div, p, b], "</p>" pops b and p. An end tag with no match is ignored.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ElementNode element = stack.get(i);
            if (element.getTag().equals(name)) {
                while (stack.size() > i) {
                    ElementNode closed = stack.remove(stack.size() - 1);
                    if (closed == formElement) {
                        formElement = null;
                    }
                    if (closed.getTag().equals("template") && !states.isEmpty()) {
                        state = states.pop();
                    }
                }
                return;
            }
        }
    }

    private void insertNode(LinkNode node) {
        // With nothing open, nodes go straight under the document root.
        ElementNode parent = stack.isEmpty() ? current : stack.get(stack.size() - 1);
        parent.addChild(node);
    }

    private void insertText(String text, boolean decode) {
        if (text.isEmpty()) {
            return;
        }
        insertNode(new TextLeaf(decode ? unescape(text) : text));
    }

    private String normalize(String name) {
        return preserveCase ? name : name.toLowerCase(Locale.ROOT);
    }

    private static int firstSpace(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isWhitespace(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Decodes the common named references and every numeric reference in text. */
    public static String unescape(String text) {
        // Text with no '&' comes back unchanged, as the same string.
        if (text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int semi = c == '&' ? text.indexOf(';', i) : -1;
            // A reference needs a ';' no more than 10 characters after the '&' and at least one
            // character between them; otherwise, or if it does not decode, the '&' is kept as it
            // is and the scan moves on by one character.
            if (semi > i + 1 && semi - i <= 10) {
                String ref = text.substring(i + 1, semi);
                String decoded = decodeReference(ref);
                if (decoded != null) {
                    out.append(decoded);
                    i = semi + 1;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static String decodeReference(String ref) {
        try {
            // "&#x3C;" decodes to "<". A bad number or a code point out of range throws an
            // IllegalArgumentException (NumberFormatException is one), so null is returned and the
            // text is kept literally.
            if (ref.startsWith("#x") || ref.startsWith("#X")) {
                return new String(Character.toChars(Integer.parseInt(ref.substring(2), 16)));
            }
            if (ref.startsWith("#")) {
                return new String(Character.toChars(Integer.parseInt(ref.substring(1))));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Names match case-sensitively, so "&AMP;" and any name not listed stay as written.
        switch (ref) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return "\u00a0";
            case "copy":
                return "\u00a9";
            case "reg":
                return "\u00ae";
            default:
                return null;
        }
    }
}
