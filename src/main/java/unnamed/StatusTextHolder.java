package unnamed;

import android.widget.TextView;

/**
 * Holds the text field an address is shown and edited in.
 */
public class StatusTextHolder {
    /**
     * Set once at construction; the holder never replaces the field.
     */
    public final TextView text;

    public StatusTextHolder(TextView text) {
        this.text = text;
    }
}
