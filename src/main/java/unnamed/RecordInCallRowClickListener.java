/*
 * Click handler that inverts the incoming-call switch in settings, so a tap on its view changes
 * the switch and fires any checked-change listener on it.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class RecordInCallRowClickListener implements View.OnClickListener
{
    private SettingActivity settingActivity;

    public RecordInCallRowClickListener(SettingActivity activity)
    {
        this.settingActivity = activity;
    }

    public final void onClick(View view)
    {
        SettingActivity.getRecordInCallToggle(settingActivity).setChecked(!SettingActivity.getRecordInCallToggle(settingActivity).isChecked());
    }
}
