package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.PatternUnlockActivity;
import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

/**
 * Asks for the passcode again when the screen turns on while the editor is shown.
 */
public final class RingtoneEditScreenReceiver extends BroadcastReceiver {
    private RingtoneEditActivity activity;

    public RingtoneEditScreenReceiver(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // Relock is marked pending, then cleared only when the unlock screen is launched here.
            MainActivity.relockPending = true;
            if (RecorderPreferences.isPassEnabled(RingtoneEditActivity.instance) && RingtoneEditActivity.getIsResumed(activity)) {
                MainActivity.relockPending = false;
                Intent i = new Intent(RingtoneEditActivity.instance, PatternUnlockActivity.class);
                i.putExtra("action", "passcode_action_confirm");
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(i);
            }
        }
    }
}
