/*
 * Opens the dialog for typing a phone number: closes the menu dialog, builds the add-number dialog
 * from a layout, stores it on the activity, wires its two buttons and shows it with the keyboard
 * raised. The stored addNumberDialog is what the cancel and confirm listeners later read to hide
 * the keyboard and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.alrolio.amin.BlackAndWhiteListActivity;
import com.alrolio.amin.R;

public final class AddNumberDialogClickListener implements View.OnClickListener {
    final BlackAndWhiteListActivity activity;

    public AddNumberDialogClickListener(BlackAndWhiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.menuDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_add_black_white_number, null);
        builder.setView(view);
        // Stored on the activity before the buttons are wired, since both button listeners reach
        // the dialog through this field.
        this.activity.addNumberDialog = builder.create();
        // The transparent window background leaves only the inflated layout's own drawing visible.
        this.activity.addNumberDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 90% of the screen, e.g. 1080 px gives 972.
        this.activity.addNumberDialog.getWindow().setLayout((int) (this.activity.getResources().getDisplayMetrics().widthPixels * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close it, so the dialog's buttons are the on-screen way out.
        this.activity.addNumberDialog.setCanceledOnTouchOutside(false);
        AppCompatEditText addNumber = view.findViewById(R.id.edt_add_number);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnAdd = view.findViewById(R.id.btn_add);
        ((TextView) view.findViewById(R.id.title_dialog)).setTypeface(BlackAndWhiteListActivity.mediumFont);
        addNumber.setTypeface(BlackAndWhiteListActivity.regularFont);
        btnCancel.setTypeface(BlackAndWhiteListActivity.regularFont);
        btnAdd.setTypeface(BlackAndWhiteListActivity.regularFont);
        btnCancel.setOnClickListener(new AddNumberCancelClickListener(this));
        btnAdd.setOnClickListener(new AddNumberConfirmClickListener(this, addNumber));
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        this.activity.addNumberDialog.show();
    }
}
