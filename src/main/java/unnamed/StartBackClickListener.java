package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class StartBackClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public StartBackClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Moves the marker by a tenth of a second, never past the other marker or the file's ends.
        int step = Math.max(1, RingtoneEditActivity.getWaveformView(activity).secondsToPixels(0.1));
        RingtoneEditActivity.setStartPos(activity, Math.max(0, RingtoneEditActivity.getStartPos(activity) - step));
        RingtoneEditActivity.callUpdateDisplay(activity);
        RingtoneEditActivity.callUpdatePreviewDuration(activity);
    }
}
