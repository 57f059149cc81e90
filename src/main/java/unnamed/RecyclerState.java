/*
 * Mutable holder pairing a RecyclerView with page count, visibility and index range.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {
    public int pageCount;
    public RecyclerView recyclerView;
    public boolean visible;
    public int firstIndex;
    public int lastIndex;
}
