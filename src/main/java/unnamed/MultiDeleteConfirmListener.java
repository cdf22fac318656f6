package unnamed;

import android.view.View;

/**
 * OK in the delete-several dialog: deletes every selected recording's file and row, leaves the
 * mode and reloads the lists.
 */
final class MultiDeleteConfirmListener implements View.OnClickListener
{
    private CallListAdapter adapter;

    MultiDeleteConfirmListener(CallListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        for (CallRecord call : adapter.selectedCalls)
        {
            AdConfig.deleteFile(call.link);
            CallDatabase.getInstance(adapter.activity).deleteCall(call);
        }
        adapter.dialog.dismiss();
        adapter.activity.cancelButton.performClick();
        new LoadCallGroupsTask(adapter.activity).execute();
    }
}
