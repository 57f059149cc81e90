/*
 * Attached to an activity, this fragment turns each of its own lifecycle callbacks into the
 * matching Lifecycle event. Every override calls super first and then dispatches, so the event
 * follows the platform's own handling. Below API 29 the event goes through AndroidCompatUtils to
 * the activity; on 29 and above, dispatch does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * A headless fragment that passes its activity's lifecycle on to the activity's lifecycle
 * registry. From API 29, DispatcherCallbacks does it instead.
 */
public class ReportFragment extends Fragment {
    public final int mode;

    /**
     * The no-argument constructor lets the platform re-create the fragment after a configuration
     * change or process restart.
     */
    public ReportFragment() {
        this(0);
    }

    public ReportFragment(int mode) {
        this.mode = mode;
    }

    private void dispatch(Lifecycle.Event event) {
        // The check sits here rather than in each callback, so every event is filtered by the same
        // SDK rule.
        if (Build.VERSION.SDK_INT < 29) {
            Activity activity = getActivity();
            // getActivity() is null while the fragment is detached, and such events are dropped.
            if (activity != null) {
                AndroidCompatUtils.dispatchLifecycleEvent(activity, event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent from onActivityCreated, which runs once the activity's own onCreate
        // has finished.
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
    }
}
