package com.sdk;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the game's tests: starts the game as the launcher does and reads the screen.
 */
public class TestHost {

    public static void run(long ms) {
        // Advances the main looper's clock by ms and runs everything due by then. Times in these
        // tests are on this clock, not the wall clock.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Launches the splash, lets its ad finish and starts the game screen it asks for.
     */
    public static ActivityController<GameMainActivity> startGame() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // 4.1 s covers the splash ad, which shows at about 1 s and is dismissed by about 4 s.
        run(4100);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Robolectric starts no activity by itself, so the game is built from the splash's own
        // Intent to keep its extras.
        ActivityController<GameMainActivity> game = Robolectric.buildActivity(GameMainActivity.class, next).setup();
        run(1000);
        // The splash is torn down only after the second in which it finishes itself.
        splash.pause().stop().destroy();
        return game;
    }

    /**
     * The windows added beside the activities' own.
     */
    public static List<ViewGroup> overlays() {
        List<ViewGroup> overlays = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            // An exact class match is used. Activity decor views subclass FrameLayout, so only
            // windows that are plain FrameLayouts count.
            if (view.getClass() == android.widget.FrameLayout.class) {
                overlays.add((ViewGroup) view);
            }
        }
        return overlays;
    }

    /**
     * The visible texts under a view, in order.
     */
    public static String text(View view) {
        // A hidden view gives nothing, and neither does anything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text is bracketed so neighbouring texts stay apart, e.g. "[A][B]".
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public static String text(android.app.Activity activity) {
        return text(activity.getWindow().getDecorView());
    }
}
