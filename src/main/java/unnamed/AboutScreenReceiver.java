package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.amin.AboutActivity;
import com.alrolio.amin.MainActivity;
import com.alrolio.amin.PatternUnlockActivity;

/**
 * Asks for the pattern again when the screen turns on while the About screen is in front.
 */
public final class AboutScreenReceiver extends BroadcastReceiver {
    private AboutActivity activity;

    public AboutScreenReceiver(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // Marked pending, and cleared only when the unlock screen is started here; otherwise
            // the next resume of a screen asks for the pattern.
            MainActivity.relockPending = true;
            if (RecorderPreferences.isPassEnabled(this.activity) && AboutActivity.isResumed(this.activity)) {
                MainActivity.relockPending = false;
                Intent i = new Intent(this.activity, PatternUnlockActivity.class);
                i.putExtra("action", "passcode_action_confirm");
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.activity.startActivity(i);
            }
        }
    }
}
