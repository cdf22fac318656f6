/*
 * Flips the show-notification toggle on the settings screen when the bound view is clicked. It
 * reads the toggle's own current state, not a stored preference.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class CheckToggleListener implements View.OnClickListener{

    private SettingActivity activity;

    public CheckToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final boolean showNotification = !SettingActivity.getShowNotificationToggle(this.activity).isChecked();

        SettingActivity.getShowNotificationToggle(this.activity).setChecked(showNotification);
    }

}
