/*
 * Click handler on the list screen's menu dialog; the picker is started through a static helper on
 * BlackAndWhiteListActivity for the stored activity, before the menu is dismissed.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.BlackAndWhiteListActivity;

/**
 * Opens the contact picker, then closes the menu dialog.
 */
public final class BlackAndWhitePickContactClickListener implements View.OnClickListener {
    private BlackAndWhiteListActivity activity;

    public BlackAndWhitePickContactClickListener(BlackAndWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BlackAndWhiteListActivity.pickContact(this.activity);
        this.activity.menuDialog.dismiss();
    }
}
