// Stand-in for the betterpickers date-picker library (com.codetroopers.betterpickers), holding only the
// members that unnamed.SimpleMonthAdapter, YearAdapter, YearScrollRunnable and DayClickListener use.
package com.codetroopers.betterpickers.calendardatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithCircularIndicator extends TextView {

    /** Whether the circle is drawn. */
    public boolean drawCircle;
    private int circleColor;

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
