/*
 * Opens the about screen when the bound view is clicked, starting it from the held settings
 * activity. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing about instance forward instead of
 * stacking a second copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.amin.AboutActivity;
import com.alrolio.amin.SettingActivity;

public final class AboutClickListener implements View.OnClickListener{

    private SettingActivity activity;

    public AboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(this.activity, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.activity.startActivity(intent);
    }

}
