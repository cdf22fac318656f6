/*
 * Completion listener for the editor's playback. When the player ends, it runs the editor's pause
 * handler.
 */
package unnamed;

import android.media.MediaPlayer;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class RangeCompleteListener implements MediaPlayer.OnCompletionListener {
    private RingtoneEditActivity activity;
    private boolean skipEmpty;

    public RangeCompleteListener(RingtoneEditActivity activity, boolean skipEmpty) {
        this.activity = activity;
        this.skipEmpty = skipEmpty;
    }

    /**
     * The MediaPlayer argument is not used, and the editor's own state is acted on.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        RingtoneEditActivity.callHandlePause(activity);
    }
}
