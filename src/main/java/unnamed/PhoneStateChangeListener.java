/*
 * Phone-state listener for the recording player. When a call rings or goes off-hook, it pauses a
 * playing MediaPlayer, lets the screen sleep again and shows the play icon.
 */
package unnamed;

import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alrolio.amin.R;

/**
 * Pauses playback when a call rings or is answered.
 */
public final class PhoneStateChangeListener extends PhoneStateListener {
    private PlayFileRecoderActivity activity;

    public PhoneStateChangeListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        // The idle state is ignored, so playback does not resume when the call ends.
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            MediaPlayer player = PlayFileRecoderActivity.getMediaPlayer(this.activity);
            // The null check covers a player not yet created, and isPlaying skips the work when
            // playback is already paused.
            if (player != null && player.isPlaying()) {
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                player.pause();
                PlayFileRecoderActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_play_normal);
            }
        }
        // The base call keeps PhoneStateListener's own handling after ours.
        super.onCallStateChanged(state, phoneNumber);
    }
}
