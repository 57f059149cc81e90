/*
 * Connects item clicks in LivePlayActivity's list to playback by passing the clicked position
 * straight to playChannel, so positions must match the activity's channel indices.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final class LiveItemClickListener implements BaseQuickAdapter.OnItemClickListener
{
    public final LivePlayActivity activity;
    
    public LiveItemClickListener(final LivePlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Feedback on the clicked view is applied before playback starts.
        ViewUtils.applyClickFeedback(view);
        this.activity.playChannel(position);
    }
}
