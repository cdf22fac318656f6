/*
 * When the player finishes, runs the editor's pause handler, the same handler that the pause and
 * mode actions call.
 */
package unnamed;

import android.media.MediaPlayer;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    private RingtoneEditActivity activity;

    public PlaybackCompleteListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        RingtoneEditActivity.callHandlePause(activity);
    }
}
