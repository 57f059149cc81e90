/*
 * Animator callbacks routed by type: 0 clears an ActionBarOverlayLayout's running-animator state,
 * 1 relays start and end to a ListenerGroup's callbacks, 2 to 5 hide live-playback panels, 6 ends
 * an AnimationRunner, and 7 forwards to an AnimationListener. Callbacks with no branch for a type
 * fall back to the adapter's empty defaults, except in onAnimationEnd, where the default branch is
 * the type-7 forward.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.adapter.LiveSettingGroupAdapter;

import java.util.ArrayList;

// One listener for several targets; the type selects how the target is handled.
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {

   public final int type;
   public final Object target;

   /**
    * This form always builds a type-7 forwarder to the given AnimationListener.
    */
   public SwitchAnimatorListener(AnimationListener listener, View view) {
      this.type = 7;
      this.target = listener;
   }

   public SwitchAnimatorListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      switch(this.type) {
         case 0: {
            // Cancel and end both drop the animator reference and clear the fling flag, so the
            // layout doesn't keep pointing at a finished animation.
            ActionBarOverlayLayout container = (ActionBarOverlayLayout)this.target;
            container.mCurrentActionBarTopAnimator = null;
            container.mAnimatingForFling = false;
            return;
         }
         case 7:
            ((AnimationListener)this.target).onAnimationCancel();
            return;
         default:
            super.onAnimationCancel(animator);
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.type) {
         case 0: {
            ActionBarOverlayLayout container = (ActionBarOverlayLayout)this.target;
            container.mCurrentActionBarTopAnimator = null;
            container.mAnimatingForFling = false;
            return;
         }
         case 1: {
            ListenerGroup group = (ListenerGroup)this.target;
            // Works on a snapshot, so callbacks that add or remove group listeners during dispatch
            // don't disturb the loop.
            ArrayList copy = new ArrayList(group.listeners);
            int count = copy.size();

            for(int i = 0; i < count; ++i) {
               AnimatorCallback listener = (AnimatorCallback)copy.get(i);
               listener.onAnimationEnd(group);
            }
            return;
         }
         case 2: {
            super.onAnimationEnd(animator);
            DispatchHolder holder = (DispatchHolder)this.target;
            ((LiveFlowController)holder.target).flowPanel.setVisibility(View.GONE);
            ((LiveFlowController)holder.target).flowPanel.clearAnimation();
            return;
         }
         case 3: {
            super.onAnimationEnd(animator);
            LiveHolder holder = (LiveHolder)this.target;
            // The settings panel stays laid out but invisible, and its finished animation is
            // cleared.
            holder.target.settingLayout.setVisibility(View.INVISIBLE);
            LivePlayActivity activity = holder.target;
            activity.settingLayout.clearAnimation();
            // Clear the selected settings group and refresh the old and new rows.
            LiveSettingGroupAdapter adapter = activity.settingGroupAdapter;
            // Example: with row 2 selected, the index becomes -1 and row 2 is redrawn unselected;
            // with nothing selected, no row is redrawn.
            int previous = adapter.selectedGroupIndex;
            adapter.selectedGroupIndex = -1;
            if (previous != -1) {
               adapter.notifyItemChanged(previous);
            }

            int current = adapter.selectedGroupIndex;
            if (current != -1) {
               adapter.notifyItemChanged(current);
            }
            return;
         }
         case 4: {
            super.onAnimationEnd(animator);
            LiveHolder holder = (LiveHolder)this.target;
            // The channel list is hidden the same way as the settings panel.
            holder.target.channelLayout.setVisibility(View.INVISIBLE);
            holder.target.channelLayout.clearAnimation();
            return;
         }
         case 5: {
            super.onAnimationEnd(animator);
            LiveHolder holder = (LiveHolder)this.target;
            // The same hiding again, for epgLayout.
            holder.target.epgLayout.setVisibility(View.INVISIBLE);
            holder.target.epgLayout.clearAnimation();
            return;
         }
         case 6: {
            AnimationRunner runner = (AnimationRunner)this.target;
            runner.end();
            // Removed after ending, so a reused animator doesn't call this runner again.
            animator.removeListener(this);
            return;
         }
         default:
            ((AnimationListener)this.target).onAnimationEnd();
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch(this.type) {
         case 1: {
            // Start is relayed to a snapshot of the group's listeners, the same way as end.
            ListenerGroup group = (ListenerGroup)this.target;
            ArrayList copy = new ArrayList(group.listeners);
            int count = copy.size();

            for(int i = 0; i < count; ++i) {
               AnimatorCallback listener = (AnimatorCallback)copy.get(i);
               listener.onAnimationStart(group);
            }
            return;
         }
         case 7:
            ((AnimationListener)this.target).onAnimationStart();
            return;
         default:
            super.onAnimationStart(animator);
      }
   }
}
