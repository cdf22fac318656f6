/*
 * Screen-on receiver for the main activity. Every screen-on raises MainActivity.relockPending.
 * When a pass is enabled and the activity is resumed, it lowers the flag and opens the unlock
 * screen in confirm mode at once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.PatternUnlockActivity;

/**
 * Asks for the pattern again when the screen turns on while the main screen is resumed.
 */
public final class MainScreenReceiver extends BroadcastReceiver {
    private MainActivity activity;

    public MainScreenReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // Set first so the flag stays raised whenever the pass is off or the activity isn't
            // resumed.
            MainActivity.relockPending = true;
            if (RecorderPreferences.isPassEnabled(this.activity) && MainActivity.isActivityResumed(this.activity)) {
                // Cleared before the launch because the prompt is handled here and now.
                MainActivity.relockPending = false;
                Intent i = new Intent(this.activity, PatternUnlockActivity.class);
                i.putExtra("action", "passcode_action_confirm");
                // REORDER_TO_FRONT brings a running unlock activity forward instead of stacking
                // another one.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.activity.startActivity(i);
            }
        }
    }
}
