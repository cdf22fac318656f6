/*
 * Ends a fade-in by clearing the scroller's fading-in flag, then invalidates it so the next frame
 * draws the settled state.
 */
package unnamed;

import com.alrolio.amin.utils.FastScroller;

public final class ScrollerFadeInListener extends AnimationListener
{
    private FastScroller scroller;
    
    public ScrollerFadeInListener(final FastScroller scroller) {
        this.scroller = scroller;
    }
    
    @Override
    public final void onAnimationEnd(final AnimationEvent animationEvent) {
        FastScroller.setFadingIn(this.scroller, false);
        this.scroller.invalidate();
    }
}
