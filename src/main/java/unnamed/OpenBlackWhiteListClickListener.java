/*
 * Opens the black-and-white list screen from the settings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.amin.BlackAndWhiteListActivity;
import com.alrolio.amin.SettingActivity;

public final class OpenBlackWhiteListClickListener implements View.OnClickListener
{
    private SettingActivity activity;

    public OpenBlackWhiteListClickListener(SettingActivity settingActivity)
    {
        this.activity = settingActivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, BlackAndWhiteListActivity.class);
        // REORDER_TO_FRONT brings an existing instance of the list activity forward instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
}
