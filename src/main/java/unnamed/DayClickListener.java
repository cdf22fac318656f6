/*
 * Declares the callback for a day tapped in a calendar month view.
 */
package unnamed;

import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

public interface DayClickListener {
    void onDayClick(MonthAdapter.CalendarDay day);
}
