/*
 * Steps forward in the ringtone editor. While audio plays it turns player time into file time,
 * clamps the target to the played range, and seeks back in player time. Otherwise it hands focus
 * to the end marker.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class ForwardClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public ForwardClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // While playing it jumps 5 s within the played range; otherwise it focuses the end marker.
        if (RingtoneEditActivity.getIsPlaying(activity)) {
            MediaPlayer player = RingtoneEditActivity.getMediaPlayer(activity);
            // Player time plus the offset gives file time: at 1000 ms in the player with an offset
            // of 20000, the target is 26000.
            int pos = player.getCurrentPosition() + RingtoneEditActivity.getPlayStartOffset(activity) + 5000;
            // If the played range ends at 24000, the target is clamped to 24000, and 4000 is then
            // sought in the player.
            pos = Math.max(RingtoneEditActivity.getPlayStartMsec(activity), Math.min(RingtoneEditActivity.getPlayEndMsec(activity), pos));
            player.seekTo(pos - RingtoneEditActivity.getPlayStartOffset(activity));
        } else {
            RingtoneEditActivity.getEndMarker(activity).requestFocus();
            activity.markerFocus(RingtoneEditActivity.getEndMarker(activity));
        }
    }
}
