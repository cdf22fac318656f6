/*
 * Progress listener for loading a sound file in the ringtone editor. It throttles the activity's
 * progress dialog and tells the loader whether to keep going.
 */
package unnamed;

import android.app.ProgressDialog;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class LoadCallback implements Encoder.ProgressListener {
    private RingtoneEditActivity activity;

    public LoadCallback(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the bar at most every 100 ms; returns false once loading was cancelled.
     */
    @Override
    public final boolean reportProgress(double fraction) {
        long now = System.currentTimeMillis();
        if (now - RingtoneEditActivity.getLoadingLastUpdateTime(activity) > 100) {
            ProgressDialog dialog = RingtoneEditActivity.getProgressDialog(activity);
            // The fraction is scaled to the dialog's max, so 0.25 with a max of 100 sets 25.
            dialog.setProgress((int) (dialog.getMax() * fraction));
            // The time is stamped only when the bar moves, so the 100 ms gap counts from the last
            // visible update.
            RingtoneEditActivity.setLoadingLastUpdateTime(activity, now);
        }
        return RingtoneEditActivity.getIsLoading(activity);
    }
}
