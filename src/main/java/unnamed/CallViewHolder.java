/*
 * Looks up each view of a call row once, so the adapter can bind rows without repeated
 * findViewById calls. It also sets the medium font on the name and the regular font on the date
 * and duration.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

/**
 * One row of list_call_item.
 */
public final class CallViewHolder extends RecyclerView.ViewHolder {
    ImageView typeIcon;
    View importantButton;
    ImageView importantIcon;
    View menuButton;
    CheckBox checkBox;
    TextView nameText;
    TextView dateText;
    TextView durationText;
    View itemLayout;

    public CallViewHolder(CallListAdapter adapter, View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.item_layout);
        typeIcon = (ImageView) itemView.findViewById(R.id.img_call_type);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        dateText = (TextView) itemView.findViewById(R.id.tv_date);
        durationText = (TextView) itemView.findViewById(R.id.tv_duration);
        importantButton = itemView.findViewById(R.id.btn_important);
        importantIcon = (ImageView) itemView.findViewById(R.id.img_important);
        menuButton = itemView.findViewById(R.id.btn_menu);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_select);
        // Taps go to the row, whose listener keeps the selection and the box in step.
        checkBox.setClickable(false);
        // The box is not focusable either, so focus and key presses go to the row rather than the
        // box.
        checkBox.setFocusable(false);
        // The fonts are read from MainActivity's static fields when the holder is built, so they
        // must be set before the list creates rows for the rows to use them.
        nameText.setTypeface(MainActivity.fontMedium);
        dateText.setTypeface(MainActivity.fontRegular);
        durationText.setTypeface(MainActivity.fontRegular);
    }
}
