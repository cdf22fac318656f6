/*
 * Draws each year entry in a YearPickerView's list. getView takes the text view ArrayAdapter
 * builds and applies the picker's background, circle and text colours. It turns the circle on only
 * for the year matching the controller's selected day and records that view as the picker's
 * selected view. The picker's values are read through static helpers that take the picker as an
 * argument.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.codetroopers.betterpickers.calendardatepicker.TextViewWithCircularIndicator;
import com.codetroopers.betterpickers.calendardatepicker.YearPickerView;

import java.util.List;

public final class YearAdapter extends ArrayAdapter<String> {
    private YearPickerView yearPicker;

    public YearAdapter(final YearPickerView yearPicker, final Context context, final int resource, final List objects) {
        super(context, resource, objects);
        this.yearPicker = yearPicker;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // The cast requires the resource layout to inflate a TextViewWithCircularIndicator.
        final TextViewWithCircularIndicator textViewWithCircularIndicator = (TextViewWithCircularIndicator) super.getView(position, convertView, parent);
        textViewWithCircularIndicator.requestLayout();
        final int year = YearPickerView.getYearFromTextView(this.yearPicker, (TextView) textViewWithCircularIndicator);
        textViewWithCircularIndicator.setBackgroundColor(YearPickerView.getBackgroundColor(this.yearPicker));
        textViewWithCircularIndicator.setCircleColor(YearPickerView.getCircleColor(this.yearPicker));
        textViewWithCircularIndicator.setTextColor(YearPickerView.getTextColor(this.yearPicker));
        // drawCircle is set on every call because a reused convertView may have shown another year
        // before.
        textViewWithCircularIndicator.drawCircle = (YearPickerView.getController(this.yearPicker).getSelectedDay().year == year);
        if (textViewWithCircularIndicator.drawCircle) {
            YearPickerView.setSelectedView(this.yearPicker, textViewWithCircularIndicator);
        }
        return textViewWithCircularIndicator;
    }
}
