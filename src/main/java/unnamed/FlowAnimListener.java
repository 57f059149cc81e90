/*
 * Hides a player bar when its animation ends: tag 0 acts on the top bar and any other tag on the
 * bottom bar. The owner's target is cast to VodFlowController at each step, so the owner must hold
 * that controller by the time the animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.VodFlowController;

public final class FlowAnimListener extends AnimatorListenerAdapter {

    public final int tag;
    public final PlayerActionHandler owner;

    public FlowAnimListener(PlayerActionHandler owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (tag) {
        case 0: {
                super.onAnimationEnd(animation);
                // The base call runs first, and the bar is then hidden before its animation is
                // cleared.
                PlayerActionHandler actionHandler = owner;

                VodFlowController controller = (VodFlowController) actionHandler.target;
                controller.topBar.setVisibility(View.GONE);

                controller = (VodFlowController) actionHandler.target;
                // Detaches any view animation still set on the bar, now that the bar is hidden.
                controller.topBar.clearAnimation();
                break;
            }
        // Any tag other than 0 lands here, for example 1 or -1.
        default: {
                super.onAnimationEnd(animation);
                PlayerActionHandler actionHandler = owner;

                VodFlowController controller = (VodFlowController) actionHandler.target;
                // The same steps as tag 0, applied to bottomBar instead of topBar.
                controller.bottomBar.setVisibility(View.GONE);

                controller = (VodFlowController) actionHandler.target;
                controller.bottomBar.clearAnimation();
            }
        }
    }
}
