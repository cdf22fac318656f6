/*
 * Wraps the spinner arrow in a ScaleDrawable whose reported height follows its text view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.widget.TextView;

final class TextHeightDrawable extends ScaleDrawable {

    private TextView textView;

    TextHeightDrawable(SpinnerItemAdapter spinnerItemAdapter, Drawable drawable, int gravity,
                       float scaleWidth, float scaleHeight, TextView text) {
        super(drawable, gravity, scaleWidth, scaleHeight);
        this.textView = text;
    }


    @Override
    public int getIntrinsicHeight() {
        // Before layout the text view's height is 0, so the wrapped drawable's own height is used.
        return Math.max(super.getIntrinsicHeight(), this.textView.getHeight());
    }
}
