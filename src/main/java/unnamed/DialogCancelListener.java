package unnamed;

import android.view.View;

/**
 * Cancel in the row popup's delete dialog.
 */
final class DialogCancelListener implements View.OnClickListener
{
    private CallListAdapter adapter;

    DialogCancelListener(CallListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        adapter.dialog.dismiss();
    }
}
