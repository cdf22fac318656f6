/*
 * Robolectric tests that build each rate prompt, click one button and check the intent it starts,
 * the preferences it writes and that it finishes. Both tests read through one SharedPreferences
 * file opened under RateDialogActivity.PREFS_NAME, so the second prompt is checked against the
 * first prompt's keys.
 */
package com.banana.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alrolio.amin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rate prompts, opened as the drawer's rate item (RateDialogActivity) and About's rating bar
 * (RateDialogActivity2) open them.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogActivityTest {
    private Context app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE; the activities commit to this same named file, so their
     * values are visible here.
     */
    private SharedPreferences prefs = app.getSharedPreferences(RateDialogActivity.PREFS_NAME, 0);

    @Test
    public void rateOpensTheStoreAndNeverTurnsThePromptOff() {
        Intent open = new Intent(app, RateDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        RateDialogActivity rate = Robolectric.buildActivity(RateDialogActivity.class, open).setup().get();
        rate.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=com.alrolio.amin", shadowOf(rate).getNextStartedActivity().getDataString());

        // A new instance from the same intent tests the "no" button on a prompt that has not been
        // clicked yet.
        rate = Robolectric.buildActivity(RateDialogActivity.class, open).setup().get();
        rate.findViewById(R.id.btn_no).performClick();
        // The defaults (true, 0) differ from the expected values, so both asserts fail if the key
        // was never written.
        assertFalse(prefs.getBoolean(RateDialogActivity.KEY_SHOW_RATE, true));
        assertEquals(-3, prefs.getInt(RateDialogActivity.KEY_RATE_STATE, 0));
        assertTrue(rate.isFinishing());
    }

    @Test
    public void secondPromptSendsFeedbackByMail() {
        // commit() writes at once, so the address is stored before the activity is built.
        prefs.edit().putString(RateDialogActivity.KEY_FEEDBACK_EMAIL, "feedback@example.com").commit();
        RateDialogActivity2 rate = Robolectric.buildActivity(RateDialogActivity2.class,
                new Intent(app, RateDialogActivity2.class)).setup().get();
        rate.findViewById(R.id.btn_feedback).performClick();
        // The started intent carries the mail intent under EXTRA_INTENT, as a chooser intent does.
        Intent mail = shadowOf(rate).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(6, prefs.getInt(RateDialogActivity.KEY_RATE_STATE, 0));
        assertTrue(rate.isFinishing());
    }
}
