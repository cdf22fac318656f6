/*
 * Stores whether outgoing calls should be recorded, logs the value read back from preferences and
 * broadcasts the checked state in the IS_ENABLE extra of the out-call action.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.alrolio.amin.SettingActivity;

public final class RecordOutCallToggleListener implements CompoundButton.OnCheckedChangeListener
{
    private SettingActivity settingActivity;

    public RecordOutCallToggleListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        RecorderPreferences.setRecordOutCall(settingActivity, isChecked);
        // Because commit writes synchronously, this read returns the value just stored, so the log
        // shows isChecked.
        boolean recordOutCall = RecorderPreferences.isRecordOutCall(settingActivity);
        Log.d("Check", "" + recordOutCall);
        Intent intent = new Intent("com.alrolio.amin.RECORD_OUT_CALL");
        intent.putExtra("IS_ENABLE", isChecked);
        settingActivity.context.sendBroadcast(intent);
    }
}
