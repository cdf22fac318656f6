/*
 * Shows a new GuideEditorDialog over the editor on each tap, with false as its second argument;
 * earlier dialogs are not reused.
 */
package unnamed;

import android.view.View;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class GuideClickListener implements View.OnClickListener {
    private RingtoneEditActivity activity;

    public GuideClickListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new GuideEditorDialog(activity, false).show();
    }
}
