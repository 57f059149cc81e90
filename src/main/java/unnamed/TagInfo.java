/*
 * Classifies an HTML tag name against four fixed name sets when a TagInfo is built: block-level,
 * void, whitespace-preserving and form-listed. valueOf trims the name and, unless asked to keep
 * case, lower-cases it before the lookups, so " BR " gives br with isEmpty true. A new instance is
 * made on every call, so instances compare by name, not identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * What the parser and the serializers know about a tag name: whether it starts a block
 * (isSeparated), has no content or end tag (isEmpty), keeps its whitespace, or belongs to a form.
 */
public final class TagInfo {

    /**
     * These names set isSeparated; hr, col, meta, link and frame are also in VOID, so they are
     * both block and void.
     */
    private static final Set<String> BLOCK = new HashSet<>(Arrays.asList(
            "html", "head", "body", "frameset", "script", "noscript", "style", "meta", "link", "title",
            "frame", "noframes", "section", "nav", "aside", "hgroup", "header", "footer", "p", "h1", "h2",
            "h3", "h4", "h5", "h6", "ul", "ol", "pre", "div", "blockquote", "hr", "address", "figure",
            "figcaption", "form", "fieldset", "ins", "del", "dl", "dt", "dd", "li", "table", "caption",
            "thead", "tfoot", "tbody", "colgroup", "col", "tr", "th", "td", "video", "audio", "canvas",
            "details", "menu", "plaintext", "template", "article", "main", "svg", "math", "center",
            "dir", "applet", "marquee", "listing"));

    private static final Set<String> VOID = new HashSet<>(Arrays.asList(
            "area", "base", "br", "col", "embed", "hr", "img", "input", "link", "meta", "param",
            "source", "track", "wbr", "basefont", "bgsound", "frame", "keygen"));

    /**
     * textarea is in both PRESERVE and FORM_LISTED.
     */
    private static final Set<String> PRESERVE = new HashSet<>(Arrays.asList(
            "pre", "plaintext", "title", "textarea"));

    private static final Set<String> FORM_LISTED = new HashSet<>(Arrays.asList(
            "button", "fieldset", "input", "keygen", "object", "output", "select", "textarea"));

    public final String name;

    public final boolean isSeparated;

    public final boolean isEmpty;

    public final boolean preserveWhitespace;

    public final boolean formListed;

    private TagInfo(String name) {
        this.name = name;
        this.isSeparated = BLOCK.contains(name);
        this.isEmpty = VOID.contains(name);
        this.preserveWhitespace = PRESERVE.contains(name);
        this.formListed = FORM_LISTED.contains(name);
    }

    /** The tag for name; names are lower-cased unless preserveCase is set. */
    public static TagInfo valueOf(String name, boolean preserveCase) {
        String trimmed = name.trim();
        // With preserveCase, "DIV" stays upper-case and matches none of the sets, since every set
        // entry is lower-case. Locale.ROOT keeps the lowering free of locale rules such as the
        // Turkish dotless i.
        return new TagInfo(preserveCase ? trimmed : trimmed.toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        // Gives just the name, so string concatenation yields the bare tag, such as "br".
        return name;
    }
}
