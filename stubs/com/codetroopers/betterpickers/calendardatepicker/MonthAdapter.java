// Stand-in for the betterpickers date-picker library (com.codetroopers.betterpickers), holding only the
// members that unnamed.SimpleMonthAdapter, YearAdapter, YearScrollRunnable and DayClickListener use.
package com.codetroopers.betterpickers.calendardatepicker;

import android.content.Context;

import unnamed.DatePickerController;

public abstract class MonthAdapter {

    public MonthAdapter(Context context, DatePickerController controller) {
    }

    public abstract MonthView createMonthView(Context context);

    public static class CalendarDay {

        /** The year. */
        public int year;
    }
}
