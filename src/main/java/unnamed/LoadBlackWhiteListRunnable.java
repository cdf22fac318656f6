/*
 * Loads the call history into the activity's callHistory field on whatever thread runs it; if the
 * history dialog has not been built yet, it posts RefreshListRunnable to the UI thread to build
 * it.
 */
package unnamed;

import com.alrolio.amin.BlackAndWhiteListActivity;

public final class LoadBlackWhiteListRunnable implements Runnable {
    final BlackAndWhiteListActivity activity;

    public LoadBlackWhiteListRunnable(BlackAndWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            this.activity.callHistory = this.activity.callHistoryLoader.getCallLogs().getList();
            if (this.activity.callHistoryDialog == null) {
                BlackAndWhiteListActivity.instance.runOnUiThread(new RefreshListRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
