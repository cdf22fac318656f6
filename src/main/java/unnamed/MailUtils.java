package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alrolio.amin.R;

/**
 * Mail helper for the feedback row.
 */
public final class MailUtils {

    /**
     * Offers the mail apps (SENDTO with a mailto URI) for a message to the given address.
     */
    public static void sendEmail(Activity activity, String to, String subject) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent,
                activity.getResources().getString(R.string.send_mail_title)));
    }
}
