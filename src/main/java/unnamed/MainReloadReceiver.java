package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.amin.MainActivity;

/**
 * Reloads the four lists when a recording is added or changed (local RELOAD_DATA_ACTION).
 */
public final class MainReloadReceiver extends BroadcastReceiver {
    private MainActivity activity;

    public MainReloadReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        new LoadCallGroupsTask(this.activity).execute();
    }
}
