package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class SeekBarTouchListener implements View.OnTouchListener {
    private RingtoneEditActivity activity;

    public SeekBarTouchListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The preview bar only shows progress, so touches are consumed.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
