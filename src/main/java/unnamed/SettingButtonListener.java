/*
 * Opens the audio source dialog on click by delegating to SettingActivity.showAudioSourceDialog
 * with the held activity.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.SettingActivity;

public final class SettingButtonListener implements View.OnClickListener{

    private SettingActivity activity;

    public SettingButtonListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        SettingActivity.showAudioSourceDialog(this.activity);
    }

}
