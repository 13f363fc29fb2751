/*
 * Drives the Robolectric main looper by hand. After starting the launcher activity, it alternates
 * real sleeps with advancing the looper clock until an activity start is recorded, then starts
 * that activity and lets it settle. Finally it walks the visible view tree, printing each text or
 * hint, and draws the decor view into a bitmap.
 */
package com.lorrerix.foodfunda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrerix.foodfunda.data.remote.ApiFactory;

import example.api.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way Android does, in its host: the server stand-in on a free local port,
 * then the manifest's launcher activity with the launcher intent. When the splash has moved on,
 * it prints the screen reached and saves a screenshot to target/screen.png. Run by the README's
 * start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port; url() then reports the port it got.
        ApiServer server = new ApiServer(0);
        // Points ApiFactory.API_SERVER at this server before any activity is created.
        System.setProperty(ApiFactory.API_SERVER, server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        Intent next = null;
        // This allows at most 200 rounds of 50 ms, about 10 seconds, for the splash to start its
        // next screen. The real sleep gives background threads time to answer, while idleFor runs
        // queued main-thread work and delayed posts.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null) {
            screen = start(next);
            // Twenty more rounds, about one second, let the new screen's own requests and posted
            // work finish before anything is printed.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(root);
        // The bitmap takes the decor view's laid-out size; native graphics mode lets draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Rebuilds the activity class from the intent's component name, so whichever screen the
        // app asks for can be launched through Robolectric.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes priority over the hint; for example, an empty field with a hint prints as
            // its hint in square brackets.
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
