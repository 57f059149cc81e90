package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A small object whose role is picked by mode. Mode 9 holds database migrations by start and
 * end version (the app registers none). Mode 13 is the splitting strategy of a SeparatorOption:
 * it cuts text at each character the matcher accepts.
 */
public class ProbeTable {
    public final int mode;
    public final SeparatorChar matcher;
    public final Map<Integer, TreeMap<Integer, Object>> migrations = new TreeMap<>();

    public ProbeTable(int mode) {
        this(null, mode);
    }

    public ProbeTable(SeparatorChar matcher, int mode) {
        this.matcher = matcher;
        this.mode = mode;
    }

    /**
     * The parts of text between separator characters, empty parts included.
     */
    public List<String> split(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            // Only the two-argument constructor sets matcher; it is null otherwise, and split then
            // throws here.
            if (matcher.matches(text.charAt(i))) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        // The part after the last separator is always added, so "a,,b" gives [a, "", b] and empty
        // text gives one empty part.
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }
}
