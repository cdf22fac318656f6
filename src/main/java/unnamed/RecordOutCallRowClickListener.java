/*
 * Click handler that inverts the outgoing-call switch in settings, so a tap on its view changes
 * the switch and fires any checked-change listener on it.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class RecordOutCallRowClickListener implements View.OnClickListener
{
    private SettingActivity settingActivity;

    public RecordOutCallRowClickListener(SettingActivity activity)
    {
        this.settingActivity = activity;
    }

    public final void onClick(View view)
    {
        SettingActivity.getRecordOutCallToggle(settingActivity).setChecked(!SettingActivity.getRecordOutCallToggle(settingActivity).isChecked());
    }
}
