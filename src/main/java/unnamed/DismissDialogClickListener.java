/*
 * Dialog button handler that only dismisses the dialog it is attached to; the activity given to
 * the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.alrolio.amin.PlayFileRecoderActivity;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(PlayFileRecoderActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
