/*
 * Starts preview playback in the editor and first pauses a normal playback if one is running.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class PreviewPlayClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public PreviewPlayClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A plain playback is stopped first so the preview starts fresh.
        if (RingtoneEditActivity.getIsPlaying(activity) && !RingtoneEditActivity.getPreviewMode(activity)) {
            RingtoneEditActivity.callHandlePause(activity);
        }
        // A preview that is already playing is not paused; callOnPlayPreview receives it as it is,
        // with preview mode set beforehand.
        RingtoneEditActivity.setPreviewMode(activity, true);
        RingtoneEditActivity.callOnPlayPreview(activity);
    }
}
