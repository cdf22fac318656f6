/*
 * Play/pause button handler: pausing also lets the screen sleep and shows the play icon; otherwise
 * playback starts through startPlayback. Any exception in either branch shows the failure toast
 * instead.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alrolio.amin.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private PlayFileRecoderActivity activity;

    public PlayPauseClickListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (PlayFileRecoderActivity.getMediaPlayer(this.activity).isPlaying()) {
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                PlayFileRecoderActivity.getMediaPlayer(this.activity).pause();
                PlayFileRecoderActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_play_normal);
                // Returning here keeps the pause branch from falling through into startPlayback.
                return;
            }
            PlayFileRecoderActivity.startPlayback(this.activity);
        } catch (Exception e) {
            // The toast uses the activity's context field.
            Toast.makeText(this.activity.context, this.activity.getString(R.string.fail_to_load_file), Toast.LENGTH_SHORT).show();
        }
    }
}
