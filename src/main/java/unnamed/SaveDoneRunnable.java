/*
 * Finishes a save in the ringtone editor. It closes the progress dialog and hands the result to
 * afterSavingRingtone. If the output file still exists afterwards, it shows a success toast and
 * closes the editor.
 */
package unnamed;

import android.widget.Toast;

import com.alrolio.amin.R;
import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

import java.io.File;

public final class SaveDoneRunnable implements Runnable {
    private RingtoneEditActivity activity;
    private CharSequence title;
    private String outPath;
    private File outFile;
    private int duration;

    public SaveDoneRunnable(RingtoneEditActivity activity, CharSequence title, String outPath, File outFile, int duration) {
        this.activity = activity;
        this.title = title;
        this.outPath = outPath;
        this.outFile = outFile;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Dismissed first so the dialog is gone before the editor may finish below.
        RingtoneEditActivity.getProgressDialog(activity).dismiss();
        // Must run before the exists check, since it can delete the output file and so changes
        // which branch is taken.
        RingtoneEditActivity.afterSavingRingtone(activity, title, outPath, outFile, duration);
        // A file too small to keep was deleted and its message is shown; otherwise the editor is done.
        if (outFile.exists()) {
            Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
