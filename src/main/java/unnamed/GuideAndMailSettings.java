/*
 * Stores the guide flag as a boolean under one key in a private preferences file. commit writes it
 * before setGuideChecked returns. shouldSkipGuide returns the stored flag, which is false until it
 * is first set.
 */
package unnamed;

import android.content.Context;

import com.alrolio.amin.R;

/**
 * The editor guide's "do not show again" flag and the feedback mail's string ids.
 */
public final class GuideAndMailSettings {
    public static int feedbackSubject = R.string.feedback_subject;
    public static int sendMailTitle = R.string.send_mail_title;
    public static int noMailAppMessage = R.string.no_mail_app;

    private static final String PREFS = "ringtonemaker_preference";
    private static final String KEY_GUIDE = "guide_checked";

    public static boolean isGuideChecked(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_GUIDE, false);
    }

    public static void setGuideChecked(Context context, boolean checked) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_GUIDE, checked).commit();
    }

    public static boolean shouldSkipGuide(Context context) {
        return isGuideChecked(context);
    }
}
