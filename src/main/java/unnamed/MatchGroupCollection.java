package unnamed;

import java.util.AbstractList;

/**
 * The groups of a match as a list; a group that did not take part is null.
 */
public final class MatchGroupCollection extends AbstractList<String> implements MatchGroupSource {
    public final RegexMatchResult result;

    public MatchGroupCollection(RegexMatchResult result) {
        this.result = result;
    }

    @Override
    public int size() {
        // Group 0 is the whole match, so the size is groupCount plus one; for example, two groups
        // give size 3.
        return result.matcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        return result.matcher.group(index);
    }

    @Override
    public String group(int index) {
        // Same as get, so a list index and a group index mean the same group.
        return get(index);
    }
}
