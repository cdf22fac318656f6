// Stand-in for the betterpickers date-picker library (com.codetroopers.betterpickers), holding only the
// members that unnamed.SimpleMonthAdapter, YearAdapter, YearScrollRunnable and DayClickListener use.
package com.codetroopers.betterpickers.calendardatepicker;

import android.content.Context;

public class SimpleMonthView extends MonthView {

    public SimpleMonthView(Context context) {
        super(context);
    }
}
