/*
 * Receives screen broadcasts for the settings screen. Each screen-on sets
 * MainActivity.relockPending. If a passcode is enabled and the settings activity is resumed, it
 * clears the flag and asks for the pattern at once through PatternUnlockActivity; otherwise the
 * flag stays set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.PatternUnlockActivity;
import com.alrolio.amin.SettingActivity;

public final class SettingScreenReceiver extends BroadcastReceiver{

    private SettingActivity activity;

    public SettingScreenReceiver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

            // The flag is set before any check, so the pending relock is still recorded when the
            // passcode is off or the activity is not in front.
            MainActivity.relockPending = true;

            // Ask for the pattern again when the screen turns on
            if (RecorderPreferences.isPassEnabled(SettingActivity.instance)) {
                if (SettingActivity.isActivityResumed(this.activity)) {
                    // Cleared here because the unlock screen is started right away.
                    MainActivity.relockPending = false;

                    final Intent mainIntent =
                            new Intent(SettingActivity.instance, PatternUnlockActivity.class);
                    mainIntent.putExtra("action", "passcode_action_confirm");
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    this.activity.startActivity(mainIntent);

                }
            }
        }
    }

}
