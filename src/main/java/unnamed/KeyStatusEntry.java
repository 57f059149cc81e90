package unnamed;

import android.content.Context;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * A small object whose role is picked by mode. Mode 18 is the factory of database open helpers.
 */
public class KeyStatusEntry implements TvRecyclerView.OnItemListener, TvRecyclerView.OnInBorderKeyEventListener {
    public final int mode;

    public KeyStatusEntry(int mode) {
        this.mode = mode;
    }

    /**
     * An open helper for the named database file in the app's database directory.
     */
    public DatabaseHolder create(Context context, String name, OpenCallback callback) {
        // Mode is not checked; any instance can build a helper.
        return new DatabaseHolder(context, name, callback);
    }

    /** Mode 27 (category grids): the focused item grows a little; it shrinks back on leaving. */
    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        // Pre-selection means focus is about to leave, so the item scales back to normal size over
        // 300 ms.
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        // The focused item grows to 105% over 300 ms; onItemPreSelected undoes this.
        itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).start();
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }

    /** Mode 28 (category grids): keys at the grid's border are not consumed, so focus may leave. */
    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        return false;
    }
}
