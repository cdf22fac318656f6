/*
 * Add button of the add-number dialog: saves the typed number into one of two phone lists in
 * CallDatabase, refreshes the shown list, then hides the keyboard and closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alrolio.amin.BlackAndWhiteListActivity;

final class AddNumberConfirmClickListener implements View.OnClickListener {
    private AddNumberDialogClickListener dialogListener;
    private AppCompatEditText text;

    AddNumberConfirmClickListener(AddNumberDialogClickListener dialogListener, AppCompatEditText text) {
        this.dialogListener = dialogListener;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // matches("") is true only for an empty string, so empty input saves nothing, yet the
        // keyboard is still hidden and the dialog still closes.
        if (!this.text.getText().toString().matches("")) {
            // excludeMode picks the list: true adds the number to the excluded phones, false to
            // the only-record phones.
            if (this.dialogListener.activity.excludeMode) {
                CallDatabase.getInstance(BlackAndWhiteListActivity.getSelf(this.dialogListener.activity)).addExcludedPhone(text.getText().toString());
            } else {
                CallDatabase.getInstance(BlackAndWhiteListActivity.getSelf(this.dialogListener.activity)).addOnlyRecordPhone(text.getText().toString());
            }
            // Refresh runs only after a save, so the shown list holds the new number.
            this.dialogListener.activity.ignoreAdapter.refresh();
        }
        ((InputMethodManager) this.dialogListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.dialogListener.activity.addNumberDialog.getCurrentFocus().getWindowToken(), 0);
        this.dialogListener.activity.addNumberDialog.dismiss();
    }
}
