/*
 * Scrolls a YearPickerView so the given position sits offset pixels below its top, then requests a
 * layout so the list redraws there. It is a Runnable for use wherever one is expected.
 */
package unnamed;

import com.codetroopers.betterpickers.calendardatepicker.YearPickerView;

public final class YearScrollRunnable implements Runnable {
    private int offset;
    private int position;
    private YearPickerView yearPicker;

    public YearScrollRunnable(final YearPickerView yearPicker, final int position, final int offset) {
        this.yearPicker = yearPicker;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        this.yearPicker.setSelectionFromTop(this.position, this.offset);
        this.yearPicker.requestLayout();
    }
}
