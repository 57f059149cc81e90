/*
 * Runs each accepted NanoHTTPD client connection on a fixed-size thread pool and keeps the
 * connections still open, so closeAll can close them; closed drops a finished handler from that
 * set.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fi.iki.elonen.NanoHTTPD;

/**
 * Runs the local server's connections on a fixed number of threads.
 */
public final class WorkerPool implements NanoHTTPD.AsyncRunner {
    private final ExecutorService pool;
    private final Set<NanoHTTPD.ClientHandler> running = Collections.synchronizedSet(new HashSet<>());

    public WorkerPool(int threads) {
        this.pool = Executors.newFixedThreadPool(threads);
    }

    @Override
    public void closeAll() {
        synchronized (running) {
            // Iterates over a copy, so closing a handler cannot break the loop by changing the
            // set; holding the set's lock keeps other threads from changing it meanwhile.
            for (NanoHTTPD.ClientHandler handler : new HashSet<>(running)) {
                handler.close();
            }
        }
    }

    @Override
    public void closed(NanoHTTPD.ClientHandler clientHandler) {
        running.remove(clientHandler);
    }

    @Override
    public void exec(NanoHTTPD.ClientHandler clientHandler) {
        // Added before execution starts, so a handler that finishes at once is already in the set
        // when closed removes it.
        running.add(clientHandler);
        pool.execute(clientHandler);
    }
}
