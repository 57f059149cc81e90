/*
 * Supplies a new DatabaseHelper on each invoke, built from the holder's context, name and error
 * handler with a DispatchHolder of 24. Write-ahead logging follows the holder's walEnabled flag,
 * read at call time, so a change to the holder affects later helpers only.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DatabaseFactory extends Lambda implements Function0 {

    final DatabaseHolder owner;

    public DatabaseFactory(DatabaseHolder holder) {
        super(0);
        this.owner = holder;
    }

    @Override
    public final DatabaseHelper invoke() {
        if (Build.VERSION.SDK_INT >= 23) {
            String dbName = this.owner.name;
        }
        DatabaseHolder holder = this.owner;
        Context context = holder.context;
        DispatchHolder dispatchHolder = new DispatchHolder(24);
        String name = holder.name;
        OpenCallback errorHandler = holder.errorHandler;
        DatabaseHelper helper = new DatabaseHelper(context, name, dispatchHolder, errorHandler);
        helper.setWriteAheadLoggingEnabled(this.owner.walEnabled);
        return helper;
    }
}
