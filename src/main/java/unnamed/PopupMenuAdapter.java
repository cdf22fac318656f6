/*
 * Turns each popup-menu entry into a TextView row. Each row has the shared light font, the label
 * for its position, that position as its tag and the matching icon drawn at its left edge. Labels
 * and icons are parallel lists indexed by the same position. getItem returns the label string
 * rather than an adapter object.
 */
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

public final class PopupMenuAdapter extends ArrayAdapter
{
    private PopupMenu menu;
    private int itemLayoutResId;
    private List<String> items;
    private List<Integer> icons;
    
    public PopupMenuAdapter(final PopupMenu menu, final Context context, final int itemLayoutResId, List<String> items, final List<Integer> icons) {
        super(context, R.layout.custom_popup_menu_item, items);
        // The fixed item layout is stored here; the itemLayoutResId argument does not affect which
        // layout rows use.
        this.itemLayoutResId = R.layout.custom_popup_menu_item;
        this.menu = menu;
        this.items = items;
        this.icons = icons;
    }
    
    @Override
    public final Object getItem(final int position) {
        return this.getItemText(position);
    }
    
    private String getItemText(final int position) {
        // Returns null for a null list or a position outside 0..count−1, so getItem never throws
        // on a bad index.
        return (this.items != null && position >= 0 && position < this.getCount()) ? this.items.get(position) : null;
    }
    
    @Override
    public final long getItemId(final int position) {
        return super.getItemId(position);
    }
    
    @Override
    public final int getCount() {
        // The count comes straight from the label list, so the icon list must hold at least as
        // many entries.
        return this.items.size();
    }
    
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        if (convertView == null) {
            convertView = inflater.inflate(this.itemLayoutResId, parent, false);
        }
        // The item layout's root must be a TextView, or this cast fails.
        final TextView textView = (TextView)convertView;
        textView.setTypeface(MainActivity.fontLight);
        textView.setText(this.getItemText(position));
        // The tag carries the row position, so click handlers can read which entry was chosen from
        // the view alone.
        textView.setTag(position);
        textView.setPadding(17, 17, 17, 17);
        // The icon list holds drawable resource ids; the 0 arguments leave the top, right and
        // bottom drawables empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(this.icons.get(position), 0, 0, 0);
        textView.setCompoundDrawablePadding(20);
        return textView;
    }
}
