/*
 * Click handler that passes a view click on to the editor activity's onBackPressed, so the button
 * behaves like the system back key.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class BackPressListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public BackPressListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
