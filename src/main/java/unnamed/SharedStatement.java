package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One compiled statement shared by its callers: acquire hands out the cached statement while it
 * is free and a fresh one while it is in use; release puts the cached one back.
 */
public abstract class SharedStatement {
    public final LocalDatabase database;
    private final AtomicBoolean lock = new AtomicBoolean(false);
    private volatile CompiledStatement cached;

    public SharedStatement(LocalDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    private CompiledStatement create() {
        return database.compileStatement(createQuery());
    }

    public CompiledStatement acquire() {
        database.assertNotMainThread();
        // Only the caller that flips the flag gets the cached statement. Callers while it is held
        // each get a new one.
        if (lock.compareAndSet(false, true)) {
            if (cached == null) {
                cached = create();
            }
            return cached;
        }
        return create();
    }

    public void release(CompiledStatement statement) {
        // Only the cached statement is reset and frees the flag. A fresh one is left to the
        // caller.
        if (statement == cached) {
            statement.clearBindings();
            lock.set(false);
        }
    }
}
