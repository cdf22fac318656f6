/*
 * Feedback button of the rate dialog: records rate state 6, then, if a feedback email is stored in
 * the dialog's preferences, opens a chooser for a mail draft to it, and finally closes the dialog
 * activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.banana.lib.RateDialogActivity2;

public final class RateDialog2FeedbackClickListener implements View.OnClickListener {
    private RateDialogActivity2 activity;

    public RateDialog2FeedbackClickListener(RateDialogActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.editor.putInt(RateDialogActivity2.KEY_RATE_STATE, 6);
        // commit writes synchronously, so the state is stored before the activity finishes.
        this.activity.editor.commit();
        SharedPreferences sp = this.activity.getSharedPreferences(RateDialogActivity2.PREFS_NAME, Context.MODE_PRIVATE);
        String mail = sp.getString(RateDialogActivity2.KEY_FEEDBACK_EMAIL, null);
        String app = sp.getString(RateDialogActivity2.KEY_APP_NAME, null);
        // With no stored email no mail is offered, but the state stays saved and the activity
        // still finishes.
        if (mail != null) {
            // The subject is the feedbackSubject string, followed by ": " and the app name when
            // one is stored; e.g. app name Notes gives "<subject>: Notes".
            String subject = app == null ? this.activity.getResources().getString(GuideAndMailSettings.feedbackSubject) : this.activity.getResources().getString(GuideAndMailSettings.feedbackSubject) + ": " + app;
            RateDialogActivity2 activity = this.activity;
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + mail));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(GuideAndMailSettings.sendMailTitle)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(GuideAndMailSettings.noMailAppMessage), Toast.LENGTH_SHORT).show();
            }
        }
        this.activity.finish();
    }
}
