/*
 * Applies the stored zoom, recomputes the waveform heights for the screen density, and stores the
 * view's new maxPos in the activity. It then refreshes the zoom buttons and the display so they
 * match the restored level.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;
import com.alvivel.voice.recorder.maker.WaveformView;

/**
 * Puts the zoom level back on the waveform view that a configuration change rebuilt.
 */
public final class ConfigChangeRunnable implements Runnable {
    private RingtoneEditActivity activity;
    private int zoomLevel;

    public ConfigChangeRunnable(RingtoneEditActivity activity, int zoomLevel) {
        this.activity = activity;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final void run() {
        WaveformView waveformView = RingtoneEditActivity.getWaveformView(activity);
        // The zoom is set first, so the maxPos read below matches the new level.
        waveformView.setZoomLevel(zoomLevel);
        waveformView.recomputeHeights(RingtoneEditActivity.getDensity(activity));
        RingtoneEditActivity.setMaxPos(activity, waveformView.maxPos());
        RingtoneEditActivity.callEnableZoomButtons(activity);
        RingtoneEditActivity.callUpdateDisplay(activity);
    }
}
