/*
 * Starts a feedback email through MailUtils when the view is clicked, passing the app name from
 * resources alongside the fixed feedback address.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;

public final class FeedbackClickListener implements View.OnClickListener{

    private SettingActivity activity;

    public FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        MailUtils.sendEmail(this.activity,
                "feedback@mail.example",
                this.activity.getResources().getString(R.string.app_name));
    }

}
