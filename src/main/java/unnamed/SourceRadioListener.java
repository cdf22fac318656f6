/*
 * Saves the audio source picked in the dialog, refreshes its label on the settings screen and
 * closes the dialog.
 */
package unnamed;

import android.widget.RadioGroup;

import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;

public final class SourceRadioListener implements RadioGroup.OnCheckedChangeListener{

    private SettingActivity activity;

    public SourceRadioListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // rad_mic stores 0. Every other checked id, including an unknown one, stores 1.
        if (checkedId == R.id.rad_mic) {
            RecorderPreferences.setAudioSource(this.activity, 0);
        } else {
            RecorderPreferences.setAudioSource(this.activity, 1);
        }
        final int audioSource = RecorderPreferences.getAudioSource(this.activity);

        // The label uses the value read back from preferences, not the number stored above.
        SettingActivity.showAudioSource(this.activity, audioSource);

        this.activity.dialog.dismiss();
    }

}
