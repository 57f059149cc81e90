/*
 * Checks the crash handling installed for the app: an uncaught error opens the crash screen with
 * its stack trace, whose buttons show and copy the details and restart the launcher. A second
 * crash right after the first neither exits nor opens the crash screen. CrashTask installs a copy
 * of the configured settings. A security manager turns System.exit into a SecurityException, so a
 * test can see that the process would have ended and keep running.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.tvbox.osc.startup.CrashTask;
import com.github.tvbox.osc.ui.activity.CrashActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import unnamed.CrashConfig;
import unnamed.CrashConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the handler ends the process with System.exit; here that exit throws instead
        System.setSecurityManager(new SecurityManager() {
            // Allows every permission, so installing this manager blocks nothing but exiting.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here stops System.exit; crash reads the SecurityException as the
                // process having ended.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void tearDown() {
        // Removed after each test so exiting behaves normally again.
        System.setSecurityManager(null);
    }

    /** Hands the error to the installed handler, as the main thread does; true when it ended the process. */
    static boolean crash(Throwable error) {
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            // Returning normally means the handler did not call System.exit.
            return false;
        } catch (SecurityException exit) {
            return true;
        }
    }

    @Test
    public void crashOnHomeOpensCrashScreenAndRestartOpensHome() {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // A click listener that throws simulates a crash on the home screen; performClick rethrows
        // it here, and crash then passes it to the handler.
        home.findViewById(R.id.tvName).setOnClickListener(v -> {
            throw new IllegalStateException("boom from a click");
        });
        try {
            home.findViewById(R.id.tvName).performClick();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(crash(e));
        }
        // The handler started the crash screen with an intent carrying the stack trace.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(CrashConfigHolder.getStackTrace(intent).contains("boom from a click"));

        // Built from that intent, the crash screen shows details in a dialog whose neutral button
        // copies the trace to the clipboard and toasts success.
        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        screen.findViewById(R.id.details).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) details.findViewById(android.R.id.message)).getText().toString().contains("IllegalStateException: boom from a click"));
        details.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Lets anything the click posted to the main looper run before the clipboard and toast are
        // checked.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CrashConfigHolder.getStackTrace(intent), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.cm_copy_success), ShadowToast.getTextOfLatestToast());

        View restart = screen.findViewById(R.id.restart);
        assertEquals(View.VISIBLE, restart.getVisibility());
        // Restart starts the launcher and then exits, so the click ends in the SecurityException.
        try {
            restart.performClick();
            fail();
        } catch (SecurityException exit) {
            // the old process ends once the launcher is started
        }
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void secondCrashSoonAfterTheFirstIsLeftToTheSystem() {
        // getNextStartedActivity also removes the intent it returns, so the null check below sees
        // only what the second crash started.
        assertTrue(crash(new RuntimeException("first")));
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertEquals(false, crash(new RuntimeException("second")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void crashTaskCopiesTheConfigWithoutListenersAndRoutesToCrashActivity() {
        // The global config is saved and put back in finally, since other tests read it.
        CrashConfig old = CrashConfigHolder.config;
        CrashConfig custom = new CrashConfig();
        custom.showRestartButton = false;
        custom.showErrorDetails = false;
        custom.minTimeBetweenCrashesMs = 1234;
        // Set to non-default values to see which survive the copy: the minimum time is kept, the
        // listener is dropped and the background mode goes back to 0.
        custom.eventListener = new Object();
        custom.backgroundMode = 1;
        CrashConfigHolder.config = custom;
        try {
            new CrashTask().create(app);
            CrashConfig made = CrashConfigHolder.config;
            assertTrue(made != custom);
            assertEquals(1234, made.minTimeBetweenCrashesMs);
            assertEquals(0, made.backgroundMode);
            assertNull(made.eventListener);
            assertSame(CrashActivity.class, made.errorActivityClass);
            // With restart and details turned off in the copied config, the crash screen hides
            // both buttons.
            CrashActivity screen = Robolectric.buildActivity(CrashActivity.class,
                    new Intent(app, CrashActivity.class).putExtra(CrashConfigHolder.EXTRA_STACK_TRACE, "t")).setup().get();
            assertEquals(View.GONE, screen.findViewById(R.id.restart).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.details).getVisibility());
        } finally {
            CrashConfigHolder.config = old;
        }
    }
}
