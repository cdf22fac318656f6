/*
 * Closes the adapter's dialog without deleting anything, and the selection is left as it is.
 */
package unnamed;

import android.view.View;

/**
 * Cancel in the delete-several dialog.
 */
final class MultiDeleteCancelListener implements View.OnClickListener
{
    private CallListAdapter adapter;

    MultiDeleteCancelListener(CallListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        adapter.dialog.dismiss();
    }
}
