/*
 * Reacts to the passcode switch. Turning it on opens PatternChangePassActivity to create a
 * pattern, and turning it off opens the same screen to remove it. The two paths differ only in the
 * action extra, and both bring an existing instance forward.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.alrolio.amin.PatternChangePassActivity;
import com.alrolio.amin.SettingActivity;

public final class PasscodeToggleListener implements CompoundButton.OnCheckedChangeListener {

    private SettingActivity activity;

    public PasscodeToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Create a new pattern
            final Intent intent =
                    new Intent(this.activity, PatternChangePassActivity.class);
            // "passcode_action_create_new" and "passcode_action_destroy" are the only action
            // values this listener sends.
            intent.putExtra("action", "passcode_action_create_new");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.activity.startActivity(intent);
        } else {
            // Remove the pattern
            final Intent intent =
                    new Intent(this.activity, PatternChangePassActivity.class);
            intent.putExtra("action", "passcode_action_destroy");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.activity.startActivity(intent);
        }
    }

}
