/*
 * Handles a MediaPlayer error on the player screen: clears the keep-screen-on flag, puts the play
 * icon back and shows a short failure toast.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.WindowManager;
import android.widget.Toast;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alrolio.amin.R;

public final class PlayFileErrorListener implements MediaPlayer.OnErrorListener {
    private PlayFileRecoderActivity activity;

    public PlayFileErrorListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PlayFileRecoderActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_play_normal);
        // The toast uses the static activity instance as its context and this listener's activity
        // for the message string.
        Toast.makeText(PlayFileRecoderActivity.instance, this.activity.getString(R.string.fail_to_load_file), Toast.LENGTH_SHORT).show();
        // Returning true keeps MediaPlayer from also calling the completion listener.
        return true;
    }
}
