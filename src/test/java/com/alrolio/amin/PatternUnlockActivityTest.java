/*
 * Opens the unlock screen with the confirm action while a pattern is stored and the app's statics
 * say it is hidden with a relock and a passcode check pending. The test then draws a wrong pattern
 * and then the right one. A wrong pattern only changes the hint and clears the grid, and back does
 * not close the screen. The stored pattern finishes the screen, marks MainActivity visible and
 * clears both pending flags.
 */
package com.alrolio.amin;

import static com.alrolio.amin.PatternDrawing.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.RecorderPreferences;

/**
 * The unlock screen as the screens' lock checks open it (action passcode_action_confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class PatternUnlockActivityTest {

    private ActivityController<PatternUnlockActivity> controller;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The right pattern below, dots 0,3,6,7, matches this stored value.
        RecorderPreferences.setPassword(app, "1478");
        RecorderPreferences.setPassEnabled(app, true);
        MainActivity.isVisible = false;
        // These flags start in the locked state so the test can see the screen reset them on
        // success.
        MainActivity.relockPending = true;
        MainActivity.passcodeCheckPending = true;
    }

    @After
    public void tearDown() {
        // The screen counts its live instances in a static; a leftover one would close the next.
        if (controller != null)
            controller.pause().stop().destroy();
    }

    @Test
    public void onlyTheStoredPatternLetsTheUserIn() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PatternUnlockActivity.class);
        intent.putExtra("action", "passcode_action_confirm");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // setup() brings the screen to resumed, so the grid is laid out for the draws.
        controller = Robolectric.buildActivity(PatternUnlockActivity.class, intent).setup();
        PatternUnlockActivity activity = controller.get();
        PatternView grid = (PatternView) activity.findViewById(R.id.patternView);

        draw(grid, 0, 1, 2);
        assertEquals(app.getString(R.string.unlock_pattern_hint_not_match),
                ((TextView) activity.findViewById(R.id.tv_pattern_state)).getText().toString());
        assertEquals("", grid.getPatternString());
        // While the pattern is unconfirmed, back leaves the screen open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // No OK press is needed here; drawing the stored pattern alone finishes the screen.
        draw(grid, 0, 3, 6, 7);
        assertTrue(activity.isFinishing());
        assertTrue(MainActivity.isVisible);
        assertFalse(MainActivity.relockPending);
        assertFalse(MainActivity.passcodeCheckPending);
    }
}
