package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class SaveRingtoneClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public SaveRingtoneClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Copy the waveform's positions back into the editor, then refresh it
        activity.getWaveform().prepareSave();
        activity.setStartPos(activity.getWaveform().startOffset);
        activity.setEndPos(activity.getWaveform().endOffset);
        activity.setMaxFrames(activity.getWaveform().getMaxFrames());
        activity.setScrollOffset(activity.getWaveform().scrollPos);
        activity.setLastScrollOffset(activity.getScrollOffset());

        activity.updateZoomButtons();
        activity.refreshLayout();
        activity.incrementZoomLevelByStep();
    }
}
