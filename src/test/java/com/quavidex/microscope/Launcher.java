/*
 * The main method turns its two arguments into system properties and has JUnit run the single test
 * method run, because Robolectric executes it in its own class loader. The exit code is 0 only
 * when that run succeeds. run starts CameraStandIn for the given seconds, builds the chosen
 * activity and advances the main looper in 100 ms steps alongside real time. It then stops the
 * camera, prints what it saw and draws the window into a PNG. shownRoots, find and printTexts walk
 * the view trees the report reads.
 */
package com.quavidex.microscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import camera.CameraStandIn;
import com.quavidex.microscope.observe.widget.MJPEGView;

/**
 * Starts the app in Robolectric, its host here, the way Android does: the application class from
 * the manifest, then the launcher activity, or the activity named as the first argument. The main
 * looper runs for the seconds given as the second argument (default 5) beside the camera
 * stand-in; then the texts on screen are printed and a screenshot is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        // the run happens in Robolectric's own class loader, so the arguments go as properties
        System.setProperty("launcher.screen", args.length > 0 ? args[0] : "common.activity.MainActivity");
        System.setProperty("launcher.seconds", args.length > 1 ? args[1] : "5");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("microscope.broadcast", "127.0.0.1");
        System.setProperty("java.awt.headless", "true");
        // Request.method picks only run, and the RobolectricTestRunner on the class sets up the
        // Android environment around it.
        Result result = new JUnitCore().run(Request.method(Launcher.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits with 0 on success and 1 otherwise, after printing the trace of each failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("launcher.screen");
        int seconds = Integer.parseInt(System.getProperty("launcher.seconds"));
        CameraStandIn camera = new CameraStandIn(seconds * 1000L, 3);
        camera.start();
        Waits.prepare();
        // The screen is a class name under com.quavidex.microscope: the default
        // common.activity.MainActivity becomes
        // com.quavidex.microscope.common.activity.MainActivity, and asSubclass throws
        // ClassCastException for a class that is not an Activity.
        Class<?> type = Class.forName("com.quavidex.microscope." + screen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        // Robolectric's surfaces never report themselves created, which is when a live view starts
        // drawing
        MJPEGView liveView = find(activity.getWindow().getDecorView(), MJPEGView.class);
        if (liveView != null) {
            liveView.destroyed = false;
        }
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + seconds * 1000L;
        // Each round advances the looper's clock by 100 ms and sleeps 100 ms of real time, so
        // looper time and wall time keep pace; 5 seconds give about 50 rounds.
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The camera is stopped before the report, so framesSent no longer changes while it is
        // printed.
        camera.running = false;
        // The frame count is printed only when at least one frame went out.
        System.out.println("== " + activity.getClass().getSimpleName() + (camera.framesSent > 0 ? ", camera frames sent: " + camera.framesSent : ""));
        if (liveView != null && liveView.getCacheBitmap() != null) {
            System.out.println("  live picture " + liveView.getCacheBitmap().getWidth() + "x" + liveView.getCacheBitmap().getHeight()
                    + ", zoom " + liveView.zoom);
        }
        View root = activity.getWindow().getDecorView();
        // Dialogs and popups have window roots of their own, so each shown root is printed, with
        // the activity's first.
        for (View view : shownRoots(root)) {
            printTexts(view);
        }
        // Bitmap.createBitmap throws on a width or height of 0, which a root that was never laid
        // out would give, hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, whose target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Lists every root view WindowManagerGlobal knows, and puts the activity root at the front
     * when that list lacks it.
     */
    static List<View> shownRoots(View activityRoot) {
        List<View> roots = new java.util.ArrayList<>();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            roots.add(windows.getRootView(name));
        }
        if (!roots.contains(activityRoot)) {
            roots.add(0, activityRoot);
        }
        return roots;
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Searches depth-first in child order, so the first match found is returned and later ones
        // are ignored.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void printTexts(View view) {
        // A view that is invisible or gone hides its whole subtree, so nothing under it is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass with text counts, buttons and edit fields included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
