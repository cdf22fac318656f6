/*
 * Ends a fade-out by clearing the scroller's fading-out flag, then invalidates it so the next
 * frame draws the settled state.
 */
package unnamed;

import com.alrolio.amin.utils.FastScroller;

public final class ScrollerFadeOutListener extends AnimationListener
{
    private FastScroller scroller;
    
    public ScrollerFadeOutListener(final FastScroller scroller) {
        this.scroller = scroller;
    }
    
    @Override
    public final void onAnimationEnd(final AnimationEvent animationEvent) {
        FastScroller.setFadingOut(this.scroller, false);
        this.scroller.invalidate();
    }
}
