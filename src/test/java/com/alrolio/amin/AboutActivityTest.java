/*
 * Robolectric tests of the About screen, started with REORDER_TO_FRONT as the app starts it. Each
 * test first resets the app through FreshState and marks MainActivity visible, then opens the
 * activity and drives it with clicks, touches and a screen-on broadcast. The tests check the
 * displayed texts, the store-link and rating intents, and how the pattern lock responds to the
 * screen turning on, with and without a saved pattern.
 */
package com.alrolio.amin;

import static com.alrolio.amin.PatternDrawing.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.banana.lib.RateDialogActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.RecorderPreferences;

/**
 * About, opened as the drawer's About item opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private Context app;
    private ActivityController<AboutActivity> controller;
    private AboutActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so each one starts from FreshState's reset of the app.
        FreshState.reset(app);
        // No MainActivity is built in these tests, so its visibility flag is set directly.
        MainActivity.isVisible = true;
    }

    private void open() {
        Intent intent = new Intent(app, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // setup() drives the activity to the resumed, visible state before any view is read.
        controller = Robolectric.buildActivity(AboutActivity.class, intent).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAppAndOpensTheLinkAndTheRatePrompt() {
        open();
        assertEquals(app.getString(R.string.app_name), text(R.id.project_name));
        assertTrue(text(R.id.version).startsWith(app.getString(R.string.common_str_version) + " "));
        assertEquals(app.getString(R.string.app_copyright_year), text(R.id.copyrights_two));

        activity.findViewById(R.id.app_website).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Only the end of the URI is checked: it must finish with this package name.
        assertTrue(web.getDataString().endsWith(app.getPackageName()));

        View stars = activity.findViewById(R.id.rating_5_stars);
        long down = SystemClock.uptimeMillis();
        // A touch 90% across the bar aims at the highest star, which is expected to open the
        // rating prompt.
        float x = stars.getWidth() * 0.9f;
        float y = stars.getHeight() / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event with the same down time, 50 ms later, completes one tap.
        stars.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(RateDialogActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Screen on while About is in front asks for the pattern; the right one lets the user back. */
    @Test
    public void screenOnAsksForThePattern() {
        // Drawing cells 0, 3, 6, 7 later is expected to match this stored pattern, as the
        // finishing check confirms.
        RecorderPreferences.setPassword(app, "1478");
        RecorderPreferences.setPassEnabled(app, true);
        open();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The broadcast is delivered through the main looper, so the looper must be idled before
        // the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent unlock = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatternUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("passcode_action_confirm", unlock.getStringExtra("action"));
        // Pausing About stands in for the unlock screen covering it.
        controller.pause();

        ActivityController<PatternUnlockActivity> lock =
                Robolectric.buildActivity(PatternUnlockActivity.class, unlock).setup();
        draw((PatternView) lock.get().findViewById(R.id.patternView), 0, 3, 6, 7);
        // A correct pattern finishes the unlock screen.
        assertTrue(lock.get().isFinishing());
        lock.pause().stop().destroy();

        // After a correct unlock, resuming About must start nothing, so no second prompt appears.
        controller.resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** With no pattern set, the relock a screen-on leaves pending opens nothing on resume. */
    @Test
    public void pendingRelockWithoutPatternOpensNothing() {
        open();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        controller.pause();
        // The screen-on broadcast leaves the relock flagged even though no pattern is enabled.
        assertTrue(MainActivity.relockPending);

        controller.resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
