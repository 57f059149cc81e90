/*
 * Holds a process-wide executor slot and a shared lock object as static fields.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public abstract class ThreadPools {
    public static ExecutorService executor;
    public static final Object lock = new Object();
}
