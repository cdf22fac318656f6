package unnamed;

import com.alrolio.amin.R;
import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class LoadResultRunnable implements Runnable {
    private RingtoneEditActivity activity;
    private Exception error;

    public LoadResultRunnable(RingtoneEditActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // A cancelled load closes the editor; a file that could not be read shows the failure
        // dialog; otherwise the waveform is shown.
        if (!RingtoneEditActivity.getIsLoading(activity)) {
            activity.finish();
        } else if (RingtoneEditActivity.getSoundFile(activity) == null) {
            RingtoneEditActivity.showFailureDialog(activity, activity.getString(R.string.alert_title_failure),
                    activity.getString(R.string.load_error), error);
        } else {
            RingtoneEditActivity.finishOpeningSoundFile(activity);
        }
    }
}
