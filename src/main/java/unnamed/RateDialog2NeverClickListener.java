/*
 * Never button of the rate dialog: stores KEY_SHOW_RATE as false and rate state -3, commits both
 * in one write, then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.banana.lib.RateDialogActivity2;

public final class RateDialog2NeverClickListener implements View.OnClickListener {
    private RateDialogActivity2 activity;

    public RateDialog2NeverClickListener(RateDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.editor.putBoolean(RateDialogActivity2.KEY_SHOW_RATE, false);
        this.activity.editor.putInt(RateDialogActivity2.KEY_RATE_STATE, -3);
        this.activity.editor.commit();
        this.activity.finish();
    }
}
