/*
 * Background loader that decodes the activity's audio file into an Encoder and reports progress
 * through the given callback. Whatever the outcome, it stores the result in the activity (null on
 * failure), dismisses the progress dialog, and posts a LoadResultRunnable to the UI thread
 * carrying the exception, or null on success.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

public final class SoundFileLoadThread extends Thread {
    private RingtoneEditActivity activity;
    private LoadCallback callback;

    public SoundFileLoadThread(RingtoneEditActivity activity, LoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Reads the sound file, then hands the result to the UI thread.
     */
    @Override
    public final void run() {
        Encoder soundFile = null;
        Exception error = null;
        try {
            soundFile = Encoder.create(RingtoneEditActivity.getAudioFile(activity).getAbsolutePath(), callback);
        } catch (Exception e) {
            error = e;
        }
        RingtoneEditActivity.setSoundFile(activity, soundFile);
        RingtoneEditActivity.getProgressDialog(activity).dismiss();
        RingtoneEditActivity.getUiHandler(activity).post(new LoadResultRunnable(activity, error));
    }
}
