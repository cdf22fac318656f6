/*
 * Copies each animated Float value into the scroller's animated offset and invalidates, so every
 * animation step redraws. A non-Float event value fails the cast.
 */
package unnamed;

import com.alrolio.amin.utils.FastScroller;

public final class ScrollerOffsetListener implements ValueListener
{
    private FastScroller scroller;
    
    public ScrollerOffsetListener(final FastScroller scroller) {
        this.scroller = scroller;
    }
    
    @Override
    public final void onValueChanged(final ValueEvent valueEvent) {
        FastScroller.setAnimatedOffset(this.scroller, ((Float) valueEvent.getValue()).floatValue());
        this.scroller.invalidate();
    }
}
