package unnamed;

import com.github.tvbox.osc.ui.activity.DetailActivity;

/**
 * A position in the detail screen's episode list.
 */
public class Pager {
    public final DetailActivity activity;
    /**
     * Both fields are final: a pager stands for one position and never moves.
     */
    public final int position;

    public Pager(DetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
