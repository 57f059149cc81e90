package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * What a database is built from: the open-helper factory, migrations, callbacks, journal mode,
 * type converters (converters) and auto-migration specs (formats).
 */
public final class DatabaseConfig {
    public final Context context;
    public final KeyStatusEntry factory;
    public final ProbeTable migrations;
    public final List callbacks;
    public final JournalSetting journalMode;
    public final Set notRequiredFrom;
    public final List converters;
    public final List formats;
    public final Executor queryExecutor;
    /** The app's history and favourites calls run on the main thread. */
    public final boolean allowMainThreadQueries = true;

    public DatabaseConfig(Context context, KeyStatusEntry factory, ProbeTable migrations, List callbacks,
                          JournalSetting journalMode, Set notRequiredFrom, List converters, List formats) {
        this.context = context;
        this.factory = factory;
        this.migrations = migrations;
        this.callbacks = callbacks;
        this.journalMode = journalMode;
        this.notRequiredFrom = notRequiredFrom;
        this.converters = converters;
        this.formats = formats;
        // Each new config creates its own pool of four threads.
        this.queryExecutor = Executors.newFixedThreadPool(4);
    }
}
