/*
 * Holds two shared separator options, for ':' and '*', built once in a static block. It also
 * carries per-instance items, count and index state.
 */
package unnamed;

import java.util.ArrayList;

public final class SeparatorConfig {
    public static final SeparatorOption colonSeparator;
    public static final SeparatorOption starSeparator;

    public final ArrayList items = new ArrayList();
    public int count = 0;
    public int index;

    static {
        colonSeparator = new SeparatorOption(new ProbeTable(new SeparatorChar(':'),13));
        starSeparator = new SeparatorOption(new ProbeTable(new SeparatorChar('*'),13));
    }
}
