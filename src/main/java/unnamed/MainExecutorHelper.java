/*
 * Returns the Executor that runs tasks on the context's main thread; Context.getMainExecutor
 * requires API level 28.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DoNotInline;

import java.util.concurrent.Executor;

public abstract class MainExecutorHelper
{
    @DoNotInline
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
