/*
 * Listens for screen broadcasts on behalf of the pattern screen; screen-off and other actions are
 * ignored. When the screen turns on, it marks a relock as pending on MainActivity. If the lock is
 * enabled and the pattern screen is resumed, it clears that flag and opens PatternUnlockActivity
 * in confirm mode instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.PatternChangePassActivity;
import com.alrolio.amin.PatternUnlockActivity;

public final class ScreenStateReceiver extends BroadcastReceiver
{
    private PatternChangePassActivity pass;

    public ScreenStateReceiver(PatternChangePassActivity pass)
    {
        this.pass = pass;
    }

    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (!action.equals(Intent.ACTION_SCREEN_OFF))
            if (action.equals(Intent.ACTION_SCREEN_ON))
            {
                MainActivity.relockPending = true;
                // The preference is read through the static currentInstance, while the resume
                // check and startActivity use the instance given to the constructor.
                if ((RecorderPreferences.isPassEnabled(PatternChangePassActivity.currentInstance)) && (PatternChangePassActivity.isResumed(pass)))
                {
                    MainActivity.relockPending = false;
                    Intent unlockIntent = new Intent(PatternChangePassActivity.currentInstance, PatternUnlockActivity.class);
                    unlockIntent.putExtra("action", "passcode_action_confirm");
                    unlockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    this.pass.startActivity(unlockIntent);
                }
            }
    }
}
