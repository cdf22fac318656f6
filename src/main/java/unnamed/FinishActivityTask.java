/*
 * Timer task that finishes a SavingConfigActivity when it fires. If the first finish throws, it
 * sleeps 500 ms and calls finish once more, then prints the first exception; an interrupted sleep
 * skips the second call.
 */
package unnamed;

import com.banana.lib.SavingConfigActivity;

import java.util.TimerTask;

public final class FinishActivityTask extends TimerTask {
    private SavingConfigActivity activity;

    public FinishActivityTask(SavingConfigActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            this.activity.finish();
        } catch (Exception e) {
            // retry once after a short pause
            try {
                Thread.sleep(500);
                this.activity.finish();
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
