/*
 * Runs on the UI thread after the loader finishes, building the call history dialog for the
 * activity held by the loader task.
 */
package unnamed;

import com.alrolio.amin.BlackAndWhiteListActivity;

final class RefreshListRunnable implements Runnable {
    private LoadBlackWhiteListRunnable task;

    RefreshListRunnable(LoadBlackWhiteListRunnable listRunnable) {
        this.task = listRunnable;
    }

    @Override
    public final void run() {
        BlackAndWhiteListActivity.showCallHistoryDialog(this.task.activity);
    }
}
