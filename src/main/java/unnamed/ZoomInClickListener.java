/*
 * Click handler for zooming in. After zooming, the waveform view holds the current start, end,
 * maximum position and offset, and the editor's own copies are replaced from it before the zoom
 * buttons and display refresh. The activity's zoom count goes up by one per click, mirroring
 * ZoomOutClickListener's decrement.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class ZoomInClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public ZoomInClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Zoom in, copy the waveform's positions back into the editor, then refresh it
        RingtoneEditActivity.getWaveformView(activity).zoomIn();
        RingtoneEditActivity.setStartPos(activity, RingtoneEditActivity.getWaveformView(activity).getStart());
        RingtoneEditActivity.setEndPos(activity, RingtoneEditActivity.getWaveformView(activity).getEnd());
        RingtoneEditActivity.setMaxPos(activity, RingtoneEditActivity.getWaveformView(activity).maxPos());
        RingtoneEditActivity.setOffset(activity, RingtoneEditActivity.getWaveformView(activity).getOffset());
        // The goal is set to the offset just stored, so the two values match after the zoom.
        RingtoneEditActivity.setOffsetGoalValue(activity, RingtoneEditActivity.getOffset(activity));

        RingtoneEditActivity.callEnableZoomButtons(activity);
        RingtoneEditActivity.callUpdateDisplay(activity);
        RingtoneEditActivity.incrementZoomCount(activity);
    }
}
