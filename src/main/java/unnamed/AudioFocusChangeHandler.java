/*
 * Reads the player, the play button and the audio manager through the activity's static accessors.
 * On any loss, full or transient, a playing player is paused, the keep-screen-on flag is cleared
 * and the button gets the play icon. A full loss also abandons the focus listener that the
 * activity holds.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alrolio.amin.R;

/**
 * Pauses playback when audio focus is lost; a permanent loss also gives the focus back.
 */
public final class AudioFocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
    private PlayFileRecoderActivity activity;

    public AudioFocusChangeHandler(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Other focus changes, such as a gain or a duck, leave playback as it is.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            MediaPlayer player = PlayFileRecoderActivity.getMediaPlayer(this.activity);
            if (player != null && player.isPlaying()) {
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                player.pause();
                PlayFileRecoderActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_play_normal);
            }
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                PlayFileRecoderActivity.getAudioManager(this.activity).abandonAudioFocus(PlayFileRecoderActivity.getAudioFocusListener(this.activity));
            }
        }
    }
}
