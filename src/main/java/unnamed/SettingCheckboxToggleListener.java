/*
 * Click handler that flips the master allow-record switch in settings, so a tap on its view fires
 * any checked-change listener on that switch with the new state.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class SettingCheckboxToggleListener implements View.OnClickListener
{
    private SettingActivity settingActivity;

    public SettingCheckboxToggleListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    public final void onClick(View view)
    {
        SettingActivity.getAllowRecordToggle(settingActivity).setChecked(!SettingActivity.getAllowRecordToggle(settingActivity).isChecked());
    }
}
