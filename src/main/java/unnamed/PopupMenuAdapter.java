package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;

import java.util.List;

/**
 * Rows show a label with a leading icon; icons must have at least as many entries as items.
 */
public final class PopupMenuAdapter extends ArrayAdapter
{
    private PopupMenu menu;
    private int itemLayoutResId;
    private List<String> items;
    private List<Integer> icons;
    
    public PopupMenuAdapter(final PopupMenu menu, final Context context, final int itemLayoutResId, List<String> items, final List<Integer> icons) {
        // The passed layout id is ignored; the item layout resource is always used.
        super(context, R.layout.custom_popup_menu_item, (List)items);
        this.itemLayoutResId = R.layout.custom_popup_menu_item;
        this.menu = menu;
        this.items = items;
        this.icons = icons;
    }
    
    @Override
    public final Object getItem(final int n) {
        return this.getItemText(n);
    }
    
    private String getItemText(final int n) {
        // Out-of-range positions or a null list give null instead of throwing.
        return (this.items != null && n >= 0 && n < this.getCount()) ? this.items.get(n) : null;
    }
    
    @Override
    public final long getItemId(final int n) {
        return super.getItemId(n);
    }
    
    @Override
    public final int getCount() {
        // Throws if items is null, despite the null check in getItemText.
        return this.items.size();
    }
    
    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final TextView textView = (TextView)inflate;
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        if (inflate == null) {
            // Recycled views are reused; the item layout root must be a TextView.
            inflate = (View)from.inflate(this.itemLayoutResId, viewGroup, false);
        }
        final TextView textView2 = (TextView)inflate;
        textView2.setTypeface(MainActivity.fontLight);
        textView2.setText((CharSequence)this.getItemText(n));
        // The position is stored as the tag so click handlers can read which row was chosen.
        textView2.setTag((Object)n);
        textView2.setPadding(17, 17, 17, 17);
        textView2.setCompoundDrawablesWithIntrinsicBounds((int)this.icons.get(n), 0, 0, 0);
        textView2.setCompoundDrawablePadding(20);
        return (View)textView2;
    }
}
