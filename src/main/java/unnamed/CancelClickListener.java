/*
 * Cancel handler for the save dialog: it hides the soft keyboard and then dismisses the dialog
 * without sending the reply message.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CancelClickListener implements View.OnClickListener {
    private FileSaveDialog dialog;

    CancelClickListener(FileSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager)dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The clicked button's window token picks the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        dialog.dismiss();  
    }
}
