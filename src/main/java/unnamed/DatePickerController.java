package unnamed;

import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

/**
 * Gives the date pickers the selected day.
 */
public interface DatePickerController {

    MonthAdapter.CalendarDay getSelectedDay();
}
