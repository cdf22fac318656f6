/*
 * Seek bar listener whose three callbacks are all empty. Progress changes on the bar it is
 * attached to, and the start and end of touch tracking, trigger nothing in the editor.
 */
package unnamed;

import android.widget.SeekBar;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    private RingtoneEditActivity activity;

    public SeekBarChangeListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
