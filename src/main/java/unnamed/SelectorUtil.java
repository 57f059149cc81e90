/*
 * Turns a query into an ElementList with one Part per space-separated token, each holding an
 * optional tag, an id and classes; a query with no token at all is rejected.
 */
package unnamed;

/**
 * Compiles CSS selectors made of tag, #id and .class parts joined by spaces (descendants).
 */
public final class SelectorUtil {
    private SelectorUtil() {
    }

    public static ElementList select(String query) {
        ElementList selector = new ElementList();
        for (String token : query.trim().split("\\s+")) {
            if (token.isEmpty()) {
                continue;
            }
            ElementList.Part part = new ElementList.Part();
            int i = 0;
            // Walks the token one piece at a time, each piece running to the next '#' or '.':
            // "div#main.item" gives tag div, id main and class item, and a later '#' replaces an
            // earlier id.
            while (i < token.length()) {
                char c = token.charAt(i);
                int end = i + 1;
                while (end < token.length() && token.charAt(end) != '#' && token.charAt(end) != '.') {
                    end++;
                }
                if (c == '#') {
                    part.id = token.substring(i + 1, end);
                } else if (c == '.') {
                    part.classes.add(token.substring(i + 1, end));
                } else {
                    end = i;
                    while (end < token.length() && token.charAt(end) != '#' && token.charAt(end) != '.') {
                        end++;
                    }
                    String tag = token.substring(i, end);
                    // The tag "*" matches any element and is stored as null.
                    part.tag = "*".equals(tag) ? null : tag;
                }
                i = end;
            }
            selector.add(part);
        }
        if (selector.isEmpty()) {
            throw new IllegalArgumentException("Could not parse query '" + query + "'");
        }
        return selector;
    }
}
