/*
 * Click handler that makes the ringtone editor open its save dialog by calling the activity's
 * static showSaveDialog with the stored activity.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class ActionClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public ActionClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RingtoneEditActivity.showSaveDialog(activity);
    }
}
