package unnamed;

import android.media.MediaPlayer;

import com.alrolio.amin.PlayFileRecoderActivity;

/**
 * Prepared callback of the player. MediaPlayer.create has already prepared the player before this
 * is set, so it has nothing left to do.
 */
public final class PlayFilePreparedListener implements MediaPlayer.OnPreparedListener {
    private PlayFileRecoderActivity activity;

    public PlayFilePreparedListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
    }
}
