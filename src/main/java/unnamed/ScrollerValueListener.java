/*
 * Copies each animated Float value into the scroller's animated value and invalidates, so every
 * animation step redraws.
 */
package unnamed;

import com.alrolio.amin.utils.FastScroller;

public final class ScrollerValueListener implements ValueListener
{
    private FastScroller scroller;
    
    public ScrollerValueListener(FastScroller scroller) {
        this.scroller = scroller;
    }
    
    @Override
    public final void onValueChanged(final ValueEvent valueEvent) {
        FastScroller.setAnimatedValue(this.scroller, ((Float) valueEvent.getValue()).floatValue());
        this.scroller.invalidate();
    }
}
