/*
 * Screen-on receiver for the player screen that asks for the passcode again. Each screen-on sets
 * MainActivity.relockPending; when a passcode is enabled and this player activity is visible, the
 * flag is cleared and the pattern unlock screen is started in confirm mode.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.PatternUnlockActivity;
import com.alrolio.amin.PlayFileRecoderActivity;

public final class PlayFileScreenOnReceiver extends BroadcastReceiver {
    private PlayFileRecoderActivity activity;

    public PlayFileScreenOnReceiver(PlayFileRecoderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only ACTION_SCREEN_ON passes; any other action, screen-off included, does nothing.
        if (!intent.getAction().equals(Intent.ACTION_SCREEN_OFF) && intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            MainActivity.relockPending = true;
            if (RecorderPreferences.isPassEnabled(PlayFileRecoderActivity.instance) && PlayFileRecoderActivity.isActivityVisible(this.activity)) {
                MainActivity.relockPending = false;
                Intent i = new Intent(PlayFileRecoderActivity.instance, PatternUnlockActivity.class);
                i.putExtra("action", "passcode_action_confirm");
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an already running unlock activity forward
                // instead of stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.activity.startActivity(i);
            }
        }
    }
}
