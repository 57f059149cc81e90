package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Column spans of the rows of a grid list.
 */
public abstract class SpanLookup extends GridLayoutManager.SpanSizeLookup {
}
