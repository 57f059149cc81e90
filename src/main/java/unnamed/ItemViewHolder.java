/*
 * Looks up a list item's two text views and three image views once, using platform and appcompat
 * ids, and keeps them in fields so callers reuse them instead of searching the view again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

public final class ItemViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final ImageView editQuery;

    public ItemViewHolder(View item) {
        this.title = (TextView) item.findViewById(android.R.id.text1);
        this.subtitle = (TextView) item.findViewById(android.R.id.text2);
        this.primaryIcon = (ImageView) item.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) item.findViewById(android.R.id.icon2);
        // The edit_query id comes from the appcompat R class, not android.R.
        this.editQuery = (ImageView) item.findViewById(R.id.edit_query);
    }
}
