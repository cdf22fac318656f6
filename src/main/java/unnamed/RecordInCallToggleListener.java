/*
 * Stores whether incoming calls should be recorded and broadcasts the change with the checked
 * state in the IS_ENABLE extra, so any receiver registered for that action learns the new value.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.alrolio.amin.SettingActivity;

public final class RecordInCallToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private SettingActivity settingActivity;

    public RecordInCallToggleListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }


    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        RecorderPreferences.setRecordInCall(settingActivity, isChecked);
        Intent intent = new Intent("com.alrolio.amin.RECORD_IN_CALL");
        intent.putExtra("IS_ENABLE", isChecked);
        settingActivity.context.sendBroadcast(intent);
    }
}
