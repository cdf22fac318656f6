/*
 * Plugs the simple month view into the calendar date picker's month adapter. Construction is
 * handed straight to MonthAdapter, and createMonthView returns a new view on every call.
 */
package unnamed;

import android.content.Context;

import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.calendardatepicker.MonthView;
import com.codetroopers.betterpickers.calendardatepicker.SimpleMonthView;

/**
 * Uses the {@link SimpleMonthView} implementation of {@link MonthView}.
 */
public final class SimpleMonthAdapter extends MonthAdapter
{
    public SimpleMonthAdapter(final Context context, final DatePickerController datePickerController) {
        super(context, datePickerController);
    }

    @Override
    public final MonthView createMonthView(final Context context) {
        return new SimpleMonthView(context);
    }
}
