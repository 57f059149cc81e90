/*
 * Binder death recipient that also takes a result: a code, an object and a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BinderResultCallback implements IBinder.DeathRecipient {
    public abstract void onResult(int i, Object obj, Bundle bundle);
}
