/*
 * Background worker that writes the edited audio to outPath and reports back through the
 * activity's UI handler. The activity's current sound file does the writing. On success a
 * SaveDoneRunnable receives the title, path, file and duration. On any exception the output file
 * is deleted and a SaveFailureRunnable receives the error.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.RingtoneEditActivity;

import java.io.File;

public final class SaveThread extends Thread {
    private RingtoneEditActivity activity;
    private int editMode;
    private String outPath;
    private int startFrame;
    private int endFrame;
    private int secondStartFrame;
    private int secondEndFrame;
    private CharSequence title;
    private int duration;

    public SaveThread(RingtoneEditActivity activity, int editMode, String outPath, int startFrame, int endFrame, int secondStartFrame,
            int secondEndFrame, CharSequence title, int duration) {
        this.activity = activity;
        this.editMode = editMode;
        this.outPath = outPath;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.secondStartFrame = secondStartFrame;
        this.secondEndFrame = secondEndFrame;
        this.title = title;
        this.duration = duration;
    }

    /**
     * Writes the chosen frame ranges; mode 0 writes one range, modes 1 and 2 two.
     */
    @Override
    public final void run() {
        File outFile = new File(outPath);
        try {
            Encoder soundFile = RingtoneEditActivity.getSoundFile(activity);
            if (editMode == 0) {
                // Lengths are passed, not end frames: start 100 and end 250 write 150 frames.
                soundFile.writeFile(outFile, startFrame, endFrame - startFrame);
            } else {
                // Every non-zero mode takes this branch, not only modes 1 and 2.
                soundFile.writeFile(outFile, startFrame, endFrame - startFrame, secondStartFrame,
                        secondEndFrame - secondStartFrame);
            }
            RingtoneEditActivity.getUiHandler(activity).post(new SaveDoneRunnable(activity, title, outPath, outFile, duration));
        } catch (Exception e) {
            // Removes whatever was written, so a failed save leaves no file at outPath.
            outFile.delete();
            RingtoneEditActivity.getUiHandler(activity).post(new SaveFailureRunnable(activity, e));
        }
    }
}
