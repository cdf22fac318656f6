/*
 * Runnable that asks the editor to update its progress each time it runs. Scheduling is left to
 * whoever posts it.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class ProgressRunnable implements Runnable {
    private RingtoneEditActivity activity;

    public ProgressRunnable(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RingtoneEditActivity.callUpdateProgress(activity);
    }
}
