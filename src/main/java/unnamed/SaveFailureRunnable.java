/*
 * Runs on the UI thread after a failed save: it closes the editor's progress dialog, then shows a
 * failure dialog with the write-error message and the exception the save thread caught.
 */
package unnamed;

import com.alrolio.amin.R;
import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class SaveFailureRunnable implements Runnable {
    private RingtoneEditActivity activity;
    private Exception error;

    public SaveFailureRunnable(RingtoneEditActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        RingtoneEditActivity.getProgressDialog(activity).dismiss();
        RingtoneEditActivity.showFailureDialog(activity, activity.getString(R.string.alert_title_failure),
                activity.getString(R.string.write_error), error);
    }
}
