/*
 * Finishes the editor activity when the dialog button it is set on is pressed, whatever button
 * index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class ErrorDismissListener implements DialogInterface.OnClickListener {
    private RingtoneEditActivity activity;

    public ErrorDismissListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
