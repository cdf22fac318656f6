/*
 * Hides the scroller when run. ScrollerScrollListener posts it after scrolling goes idle and
 * removes it when a drag starts.
 */
package unnamed;

import com.alrolio.amin.utils.FastScroller;

public final class ScrollerHideRunnable implements Runnable
{
    private FastScroller scroller;
    
    public ScrollerHideRunnable(FastScroller scroller) {
        this.scroller = scroller;
    }
    
    @Override
    public final void run() {
        FastScroller.hide(this.scroller);
    }
}
