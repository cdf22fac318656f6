/*
 * Switches the editor to edit mode 2, pausing playback first if it is running. It then refreshes
 * the mode buttons and the preview duration for that mode.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class DuplicateClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public DuplicateClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (RingtoneEditActivity.getIsPlaying(activity)) {
            RingtoneEditActivity.callHandlePause(activity);
        }
        RingtoneEditActivity.setEditMode(activity, 2);
        RingtoneEditActivity.updateModeButtons(activity);
        RingtoneEditActivity.callUpdatePreviewDuration(activity);
    }
}
