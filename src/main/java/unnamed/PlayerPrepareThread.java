package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class PlayerPrepareThread extends Thread {
    private RingtoneEditActivity activity;

    public PlayerPrepareThread(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the player on the whole file. Accurate seeking stays off: the sound file gives no
     * playable byte ranges.
     */
    @Override
    public final void run() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(RingtoneEditActivity.getAudioFile(activity).getAbsolutePath());
            player.prepare();
            RingtoneEditActivity.setMediaPlayer(activity, player);
            RingtoneEditActivity.setCanSeekAccurately(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
