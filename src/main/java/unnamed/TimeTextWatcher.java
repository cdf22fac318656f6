/*
 * Turns text typed into the start or end time field into a marker position. The edited Editable is
 * compared by identity with the start field's text to decide which marker moves. The text is
 * parsed as seconds, converted to waveform pixels and clamped by the activity, then stored, after
 * which the display and preview duration are refreshed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class TimeTextWatcher implements TextWatcher {
    private RingtoneEditActivity activity;

    public TimeTextWatcher(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only typing counts: the field whose text changed must have focus, so LayoutRunnable's own
     * writes are ignored.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // Any Editable that is not the start field's text is treated as the end field's.
        boolean isStart = s == RingtoneEditActivity.getStartTimeText(activity).getText();
        if (!(isStart ? RingtoneEditActivity.getStartTimeText(activity)
                : RingtoneEditActivity.getEndTimeText(activity)).hasFocus()) {
            return;
        }
        double seconds;
        try {
            // Input that does not parse, such as a lone "-", returns here and leaves the marker
            // where it was.
            seconds = Double.parseDouble(s.toString());
        } catch (NumberFormatException e) {
            return;
        }
        int pos = RingtoneEditActivity.callClampPos(activity,
                RingtoneEditActivity.getWaveformView(activity).secondsToPixels(seconds));
        if (isStart) {
            RingtoneEditActivity.setStartPos(activity, pos);
        } else {
            RingtoneEditActivity.setEndPos(activity, pos);
        }
        RingtoneEditActivity.callUpdateDisplay(activity);
        RingtoneEditActivity.callUpdatePreviewDuration(activity);
    }
}
