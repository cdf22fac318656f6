/*
 * Refreshes the editor's display through its static callUpdateDisplay each time it runs. It keeps
 * no state besides the activity.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class CenterRunnable implements Runnable {
    private RingtoneEditActivity activity;

    public CenterRunnable(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RingtoneEditActivity.callUpdateDisplay(activity);
    }
}
