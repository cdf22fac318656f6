/*
 * Periodic refresh for the ringtone editor. It copies the start and end marker positions into
 * their time fields and updates the preview duration. It then queues the activity's layout updater
 * again on the UI handler 100 ms later.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class LayoutRunnable implements Runnable {
    private RingtoneEditActivity activity;

    public LayoutRunnable(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Writes the marker times into the text fields unless the user is typing in them.
        int startPos = RingtoneEditActivity.getStartPos(activity);
        // Comparing with the last displayed value skips a redundant setText on every 100 ms tick.
        if (startPos != RingtoneEditActivity.getLastDisplayedStartPos(activity)
                && !RingtoneEditActivity.getStartTimeText(activity).hasFocus()) {
            RingtoneEditActivity.getStartTimeText(activity).setText(RingtoneEditActivity.callFormatTime(activity, startPos));
            // The value is recorded only after it is written, so a change held back by focus is
            // written on the first tick after focus leaves.
            RingtoneEditActivity.setLastDisplayedStartPos(activity, startPos);
        }
        int endPos = RingtoneEditActivity.getEndPos(activity);
        if (endPos != RingtoneEditActivity.getLastDisplayedEndPos(activity)
                && !RingtoneEditActivity.getEndTimeText(activity).hasFocus()) {
            RingtoneEditActivity.getEndTimeText(activity).setText(RingtoneEditActivity.callFormatTime(activity, endPos));
            RingtoneEditActivity.setLastDisplayedEndPos(activity, endPos);
        }
        RingtoneEditActivity.callUpdatePreviewDuration(activity);
        // Removing first leaves a single pending post, so repeated runs don't stack several 100 ms
        // loops.
        RingtoneEditActivity.getUiHandler(activity).removeCallbacks(RingtoneEditActivity.getLayoutUpdater(activity));
        RingtoneEditActivity.getUiHandler(activity).postDelayed(RingtoneEditActivity.getLayoutUpdater(activity), 100L);
    }
}
