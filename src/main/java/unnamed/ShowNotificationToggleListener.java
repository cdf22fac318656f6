/*
 * Saves the show-notification switch straight to preferences; unlike the recording switches it
 * sends no broadcast, so the value counts only where isShowNotification is read.
 */
package unnamed;

import android.widget.CompoundButton;

import com.alrolio.amin.SettingActivity;

public final class ShowNotificationToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private SettingActivity settingActivity;

    public ShowNotificationToggleListener(SettingActivity activity)
    {
        this.settingActivity = activity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        RecorderPreferences.setShowNotification(settingActivity, isChecked);
    }
}
