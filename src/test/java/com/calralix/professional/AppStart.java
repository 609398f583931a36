/*
 * Starts SplashActivity under Robolectric, follows up to five activity starts, and prints the
 * class of the last screen reached, followed by the text or hint of each visible text view in
 * depth-first order.
 */
package com.calralix.professional;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calralix.professional.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -q test -Dtest=AppStart): launches SplashActivity against the stand-in
 * backend, follows the screens it opens, and prints the screen it reaches with its visible texts.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            // Each round runs the main looper for two simulated seconds so posted work and answers
            // arrive, then takes the next started activity; nothing started ends the loop early.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            // Intents without a component, or for Dexter classes under com.karumi, are skipped but
            // still use up one of the five rounds.
            if (next.getComponent() == null || next.getComponent().getClassName().startsWith("com.karumi")) continue;
            screen = launch(next);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View v) {
        // A view that is not visible hides its whole subtree, because recursion stops here.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Empty text falls back to the hint, so empty fields print their prompt; views with
            // neither are not printed.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) System.out.println("  " + v.getClass().getSimpleName() + ": " + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
