package unnamed;

import android.view.View;

import com.alrolio.amin.BlackAndWhiteListActivity;

/**
 * Tap on a number list row: opens the number's contact through callContact.
 */
final class IgnoreCallClickListener implements View.OnClickListener {
    private IgnoreListAdapter adapter;
    private String phone;

    IgnoreCallClickListener(IgnoreListAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        BlackAndWhiteListActivity.callContact(this.adapter.activity, this.phone);
    }
}
