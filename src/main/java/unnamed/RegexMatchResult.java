/*
 * Wraps one java.util.regex match over an input string. next() searches again from the end of this
 * match and returns a new result, or null when there is no further match. range() gives the
 * match's start and end. The group collection is built from this object.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatchResult implements MatchResult {
    public MatchGroupSource groups;
    public final MatchGroupCollection groupCollection;
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        DialogHelper.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
        this.groupCollection = new MatchGroupCollection(this);
    }

    public final RegexMatchResult next() {
        // Step past an empty match so the next search makes progress.
        int end = this.matcher.end() + (this.matcher.end() == this.matcher.start() ? 1 : 0);
        RegexMatchResult regexMatchResult = null;
        // find(int) throws for an offset past the input length. For example, an empty match at the
        // end of "ab" gives end 3, which is greater than 2, so the result is null.
        if (end <= this.input.length()) {
            // find(int) resets the matcher it runs on, so a new matcher is used and this result's
            // matcher stays unchanged.
            Matcher matcher = this.matcher.pattern().matcher(this.input);
            DialogHelper.checkNotNullExpressionValue(matcher, "matcher(...)");
            if (matcher.find(end)) {
                regexMatchResult = new RegexMatchResult(matcher, this.input);
            }
        }
        return regexMatchResult;
    }

    public final MatchResultItem range() {
        return DialogHelper.toRange(this.matcher.start(), this.matcher.end());
    }
}
