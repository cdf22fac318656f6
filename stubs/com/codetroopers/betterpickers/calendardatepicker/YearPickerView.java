// Stand-in for the betterpickers date-picker library (com.codetroopers.betterpickers), holding only the
// members that unnamed.SimpleMonthAdapter, YearAdapter, YearScrollRunnable and DayClickListener use.
package com.codetroopers.betterpickers.calendardatepicker;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.DatePickerController;

public class YearPickerView extends ListView {

    private final DatePickerController controller;
    private int backgroundColor = Color.TRANSPARENT;
    private int circleColor = Color.BLUE;
    private int textColor = Color.BLACK;
    private TextViewWithCircularIndicator selectedView;

    public YearPickerView(Context context, DatePickerController controller) {
        super(context);
        this.controller = controller;
    }

    /** The year a row shows. */
    public static int getYearFromTextView(YearPickerView view, TextView row) {
        return Integer.parseInt(row.getText().toString());
    }

    public static int getBackgroundColor(YearPickerView view) {
        return view.backgroundColor;
    }

    public static int getCircleColor(YearPickerView view) {
        return view.circleColor;
    }

    public static int getTextColor(YearPickerView view) {
        return view.textColor;
    }

    public static DatePickerController getController(YearPickerView view) {
        return view.controller;
    }

    /** Keeps the row of the selected year. */
    public static void setSelectedView(YearPickerView view, TextViewWithCircularIndicator row) {
        view.selectedView = row;
    }
}
