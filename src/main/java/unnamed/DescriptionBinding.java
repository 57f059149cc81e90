/*
 * Holds the three views of the description layout, fixed at construction; getRoot hands back the
 * LinearLayout root, which becomes the content.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of dialog_description: the text and the url line.
 */
public final class DescriptionBinding implements DialogViewBinding {
    public final LinearLayout root;
    public final TextView contentTxt;
    public final TextView contentUrl;

    public DescriptionBinding(LinearLayout root, TextView contentTxt, TextView contentUrl) {
        this.root = root;
        this.contentTxt = contentTxt;
        this.contentUrl = contentUrl;
    }

    @Override
    public View getRoot() {
        // Returns the field itself, so the root given to the constructor is what gets shown.
        return root;
    }
}
