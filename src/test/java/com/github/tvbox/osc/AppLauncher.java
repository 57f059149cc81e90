package com.github.tvbox.osc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppHolder;

/**
 * Starts the app as the README says: App and its launcher activity under Robolectric. Prints the
 * local web server's address, writes a picture of the launcher screen, and keeps the server
 * answering for -Dstart.seconds (default 30). Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs work posted during startup before the server address is read.
        ShadowLooper.idleMainLooper();
        System.out.println("Local web server: " + AppHolder.getInstance().getServerAddress(true));
        View root = activity.getWindow().getDecorView();
        // Measure and layout give the views a 1280x720 size; views that were never laid out have
        // no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher screen: " + png);
        // The 1000L keeps the multiplication in long arithmetic.
        long end = System.currentTimeMillis() + Integer.getInteger("start.seconds", 30) * 1000L;
        while (System.currentTimeMillis() < end) {
            // Keeps running main-thread messages, so the app keeps responding while the server is
            // in use.
            ShadowLooper.idleMainLooper();
            Thread.sleep(200);
        }
    }
}
