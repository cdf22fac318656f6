/*
 * Builds and shows a custom delete-confirmation dialog on the playback screen. The dialog is
 * inflated from a layout and its texts and fonts are set. Its OK and cancel buttons go to
 * DeleteConfirmClickListener and DeleteCancelClickListener, which reach back through this object's
 * activity field. The created dialog is stored on the activity so those two listeners can dismiss
 * it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrolio.amin.PlayFileRecoderActivity;
import com.alrolio.amin.R;

public final class DeleteRecordDialogListener implements View.OnClickListener
{
    /**
     * Package-visible so the two button listeners can reach the activity's context, dialog and
     * current record.
     */
    final PlayFileRecoderActivity activity;

    public DeleteRecordDialogListener(PlayFileRecoderActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        // The cast requires the activity's context field to be an Activity and not an application
        // context.
        LayoutInflater inflater = ((Activity)activity.context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_delete_dialog, null);
        TextView titleView = (TextView)dialogView.findViewById(R.id.title_dialog);
        TextView messageView = (TextView)dialogView.findViewById(R.id.mess_dialog);
        titleView.setTypeface(PlayFileRecoderActivity.mediumTypeface);
        messageView.setTypeface(PlayFileRecoderActivity.regularTypeface);
        titleView.setText(activity.context.getString(R.string.delete_record_title));
        messageView.setText(activity.context.getString(R.string.delete_record_content));
        TextView okButton = (TextView)dialogView.findViewById(R.id.btn_ok_dialog);
        okButton.setTypeface(PlayFileRecoderActivity.regularTypeface);
        TextView cancelButton = (TextView)dialogView.findViewById(R.id.btn_cancel_dialog);
        cancelButton.setTypeface(PlayFileRecoderActivity.regularTypeface);
        okButton.setOnClickListener(new DeleteConfirmClickListener(this));
        cancelButton.setOnClickListener(new DeleteCancelClickListener(this));
        builder.setView(dialogView);
        activity.dialog = builder.create();
        // A transparent window background leaves only the inflated layout's own background
        // visible, without the default dialog frame.
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog spans 90% of the screen width
        int dialogWidth = (int)(activity.context.getResources().getDisplayMetrics().widthPixels * 0.9);
        // The window size is set only after show(); before that the dialog's window layout is not
        // yet applied, so an earlier setLayout would be overridden. Width is 90% of the screen
        // (1080 px gives 972).
        activity.dialog.show();
        activity.dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
