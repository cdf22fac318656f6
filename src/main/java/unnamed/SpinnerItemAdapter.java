/*
 * Adapter for a settings spinner over a list of strings. getView builds the closed spinner's text
 * view with a drop-down arrow and records its position as the selection. getDropDownView renders
 * each list row with a toggle that is checked only for that recorded position. The arrow's height
 * comes from TextHeightDrawable, and a SpinnerLayoutChangeListener is given both the text view and
 * the drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alrolio.amin.R;
import com.alrolio.amin.SettingActivity;

import java.util.ArrayList;

public final class SpinnerItemAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * This is the position last shown by getView. It starts at 0, so the first row is marked
     * before getView has ever been called.
     */
    private int selected = 0;

    private final Context context;

    private SettingActivity activity;

    private LayoutInflater inflater;
    private ArrayList<String> items;

    public SpinnerItemAdapter(SettingActivity activity, Context context,
                              ArrayList items) {
        this.activity = activity;
        // The list passed in is held directly, so later changes to it show up on the next getCount
        // or getItem call.
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {

        // The typeface and padding are applied only when a row is newly inflated; recycled rows
        // keep what they were given when created.
        if (convertView == null) {

            convertView = this.inflater.inflate(R.layout.blacklist_spiner_item, null);

            final TextView textViewBlacklist =
                    (TextView) convertView.findViewById(R.id.tv_spiner);
            textViewBlacklist.setTypeface(SettingActivity.regularTypeface);
            textViewBlacklist.setPadding(20, 0, 5, 0);
        }

        final TextView textView = (TextView) convertView.findViewById(R.id.tv_spiner);
        textView.setText(items.get(position));

        final ToggleButton toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_spiner);

        // Every row's toggle is set explicitly, because a recycled row may still carry the checked
        // state of another position.
        if (this.selected == position) {
            toggleButton.setChecked(true);
        } else {
            toggleButton.setChecked(false);
        }

        return convertView;
    }

    @Override
    public View getView(int position, final View oldView, final ViewGroup parent) {

        TextView text;
        // Recording the selection here is how the drop-down learns which row to mark. It relies on
        // the spinner calling getView for the current item.
        this.selected = position;

        if (oldView != null) {
            // A reused view is taken to be the TextView built below, so only its text is updated.
            text = (TextView) oldView;
            text.setText(items.get(position));
        } else {
            text = new TextView(this.context);
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            text.setPadding(20, 0, 0, 0);
            text.setTextSize(16.5f);
            text.setText(items.get(position));
            text.setTextColor(this.context.getResources().getColor(R.color.black));
            text.setBackgroundResource(R.drawable.border_spiner_item);
            text.setTypeface(SettingActivity.regularTypeface);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_drop_down_type);
            final ScaleDrawable sd = new TextHeightDrawable(this, drawable, Gravity.CENTER, 1.0f, 1.0f, text);
            // At level 10000 the ScaleDrawable draws at full size; at the default level of 0 it
            // would draw nothing.
            sd.setLevel(10000);

            text.setCompoundDrawablesWithIntrinsicBounds(null, null, sd, null);
            text.addOnLayoutChangeListener(new SpinnerLayoutChangeListener(this, text, sd));
        }

        return text;
    }

}
