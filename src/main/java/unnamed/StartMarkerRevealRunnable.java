/*
 * Posted task that records in the activity that the start marker is shown, then sets that marker's
 * alpha to 255.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class StartMarkerRevealRunnable implements Runnable {
    private RingtoneEditActivity activity;

    public StartMarkerRevealRunnable(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RingtoneEditActivity.markStartMarkerShown(activity, true);
        RingtoneEditActivity.getStartMarker(activity).setAlpha(255.0F);
    }
}
