/*
 * Drives the pattern-setting screen under Robolectric. Each test builds the screen with an intent
 * whose "action" extra picks the flow, draws dot sequences on its grid through PatternDrawing and
 * presses OK. It then checks the hint text, toasts, stored preferences and whether the screen
 * finishes. The create, change and destroy flows are covered, plus a round trip that starts from
 * the Settings switch. The helpers act on the activity and grid held in fields, so open must run
 * before any drawing or pressing OK.
 */
package com.alrolio.amin;

import static com.alrolio.amin.PatternDrawing.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.RecorderPreferences;

/**
 * The pattern screen opened with the action extras the Settings rows put in, driven by drawing
 * on its grid and pressing OK.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternChangePassActivityTest {

    private Context app;
    /**
     * Set by open and replaced on each call, so ok, hint and the draws act on whichever screen was
     * opened last.
     */
    private PatternChangePassActivity activity;
    private PatternView grid;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FreshState.reset(app);
        // This is a static flag shared across tests, so it is set before every test rather than
        // left over from an earlier one.
        MainActivity.isVisible = true;
    }

    /**
     * setup() runs create, start and resume, so the grid is attached and laid out before any
     * touch. The controller is returned so a caller can drive later lifecycle steps.
     */
    private ActivityController<PatternChangePassActivity> open(Intent intent) {
        ActivityController<PatternChangePassActivity> controller =
                Robolectric.buildActivity(PatternChangePassActivity.class, intent).setup();
        activity = controller.get();
        // The draws need this grid laid out; PatternDrawing throws when its width is zero.
        grid = (PatternView) activity.findViewById(R.id.patternView);
        return controller;
    }

    /**
     * Opens the screen the way a Settings row does, with the action string as the only extra that
     * chooses the flow.
     */
    private void open(String action) {
        Intent intent = new Intent(app, PatternChangePassActivity.class);
        intent.putExtra("action", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        open(intent);
    }

    private void ok() {
        activity.findViewById(R.id.pattern_ok).performClick();
    }

    private String hint() {
        return ((TextView) activity.findViewById(R.id.tv_pattern_state)).getText().toString();
    }

    /**
     * Stores the pattern the tests draw as 0,3,6,7. The asserts below show each dot index stored
     * plus one: 0,3,6,7 gives "1478" and 2,4,6 gives "357".
     */
    private void storePattern() {
        RecorderPreferences.setPassword(app, "1478");
        RecorderPreferences.setPassEnabled(app, true);
    }

    @Test
    public void createAsksTwiceAndStoresAMatch() {
        open("passcode_action_create_new");
        assertEquals(app.getString(R.string.new_pattern_hint), hint());

        // A stroke that crosses no dot gives an empty pattern. It is refused with a toast and the
        // screen stays on its first step.
        PatternDrawing.drawBetweenDots(grid);
        ok();
        assertEquals(app.getString(R.string.set_pin_enterpassword_mess), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.new_pattern_hint), hint());

        draw(grid, 0, 3, 6, 7);
        ok();
        assertEquals(app.getString(R.string.hint_confirm_pattern), hint());
        // The grid is cleared after the first entry, so the confirmation starts from an empty
        // pattern.
        assertEquals("", grid.getPatternString());

        // A confirmation that differs from the first entry is refused. Nothing is stored and the
        // screen stays open for another try.
        draw(grid, 0, 1, 2);
        ok();
        assertEquals(app.getString(R.string.unlock_pattern_hint_not_match), hint());
        assertFalse(RecorderPreferences.isPassEnabled(app));
        assertFalse(activity.isFinishing());

        draw(grid, 0, 3, 6, 7);
        ok();
        // Two matching entries store the pattern, enable the lock and finish with RESULT_OK.
        assertTrue(RecorderPreferences.isPassEnabled(app));
        assertEquals("1478", RecorderPreferences.getPassword(app));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeChecksTheOldPatternFirst() {
        storePattern();
        open("passcode_action_change");
        // In change mode the stored pattern must be drawn first; a wrong one only changes the
        // hint.
        assertEquals(app.getString(R.string.change_pattern_hint), hint());

        draw(grid, 0, 1, 2);
        ok();
        assertEquals(app.getString(R.string.unlock_pattern_hint_not_match), hint());

        draw(grid, 0, 3, 6, 7);
        ok();
        assertEquals(app.getString(R.string.new_pattern_hint), hint());
        // The new pattern, drawn twice, replaces the stored value.
        draw(grid, 2, 4, 6);
        ok();
        draw(grid, 2, 4, 6);
        ok();
        assertEquals("357", RecorderPreferences.getPassword(app));
        assertTrue(RecorderPreferences.isPassEnabled(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyNeedsTheOldPattern() {
        storePattern();
        open("passcode_action_destroy");

        // Three dots that do not match the stored four-dot pattern keep the lock on and the screen
        // open.
        draw(grid, 0, 3, 6);
        ok();
        assertTrue(RecorderPreferences.isPassEnabled(app));
        assertFalse(activity.isFinishing());

        draw(grid, 0, 3, 6, 7);
        ok();
        assertFalse(RecorderPreferences.isPassEnabled(app));
        // Removing the lock resets the stored password to NULL_VALUE as well as clearing the
        // enabled flag.
        assertEquals(RecorderPreferences.NULL_VALUE, RecorderPreferences.getPassword(app));
        assertTrue(activity.isFinishing());
    }

    /** Settings' switch opens the screen; once the new pattern is set, Settings does not ask for it. */
    @Test
    public void settingsDoesNotAskForThePatternJustSet() {
        Intent settingsIntent = new Intent(app, SettingActivity.class);
        ActivityController<SettingActivity> settings =
                Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup();
        // With no pattern stored, the switch yields the intent that is popped next. Settings is
        // then paused, as when another screen covers it.
        settings.get().findViewById(R.id.ll_password_enable).performClick();
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        settings.pause();

        // The exact intent Settings built opens the pattern screen, so the extras Settings sends
        // are what get tested.
        ActivityController<PatternChangePassActivity> pattern = open(started);
        draw(grid, 4, 5, 8);
        ok();
        draw(grid, 4, 5, 8);
        ok();
        // The pattern screen is fully destroyed before Settings resumes, as on a real return.
        pattern.pause().stop().destroy();

        settings.resume();
        assertTrue(RecorderPreferences.isPassEnabled(app));
        // After a pattern was just set, resuming Settings must start no activity at all.
        assertNull(shadowOf(settings.get()).getNextStartedActivity());
    }
}
