/*
 * Save handler: it puts the entered name and the chosen type into the dialog's reply message,
 * sends it, hides the keyboard and closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ConfirmClickListener implements View.OnClickListener {
    private FileSaveDialog dialog;

    ConfirmClickListener(FileSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // obj gets the field's Editable, and arg1 gets the spinner position from 0 to 3, in the
        // order FileSaveDialog builds typeNames.
        dialog.replyMessage.obj = dialog.fileNameEdit.getText();
        dialog.replyMessage.arg1 = dialog.typeSpinner.getSelectedItemPosition();
        // The message goes to the handler it was obtained for.
        dialog.replyMessage.sendToTarget();
        InputMethodManager imm = (InputMethodManager)dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        dialog.dismiss();  
    }
}
