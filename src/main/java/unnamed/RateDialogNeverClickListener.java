/*
 * Never button of the first rate dialog: sets KEY_SHOW_RATE to false and rate state to -3, commits
 * them together, then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.banana.lib.RateDialogActivity;

public final class RateDialogNeverClickListener implements View.OnClickListener {
    private RateDialogActivity activity;

    public RateDialogNeverClickListener(RateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.editor.putBoolean(RateDialogActivity.KEY_SHOW_RATE, false);
        this.activity.editor.putInt(RateDialogActivity.KEY_RATE_STATE, -3);
        this.activity.editor.commit();
        this.activity.finish();
    }
}
