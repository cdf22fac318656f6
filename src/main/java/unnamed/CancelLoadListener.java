/*
 * Calls the editor's static clearLoading with false when the dialog it listens to is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class CancelLoadListener implements DialogInterface.OnCancelListener {
    private RingtoneEditActivity activity;

    public CancelLoadListener(RingtoneEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        RingtoneEditActivity.clearLoading(activity, false);
    }
}
