/*
 * Runnable that asks the editor to update its preview progress each time it runs. Scheduling is
 * left to whoever posts it.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class PreviewRunnable implements Runnable {
    private RingtoneEditActivity activity;

    public PreviewRunnable(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RingtoneEditActivity.callUpdatePreviewProgress(activity);
    }
}
