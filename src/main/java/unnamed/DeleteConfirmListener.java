package unnamed;

import android.view.View;

/**
 * OK in the row popup's delete dialog: deletes the recording's file and row and reloads the lists.
 */
final class DeleteConfirmListener implements View.OnClickListener
{
    private CallListAdapter adapter;
    private CallRecord call;

    DeleteConfirmListener(CallListAdapter adapter, CallRecord call)
    {
        this.adapter = adapter;
        this.call = call;
    }

    public final void onClick(View view)
    {
        AdConfig.deleteFile(call.link);
        CallDatabase.getInstance(adapter.activity).deleteCall(call);
        adapter.dialog.dismiss();
        new LoadCallGroupsTask(adapter.activity).execute();
    }
}
