package unnamed;

import android.view.View;

import com.alrolio.amin.BlackAndWhiteListActivity;

/**
 * Closes the menu and shows the existing list dialog at 90% screen width.
 */
public final class BlackAndWhiteShowDialogClickListener implements View.OnClickListener {
    private BlackAndWhiteListActivity activity;

    public BlackAndWhiteShowDialogClickListener(BlackAndWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.menuDialog.dismiss();
        if (this.activity.listDialog != null) {
            // Never true inside the outer non-null check, so this reload never runs.
            if (this.activity.listDialog == null) {
                try {
                    this.activity.blackWhiteList = this.activity.dataSource.load().getList();
                } catch (Exception ignored) {
                }
                BlackAndWhiteListActivity.createListDialog(this.activity);
            }
            int width = (int) (((double) this.activity.getResources().getDisplayMetrics().widthPixels) * 0.9d);
            // Layout is set after show, once the dialog window exists.
            this.activity.listDialog.show();
            this.activity.listDialog.getWindow().setLayout(width, -2);
        }
    }
}
