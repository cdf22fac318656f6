/*
 * Handles the master record switch in settings: it stores the choice, shows or hides the incoming
 * and outgoing rows to match, and broadcasts the new state to receivers of the record-all action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.alrolio.amin.SettingActivity;

public final class RecordAllCallToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private SettingActivity settingActivity;

    public RecordAllCallToggleListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }


    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        RecorderPreferences.setAllowRecord(settingActivity, isChecked);
        // Visibility follows the value read back from preferences, which equals isChecked after
        // the synchronous commit above.
        if (RecorderPreferences.isAllowRecord(settingActivity))
        {
            SettingActivity.getRecordInCallLayout(settingActivity).setVisibility(View.VISIBLE);
            SettingActivity.getRecordOutCallLayout(settingActivity).setVisibility(View.VISIBLE);
        }
        else
        {
            SettingActivity.getRecordInCallLayout(settingActivity).setVisibility(View.GONE);
            SettingActivity.getRecordOutCallLayout(settingActivity).setVisibility(View.GONE);
        }
        Intent intent = new Intent("com.alrolio.amin.RECORD_ALL_CALL");
        // IS_ENABLE carries the checked state; the in-call and out-call broadcasts use the same
        // extra key.
        intent.putExtra("IS_ENABLE", isChecked);
        settingActivity.context.sendBroadcast(intent);
    }
}
