/*
 * Saves the recording format picked in the format dialog, refreshes the format label on the
 * settings screen and closes the dialog.
 */
package unnamed;

import android.widget.RadioGroup;

import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;

public final class FormatRadioListener implements RadioGroup.OnCheckedChangeListener{

    private SettingActivity activity;

    public FormatRadioListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Each radio id maps to a stored code from 1 to 5: 3gp is 1, mpg 2, amr 3, mp3 4 and wav
        // 5. Any other id falls back to 4, the same code as mp3.
        if (checkedId == R.id.rad_3gp) {
            RecorderPreferences.setFileExtension(this.activity, 1);
        } else if (checkedId == R.id.rad_mpg) {
            RecorderPreferences.setFileExtension(this.activity, 2);
        } else if (checkedId == R.id.rad_amr) {
            RecorderPreferences.setFileExtension(this.activity, 3);
        } else if (checkedId == R.id.rad_mp3) {
            RecorderPreferences.setFileExtension(this.activity, 4);
        } else if (checkedId == R.id.rad_wav) {
            RecorderPreferences.setFileExtension(this.activity, 5);
        } else {
            RecorderPreferences.setFileExtension(this.activity, 4);
        }
        // The label is driven by the value read back from RecorderPreferences, not by the code
        // chosen above.
        final int fileExtension = RecorderPreferences.getFileExtension(this.activity);

        SettingActivity.showExtension(this.activity, fileExtension);

        this.activity.dialog.dismiss();
    }

}
