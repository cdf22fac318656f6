/*
 * List adapter for the number list screen: each row shows one CallLogEntry's number in the name
 * field with a contact picture, and a tap on the row goes to ListItemClickListener for that entry.
 * Rows are looked up by position in the list given at construction, and item ids are simply the
 * positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolio.amin.BlackAndWhiteListActivity;
import com.alrolio.amin.R;

import java.util.List;

public final class BlackAndWhiteListAdapter extends BaseAdapter {
    Context context;
    final BlackAndWhiteListActivity activity;
    /**
     * Kept as the caller's list, not a copy; getCount and getView read it on each call.
     */
    private List<CallLogEntry> items;
    private ListItemHolder holder;

    public BlackAndWhiteListAdapter(BlackAndWhiteListActivity activity, Context context, List<CallLogEntry> items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    private CallLogEntry getEntry(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated from list_ignore_item on every call, so the view passed in for reuse
        // is replaced rather than kept.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.list_ignore_item, null);
        if (convertView == null) {
            this.holder = new ListItemHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_call_item, null);
            TextView tv_name = convertView.findViewById(R.id.tv_name);
            tv_name.setTypeface(BlackAndWhiteListActivity.mediumFont);
            convertView.findViewById(R.id.tv_number);
            tv_name.setTypeface(BlackAndWhiteListActivity.regularFont);
            convertView.setTag(this.holder);
        } else {
            this.holder = (ListItemHolder) convertView.getTag();
        }
        CallLogEntry item = getEntry(position);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_number = convertView.findViewById(R.id.tv_number);
        ImageView img_contactIC = convertView.findViewById(R.id.contact_ic);
        // The delete area is hidden and the number field is filled but also hidden, so each row
        // shows the number once, in the name field.
        convertView.findViewById(R.id.ll_dell).setVisibility(View.GONE);
        tv_number.setText(item.number);
        String name = item.name;
        tv_number.setVisibility(View.GONE);
        tv_name.setText(item.number);
        // The picture comes from AdConfig.getContactImage, looked up by the entry's number.
        img_contactIC.setImageBitmap(AdConfig.getContactImage(this.context, item.number, false));
        convertView.setOnClickListener(new ListItemClickListener(this, item));
        return convertView;
    }

    @Override
    public final Object getItem(int position) {
        return this.getEntry(position);
    }
}
