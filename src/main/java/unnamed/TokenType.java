package unnamed;

/**
 * Kinds of tokens the HTML tokeniser emits.
 */
public enum TokenType {
    Doctype, StartTag, EndTag, Comment, Character, EOF
}
