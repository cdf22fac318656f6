/*
 * Records through markEndMarkerShown that the end marker is shown, then passes 255 to the marker's
 * setAlpha.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class EndMarkerRevealRunnable implements Runnable {
    private RingtoneEditActivity activity;

    public EndMarkerRevealRunnable(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RingtoneEditActivity.markEndMarkerShown(activity, true);
        RingtoneEditActivity.getEndMarker(activity).setAlpha(255.0F);
    }
}
