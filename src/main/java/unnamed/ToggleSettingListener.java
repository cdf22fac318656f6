/*
 * Sets the passcode toggle to the opposite of the stored passcode preference on click. setChecked
 * notifies the toggle's change listener only when its state actually changes.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class ToggleSettingListener implements View.OnClickListener{

    private SettingActivity activity;

    public ToggleSettingListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        boolean passcode = RecorderPreferences.isPassEnabled(this.activity);
        passcode = !passcode;
        SettingActivity.getPasswordEnableToggle(this.activity).setChecked(passcode);
    }

}
