package unnamed;

import android.view.View;

/**
 * Adds the tapped call log entry's number to the list of the current mode, refreshes the shown
 * list and closes the call history dialog.
 */
final class ListItemClickListener implements View.OnClickListener {
    private BlackAndWhiteListAdapter adapter;
    private CallLogEntry entry;

    ListItemClickListener(BlackAndWhiteListAdapter adapter, CallLogEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.activity.excludeMode) {
            CallDatabase.getInstance(this.adapter.activity).addExcludedPhone(this.entry.number);
        } else {
            CallDatabase.getInstance(this.adapter.activity).addOnlyRecordPhone(this.entry.number);
        }
        this.adapter.activity.ignoreAdapter.refresh();
        this.adapter.activity.callHistoryDialog.dismiss();
    }
}
