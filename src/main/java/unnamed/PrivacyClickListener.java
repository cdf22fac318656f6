/*
 * Opens the privacy policy URL from the string resources with an ACTION_VIEW intent, so whichever
 * app handles the link shows it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;

/**
 * Opens the privacy policy page in the browser.
 */
public final class PrivacyClickListener implements View.OnClickListener{

    private SettingActivity activity;

    public PrivacyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The URL is read from resources on each click, so it follows the string for the current
        // locale.
        final Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(this.activity.getResources().getString(R.string.privacy_policy_url)));
        this.activity.startActivity(intent);
    }

}
