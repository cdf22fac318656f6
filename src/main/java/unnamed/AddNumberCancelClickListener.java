/*
 * Cancel button of the add-number dialog: hides the soft keyboard, then closes the dialog without
 * saving anything, reaching the activity through the dialog listener that built it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class AddNumberCancelClickListener implements View.OnClickListener {
    private AddNumberDialogClickListener dialogListener;

    AddNumberCancelClickListener(AddNumberDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public final void onClick(View v) {
        ((InputMethodManager) this.dialogListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.dialogListener.activity.addNumberDialog.getCurrentFocus().getWindowToken(), 0);
        this.dialogListener.activity.addNumberDialog.dismiss();
    }
}
