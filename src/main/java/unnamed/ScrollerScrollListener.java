/*
 * Keeps a fast scroller in step with a RecyclerView. Scroll-state changes decide whether the
 * scroller is deactivated, hidden after a delay or shown. Scroll events feed it a 0..1 progress
 * while it is active and not being dragged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.alrolio.amin.utils.FastScroller;

public final class ScrollerScrollListener extends RecyclerView.OnScrollListener
{
    private FastScroller scroller;
    
    public ScrollerScrollListener(final FastScroller scroller) {
        this.scroller = scroller;
    }
    
    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        final int childCount = view.getChildCount();
        // Deactivates when the list holds fewer than two screens of items. Example: 15 items with
        // 10 visible children gives 1.5, so it deactivates.
        if (view.getAdapter().getItemCount() / (float)childCount < 2.0f) {
            FastScroller.setActive(this.scroller, false);
        }
        else if (newState == RecyclerView.SCROLL_STATE_IDLE && !FastScroller.isDragging(this.scroller)) {
            // Hides 1.5 s after scrolling stops; a drag starting before then removes this pending
            // hide.
            this.scroller.postDelayed(FastScroller.getHideRunnable(this.scroller), 1500L);
        }
        else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.scroller.removeCallbacks(FastScroller.getHideRunnable(this.scroller));
            if (!FastScroller.isVisible(this.scroller)) {
                FastScroller.show(this.scroller);
            }
        }
    }
    
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!FastScroller.isDragging(this.scroller) && FastScroller.isActive(this.scroller)) {
            final int extent = recyclerView.computeVerticalScrollExtent();
            final int offset = recyclerView.computeVerticalScrollOffset();
            // Progress is the offset over the scrollable distance. Example: offset 300, range 1000
            // and extent 400 give 300 / 600 = 0.5.
            FastScroller.setScrollProgress(this.scroller, offset / (float)(recyclerView.computeVerticalScrollRange() - extent));
        }
    }
}
