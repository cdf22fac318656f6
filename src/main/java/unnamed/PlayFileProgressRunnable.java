/*
 * Runnable whose every run calls PlayFileRecoderActivity.scheduleProgressUpdate for its stored
 * activity, on the thread that runs it.
 */
package unnamed;

import com.alrolio.amin.PlayFileRecoderActivity;

public final class PlayFileProgressRunnable implements Runnable {
    private PlayFileRecoderActivity activity;

    public PlayFileProgressRunnable(PlayFileRecoderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayFileRecoderActivity.scheduleProgressUpdate(this.activity);
    }
}
