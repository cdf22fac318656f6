/*
 * Opens the system share chooser with a plain-text message promoting the app.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;

public final class ShareAppClickListener implements View.OnClickListener{

    private SettingActivity activity;

    public ShareAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The store link ends with the application's package name, so it points to whichever
        // package is installed.
        final String text = "The best app for call recorder https://play.google.com/store/apps/details?id="
                + this.activity.context.getApplicationContext().getPackageName();
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, this.activity.context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the user pick a share target each time, and the chooser is titled
        // with the app name.
        this.activity.startActivity(Intent.createChooser(share,
                this.activity.getResources().getString(R.string.app_name)));
    }

}
