/*
 * Runnable that applies one of the holder's two stored states to two views through
 * AlertButtonsHolder.applyState, with mode choosing which state.
 */
package unnamed;

import android.view.View;

public final class DelayedAction
implements Runnable {
    public final int mode;
    public final View firstView;
    public final View secondView;
    public final AlertButtonsHolder holder;

    @Override
    public final void run() {
        // Mode 0 uses primaryState; every other mode falls through to secondaryState.
        switch (this.mode) {
            case 0: {
                AlertButtonsHolder.applyState(this.holder.primaryState, this.firstView, this.secondView);
                return;
            }
        }
        AlertButtonsHolder.applyState(this.holder.secondaryState, this.firstView, this.secondView);
    }

    public DelayedAction(AlertButtonsHolder livePlayerHolder, View view, View view2, int mode) {
        this.mode = mode;
        this.holder = livePlayerHolder;
        this.firstView = view;
        this.secondView = view2;
    }
}
