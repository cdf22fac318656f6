package unnamed;

import android.view.View;

/**
 * Delete button of a number list row: removes the number from the list of the current mode.
 */
final class IgnoreDeleteClickListener implements View.OnClickListener {
    private IgnoreListAdapter adapter;
    private String phone;

    IgnoreDeleteClickListener(IgnoreListAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.remove(this.phone);
    }
}
