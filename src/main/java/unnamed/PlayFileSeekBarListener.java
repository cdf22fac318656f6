/*
 * Seeks the player from the seek bar: both the start and the end of a drag seek to the bar's
 * current progress, and progress changes in between are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.alrolio.amin.PlayFileRecoderActivity;

public final class PlayFileSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private PlayFileRecoderActivity activity;

    public PlayFileSeekBarListener(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayFileRecoderActivity.seekPlayer(this.activity, seekBar.getProgress());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        PlayFileRecoderActivity.seekPlayer(this.activity, seekBar.getProgress());
    }
}
