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

import java.util.ArrayList;

/**
 * Rows of the number list: the excluded numbers when the activity is in exclude mode, else the
 * only-record numbers. Each row shows the contact name (the number itself when unknown), the
 * number, the contact image and a delete button; tapping the row calls callContact.
 */
public final class IgnoreListAdapter extends BaseAdapter {
    final BlackAndWhiteListActivity activity;
    private Context context;
    private ArrayList<String> phones;

    public IgnoreListAdapter(BlackAndWhiteListActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
        this.phones = load();
    }

    private ArrayList<String> load() {
        if (this.activity.excludeMode) {
            return CallDatabase.getInstance(this.context).getExcludedPhones();
        }
        return CallDatabase.getInstance(this.context).getOnlyRecordPhones();
    }

    /**
     * Re-reads the numbers from CallDatabase and redraws the list.
     */
    public final void refresh() {
        this.phones = load();
        notifyDataSetChanged();
    }

    final void remove(String phone) {
        if (this.activity.excludeMode) {
            CallDatabase.getInstance(this.context).removeExcludedPhone(phone);
        } else {
            CallDatabase.getInstance(this.context).removeOnlyRecordPhone(phone);
        }
        refresh();
    }

    @Override
    public final int getCount() {
        return this.phones.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.phones.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_ignore_item, parent, false);
        }
        String phone = this.phones.get(position);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_number = convertView.findViewById(R.id.tv_number);
        ImageView img_contactIC = convertView.findViewById(R.id.contact_ic);
        tv_name.setTypeface(BlackAndWhiteListActivity.mediumFont);
        tv_number.setTypeface(BlackAndWhiteListActivity.regularFont);
        String name = AdConfig.getContactName(this.context, phone);
        tv_name.setText(name);
        tv_number.setText(phone);
        // With no contact the name line already shows the number, so the number line is hidden.
        tv_number.setVisibility(name.equals(phone) ? View.GONE : View.VISIBLE);
        img_contactIC.setImageBitmap(AdConfig.getContactImage(this.context, phone, false));
        convertView.findViewById(R.id.ll_dell).setOnClickListener(new IgnoreDeleteClickListener(this, phone));
        convertView.setOnClickListener(new IgnoreCallClickListener(this, phone));
        return convertView;
    }
}
