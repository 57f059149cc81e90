package unnamed;

/**
 * Appends text with each run of whitespace collapsed to one space.
 */
public final class TextAppender {

    /** stripLeading drops whitespace at the start of text (the output already ends with a space). */
    public static void append(StringBuilder out, String text, boolean stripLeading) {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        int len = text.length();
        for (int i = 0; i < len; ) {
            int c = text.codePointAt(i);
            // 160 is the no-break space, treated as whitespace here.
            if (c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == 160) {
                // Skips leading whitespace when stripLeading is set, and any whitespace after an
                // emitted space. For example, "  a\t\n b" without stripLeading gives " a b".
                if ((stripLeading && !reachedNonWhite) || lastWasWhite) {
                    i += Character.charCount(c);
                    continue;
                }
                out.append(' ');
                lastWasWhite = true;
            } else if (c != 8203 && c != 173) {
                out.appendCodePoint(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
            i += Character.charCount(c);
        }
    }
}
