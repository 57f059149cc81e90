/*
 * Sends each activity lifecycle event to AndroidCompatUtils.dispatchLifecycleEvent from the
 * platform's pre and post activity callbacks, which exist from API 29. ON_CREATE, ON_START and
 * ON_RESUME are sent after the activity's own method has run, and ON_PAUSE, ON_STOP and ON_DESTROY
 * before it, so observers see each event in step with the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * From API 29, passes an activity's lifecycle to its lifecycle registry: after create, start and
 * resume, and before pause, stop and destroy.
 */
public class DispatcherCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Post callback: the activity has finished onCreate by the time observers hear ON_CREATE.
     */
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        AndroidCompatUtils.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        AndroidCompatUtils.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        AndroidCompatUtils.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME);
    }

    /**
     * Pre callback: observers hear ON_PAUSE while the activity is still resumed.
     */
    @Override
    public void onActivityPrePaused(Activity activity) {
        AndroidCompatUtils.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        AndroidCompatUtils.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        AndroidCompatUtils.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Left empty because each event already goes out from a pre or post callback; sending here too
     * would dispatch it twice.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
