/*
 * Confirm handler for the delete-record dialog: removes the current record from the call database,
 * deletes its file by link, then closes the dialog and leaves the playback screen.
 */
package unnamed;

import android.view.View;

import com.alrolio.amin.PlayFileRecoderActivity;

final class DeleteConfirmClickListener implements View.OnClickListener
{
    private DeleteRecordDialogListener owner;

    DeleteConfirmClickListener(DeleteRecordDialogListener dialogListener)
    {
        this.owner = dialogListener;
    }

    public final void onClick(View view)
    {
        CallDatabase.getInstance(owner.activity.context).deleteCall(PlayFileRecoderActivity.getCurrentRecord(owner.activity));
        AdConfig.deleteFile(PlayFileRecoderActivity.getCurrentRecord(owner.activity).link);
        owner.activity.dialog.dismiss();
        owner.activity.onBackPressed();
    }
}
