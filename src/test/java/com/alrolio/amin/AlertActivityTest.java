/*
 * Robolectric test of AlertActivity opened with action "no_memory" and NEW_TASK, the flag required
 * when an activity is started from a non-activity context. It checks that the static isShowing
 * flag is true after setup, that the content view shows the no-memory string, and that OK both
 * finishes the activity and clears the flag.
 */
package com.alrolio.amin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fallback alert as PhonecallReceiver starts it; OK closes it. */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

	@Test
	public void noMemoryAlertShowsItsTextAndOkClosesIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertActivity.class)
				.putExtra("action", "no_memory").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
		assertTrue(AlertActivity.isShowing);
		TextView content = (TextView) activity.findViewById(R.id.content);
		assertEquals(activity.getString(R.string.aleft_no_memory), content.getText().toString());

		activity.findViewById(R.id.btn_ok).performClick();
		assertTrue(activity.isFinishing());
		assertFalse(AlertActivity.isShowing);
	}
}
