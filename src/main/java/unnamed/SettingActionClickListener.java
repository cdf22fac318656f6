/*
 * Click handler on the settings screen that opens the file type chooser dialog through
 * SettingActivity's static helper.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class SettingActionClickListener implements View.OnClickListener
{
    private SettingActivity settingActivity;

    public SettingActionClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    public final void onClick(View view)
    {
        SettingActivity.showFileTypeDialog(settingActivity);
    }
}
