package com.zentenix.notification.app2023.iphone14;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import wallpaperserver.WallpaperServer;

/**
 * Starts the app in its host, Robolectric, as the launcher does: the application is created from the manifest,
 * the launcher activity is resolved through the package manager and started, and what its screen shows is printed.
 * Run with: mvn -q test-compile exec:java -Dexec.mainClass=com.zentenix.notification.app2023.iphone14.AppHost -Dexec.classpathScope=test
 * (main also starts the wallpaper stand-in server on this machine and points the app at it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Starts the wallpaper stand-in server on this machine, points the app at it, then launches the app. */
    public static void main(String[] args) throws java.io.IOException {
        WallpaperServer server = new WallpaperServer(0, new java.io.File("stubs/wallpaperserver/data"));
        System.setProperty("wallpaper.server", server.baseUrl());
        System.setProperty("store.url", System.getProperty("store.url", "http://127.0.0.1:9/"));
        boolean ok = JUnitCore.runClasses(AppHost.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    /** Launches the activity that the manifest names as launcher and lets its first seconds run. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    /** Runs the main looper until the condition holds, waiting up to 5 s for the app's own threads; returns whether it holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return condition.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the visible views of a screen, one a line, indented by depth. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!(view instanceof ViewGroup) || !id.isEmpty()) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(id).append(text)
                    .append(view.isClickable() ? " [clickable]" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }

    @Test
    public void show() {
        Activity activity = launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.print(describe(activity.getWindow().getDecorView()));
    }
}
