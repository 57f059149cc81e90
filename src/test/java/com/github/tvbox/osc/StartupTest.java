/*
 * Tests of app start-up: the crash handler and local web server that the Robolectric app sets up,
 * a task chain that orders tasks by their dependencies, and the web server's move to another port
 * when its port is taken. The waitFor here polls up to 400 times, 50 ms apart, and neither asserts
 * nor idles the looper, so callers check the outcome themselves. Recorder tasks append their names
 * to a shared log so the test can assert the order they ran in.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.startup.CleanTask;
import com.github.tvbox.osc.startup.WebTask;
import com.github.tvbox.osc.ui.activity.CrashActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import unnamed.AppHolder;
import unnamed.AppUtils;
import unnamed.CrashConfigHolder;
import unnamed.LocalWebServer;
import unnamed.StartupInitializer;
import unnamed.StartupTask;
import unnamed.StartupTaskChain;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Returns quietly on timeout; each caller asserts the condition afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    private static boolean serverUp() {
        Object server = AppHolder.getInstance().server;
        // pending is set once start has bound the port; isAlive is true already before
        return server instanceof LocalWebServer && ((LocalWebServer) server).pending;
    }

    /**
     * Binding a ServerSocket probes whether the port is free; try-with-resources closes it at
     * once, so a server can take the port afterwards.
     */
    private static boolean isFree(int port) {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    private static String get(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The delimiter \A matches only the start of input, so the whole body comes back as
            // one token; an empty body throws NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void appStartRunsEveryTaskAndOpensTheLauncher() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The error activity class and the server are both set during app start, partly off the
        // test thread, so the test waits for both.
        waitFor(() -> CrashConfigHolder.config.errorActivityClass == CrashActivity.class && serverUp());
        assertEquals(CrashActivity.class, CrashConfigHolder.config.errorActivityClass);
        String page = get(AppHolder.getInstance().getServerAddress(true));
        assertTrue(page.contains("<html"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(home.isFinishing());
        // the player caches are emptied on every start
        File ijk = new File(AppUtils.ensureCacheSubdir("ijk"));
        // ensureCacheSubdir gives the path of the ijk cache folder; a file created there must be
        // gone once CleanTask has run.
        new File(ijk, "segment").createNewFile();
        new CleanTask().create(app);
        assertFalse(new File(ijk, "segment").exists());
    }

    /** A task that records when it ran; it depends on the tasks named. */
    static class Recorder extends StartupTask {
        /**
         * Shared by all tasks and written from worker threads, so callers pass a synchronized
         * list.
         */
        final List<String> log;
        final String name;
        final List<String> deps;
        final boolean main;
        final boolean waits;

        Recorder(List<String> log, String name, List<String> deps, boolean main, boolean waits) {
            this.log = log;
            this.name = name;
            this.deps = deps;
            this.main = main;
            this.waits = waits;
        }

        @Override
        public Object create(Context context) {
            try {
                // Tasks off the main thread sleep 100 ms before logging, so if run() returned
                // without waiting for such a task, its name would be missing from the log.
                Thread.sleep(main ? 0 : 100);
            } catch (InterruptedException ignored) {
            }
            log.add(name);
            return null;
        }

        @Override
        public List<String> dependenciesByName() {
            return deps;
        }

        @Override
        public boolean callCreateOnMainThread() {
            return main;
        }

        @Override
        public boolean waitOnMainThread() {
            return waits;
        }
    }

    /**
     * No dependencies, runs off the main thread, and run() is not asked to wait for it.
     */
    static class First extends Recorder {
        First(List<String> log) {
            super(log, "first", null, false, false);
        }
    }

    /**
     * Depends on First by its class name, runs off the main thread, and asks run() to wait for it.
     */
    static class Second extends Recorder {
        Second(List<String> log) {
            super(log, "second", Collections.singletonList(First.class.getName()), false, true);
        }
    }

    @Test
    public void tasksRunAfterTheirDependenciesAndRunWaitsForTheOnesThatAskIt() {
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        StartupTaskChain chain = new StartupTaskChain();
        // Tasks are added in reverse order, so the log shows dependency order rather than the
        // order of adding.
        chain.addTask(new Second(log));
        chain.addTask(new First(log));
        StartupInitializer initializer = chain.start(RuntimeEnvironment.getApplication());
        initializer.begin();
        initializer.run();
        // Second waits for First although it was added first, and run() returns only after Second
        assertEquals(List.of("first", "second"), log);
    }

    @Test
    public void webServerMovesToTheNextPortWhenOneIsTaken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        waitFor(StartupTest::serverUp);
        Object running = AppHolder.getInstance().server;
        // The running server holds this port, so a new server has to move to the next port that a
        // probe finds free.
        int taken = LocalWebServer.port;
        int free = taken + 1;
        while (!isFree(free)) {
            free++;
        }
        // Clearing the holder lets WebTask start a second server while the first still holds its
        // port.
        AppHolder.getInstance().server = null;
        try {
            new WebTask().create(context);
            assertEquals(free, LocalWebServer.port);
            assertTrue(get("http://127.0.0.1:" + LocalWebServer.port + "/index.html").contains("<html"));
        } finally {
            ((LocalWebServer) AppHolder.getInstance().server).release();
            AppHolder.getInstance().server = running;
            LocalWebServer.port = taken;
        }
    }
}
