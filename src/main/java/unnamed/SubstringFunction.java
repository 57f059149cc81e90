/*
 * Cuts the span given by a match out of the stored text, treating the match end as inclusive.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SubstringFunction extends Lambda implements Function1<MatchResultItem, String> {
    final CharSequence input;

    public SubstringFunction(CharSequence sequence) {
        super(1);
        input = sequence;
    }

    @Override
    public final String invoke(MatchResultItem it) {
        DialogHelper.checkNotNullParameter(it, "it");
        DialogHelper.checkNotNullParameter(input, "<this>");
        // end + 1 because end is inclusive: start 2 and end 4 on "abcdefg" give "cde".
        return input.subSequence(it.start, it.end + 1).toString();
    }
}
