/*
 * Click handler that pauses any playback, switches the editor to mode 0 (which SaveThread writes
 * as a single frame range), then refreshes the mode buttons and the preview duration.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class TrimClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public TrimClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (RingtoneEditActivity.getIsPlaying(activity)) {
            RingtoneEditActivity.callHandlePause(activity);
        }
        RingtoneEditActivity.setEditMode(activity, 0);
        RingtoneEditActivity.updateModeButtons(activity);
        RingtoneEditActivity.callUpdatePreviewDuration(activity);
    }
}
