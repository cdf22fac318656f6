package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.alrolio.amin.BlackAndWhiteListActivity;

/**
 * Closes the menu and shows the call history dialog at 90% screen width, building it first if
 * the background load has not.
 */
public final class BlackAndWhiteShowDialogClickListener implements View.OnClickListener {
    private BlackAndWhiteListActivity activity;

    public BlackAndWhiteShowDialogClickListener(BlackAndWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.menuDialog.dismiss();
            // Tapped before the background load finished: load here and build the dialog.
            if (this.activity.callHistoryDialog == null) {
                try {
                    this.activity.callHistory = this.activity.callHistoryLoader.getCallLogs().getList();
                } catch (Exception ignored) {
                }
                BlackAndWhiteListActivity.showCallHistoryDialog(this.activity);
            }
            int width = (int) (this.activity.getResources().getDisplayMetrics().widthPixels * 0.9d);
            // Layout is set after show, once the dialog window exists.
            this.activity.callHistoryDialog.show();
            this.activity.callHistoryDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
