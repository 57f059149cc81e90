package unnamed;

import android.widget.TextView;

/**
 * Holds the TextView whose text is processed.
 */
public final class TextHolderImpl {
    public final TextView textView;

    /**
     * Keeps a strong reference to the view for as long as the holder lives.
     */
    public TextHolderImpl(TextView textView) {
        this.textView = textView;
    }
}
