/*
 * Starts normal, non-preview playback in the editor from the start marker position, with progress
 * tracking turned off.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class PlayClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public PlayClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RingtoneEditActivity.setPreviewMode(activity, false);
        // The flag is cleared before callOnPlay, so that call already sees it off.
        RingtoneEditActivity.getPlaybackFlags(activity).trackProgress = false;
        RingtoneEditActivity.callOnPlay(activity, RingtoneEditActivity.getStartPos(activity));
    }
}
