package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.amin.BlackAndWhiteListActivity;
import com.alrolio.amin.SettingActivity;

/**
 * Opens the black/white list screen from settings.
 */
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
        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing instance is brought forward
        // instead of stacking a new one.
        intent.addFlags(131072);
        activity.startActivity(intent);
    }
}
