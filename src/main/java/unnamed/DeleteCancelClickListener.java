/*
 * Cancel handler for the delete-record dialog: it only dismisses the dialog stored on the owning
 * playback activity.
 */
package unnamed;

import android.view.View;

final class DeleteCancelClickListener implements View.OnClickListener
{
    private DeleteRecordDialogListener owner;

    DeleteCancelClickListener(DeleteRecordDialogListener dialogListener)
    {
        this.owner = dialogListener;
    }

    public final void onClick(View view)
    {
        owner.activity.dialog.dismiss();
    }
}
