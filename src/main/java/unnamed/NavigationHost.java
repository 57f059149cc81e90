package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens on behalf of a view that lives in an activity.
 */
public class NavigationHost {
    public final Activity activity;
    public final Context context;

    public NavigationHost(Activity activity) {
        this.activity = activity;
        // The activity serves as the context for building intents.
        this.context = activity;
    }

    public void open(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // With no bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the activity, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
