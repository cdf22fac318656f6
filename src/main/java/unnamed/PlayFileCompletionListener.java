/*
 * Resets the player screen when playback ends: lets the screen sleep again, shows the play icon,
 * and moves the seek bar to the player's duration.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.WindowManager;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alrolio.amin.R;

public final class PlayFileCompletionListener implements MediaPlayer.OnCompletionListener {
    private PlayFileRecoderActivity activity;

    public PlayFileCompletionListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PlayFileRecoderActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_play_normal);
        // Progress is set from getDuration, which MediaPlayer reports in milliseconds.
        PlayFileRecoderActivity.getProgressSeekBar(this.activity).setProgress(PlayFileRecoderActivity.getMediaPlayer(this.activity).getDuration());
    }
}
