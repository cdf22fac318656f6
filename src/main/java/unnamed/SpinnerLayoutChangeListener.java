package unnamed;

import android.graphics.drawable.ScaleDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Sets the spinner arrow again once the row's height is known or changes, so its bounds follow
 * the row height (see TextHeightDrawable).
 */
final class SpinnerLayoutChangeListener implements View.OnLayoutChangeListener {

    private TextView text;
    private ScaleDrawable drawable;

    SpinnerLayoutChangeListener(SpinnerItemAdapter adapter, TextView text, ScaleDrawable drawable) {
        this.text = text;
        this.drawable = drawable;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a new height changes the drawable's size; this also ends the relayout it causes.
        if (bottom - top != oldBottom - oldTop) {
            this.text.setCompoundDrawablesWithIntrinsicBounds(null, null, this.drawable, null);
        }
    }
}
