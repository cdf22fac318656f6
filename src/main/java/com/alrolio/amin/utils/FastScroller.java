/*
 * Draws a fading scroll thumb, and optionally a label bubble, at the right edge of an attached
 * RecyclerView, and turns a drag on that edge into a jump to the matching row. The static
 * accessors give the helper classes built with this view (scroll listener, hide runnable, fade and
 * value listeners) access to its private fields. show and hide each start two 200 ms animations at
 * once: one for opacity and one for horizontal slide. Call setRecyclerView before any touch and
 * setSectionIndexer before a drag, because scrollTo uses both unconditionally.
 */
package com.alrolio.amin.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AnimationEvent;
import unnamed.AnimationListener;
import unnamed.ScrollerFadeInListener;
import unnamed.ScrollerFadeOutListener;
import unnamed.ScrollerHideRunnable;
import unnamed.ScrollerOffsetListener;
import unnamed.ScrollerScrollListener;
import unnamed.ScrollerValueListener;
import unnamed.StringLabelProvider;
import unnamed.ValueEvent;
import unnamed.ValueListener;

/**
 * Scroll bar drawn over the list's right edge. Dragging its strip scrolls the list and, with the
 * bubble on, shows the label of the row reached. It fades in while the list scrolls and fades out
 * 1.5 s after it settles.
 */
public class FastScroller extends View {
    private RecyclerView recyclerView;
    private StringLabelProvider sectionIndexer;
    private boolean showBubble;
    /**
     * While false, onTouchEvent passes every event on and onDraw draws nothing; setRecyclerView
     * sets it back to true.
     */
    private boolean active = true;
    private boolean dragging;
    private boolean visible;
    private boolean fadingIn;
    private boolean fadingOut;
    /**
     * Fraction from 0 to 1 that places the thumb's top between the view's top and its height minus
     * the thumb height.
     */
    private float scrollProgress;
    /**
     * Opacity factor: onDraw multiplies it by 255 for the alpha, and at 0 or below draws nothing
     * at all.
     */
    private float animatedValue;
    /**
     * Added to the thumb's left edge; hide animates it toward one strip width, pushing the thumb
     * right past the edge, and show animates it back to 0.
     */
    private float animatedOffset;
    /**
     * Created once on demand and then reused, so the runnable that removeCallbacks cancels is the
     * same one postDelayed queued.
     */
    private Runnable hideRunnable;
    /**
     * Label in the bubble; while it is empty the bubble is not drawn, even during a drag.
     */
    String bubbleText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28 * density);
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        active = true;
        recyclerView.addOnScrollListener(new ScrollerScrollListener(this));
    }

    public void setSectionIndexer(StringLabelProvider sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    public static void setFadingIn(FastScroller s, boolean fadingIn) {
        s.fadingIn = fadingIn;
    }

    public static void setFadingOut(FastScroller s, boolean fadingOut) {
        s.fadingOut = fadingOut;
    }

    public static void setAnimatedOffset(FastScroller s, float offset) {
        s.animatedOffset = offset;
    }

    public static void setAnimatedValue(FastScroller s, float value) {
        s.animatedValue = value;
    }

    public static void setActive(FastScroller s, boolean active) {
        s.active = active;
    }

    public static boolean isActive(FastScroller s) {
        return s.active;
    }

    public static boolean isDragging(FastScroller s) {
        return s.dragging;
    }

    public static boolean isVisible(FastScroller s) {
        return s.visible;
    }

    /**
     * Returns one shared instance per view; with a fresh runnable each time, the removeCallbacks
     * on a new touch would miss the pending hide.
     */
    public static Runnable getHideRunnable(FastScroller s) {
        if (s.hideRunnable == null) {
            s.hideRunnable = new ScrollerHideRunnable(s);
        }
        return s.hideRunnable;
    }

    public static void setScrollProgress(FastScroller s, float progress) {
        s.scrollProgress = progress;
        s.invalidate();
    }

    public static void show(FastScroller s) {
        s.visible = true;
        s.fadingOut = false;
        s.fadingIn = true;
        // Starting from the current opacity and offset lets a show that interrupts a hide carry on
        // from where the fade stands rather than jumping.
        s.animate(s.animatedValue, 1f, s.animatedOffset, 0f, new ScrollerFadeInListener(s));
    }

    public static void hide(FastScroller s) {
        s.visible = false;
        s.fadingIn = false;
        s.fadingOut = true;
        // The target offset is one strip width, e.g. 24 × density 3 = 72 px, which slides the
        // thumb off the right edge as it fades.
        s.animate(s.animatedValue, 0f, s.animatedOffset, s.stripWidth(), new ScrollerFadeOutListener(s));
    }

    /**
     * Only the opacity animator gets the end listener, so the fade-in or fade-out listener runs
     * once, after 200 ms.
     */
    private void animate(float fromValue, float toValue, float fromOffset, float toOffset, final AnimationListener end) {
        ValueAnimator value = ValueAnimator.ofFloat(fromValue, toValue);
        value.addUpdateListener(bridge(new ScrollerValueListener(this)));
        value.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.onAnimationEnd(new AnimationEvent(animation));
            }
        });
        ValueAnimator offset = ValueAnimator.ofFloat(fromOffset, toOffset);
        offset.addUpdateListener(bridge(new ScrollerOffsetListener(this)));
        value.setDuration(200L).start();
        offset.setDuration(200L).start();
    }

    private static ValueAnimator.AnimatorUpdateListener bridge(final ValueListener listener) {
        return new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onValueChanged(new ValueEvent(animation.getAnimatedValue()));
            }
        };
    }

    private float stripWidth() {
        return 24 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches left of the right strip are not consumed, so the list under this view
                // still gets them; with width 1080 and a 72 px strip, any x below 1008 passes
                // through.
                if (event.getX() < getWidth() - stripWidth()) {
                    return false;
                }
                dragging = true;
                // Cancels any pending hide so the thumb stays up for the whole drag.
                removeCallbacks(getHideRunnable(this));
                if (!visible) {
                    show(this);
                }
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                // Schedules the fade-out 1.5 s after release; a new touch down before then cancels
                // it.
                postDelayed(getHideRunnable(this), 1500L);
                return true;
        }
        return false;
    }

    /**
     * Moves the thumb to y and the list to the row at that fraction of its length.
     */
    private void scrollTo(float y) {
        // Clamped fraction of the height, e.g. y 900 on a height of 1800 gives 0.5, and a drag
        // above the top gives 0.
        float progress = Math.max(0f, Math.min(1f, y / getHeight()));
        scrollProgress = progress;
        int count = recyclerView.getAdapter().getItemCount();
        // With 10 items, progress 0.5 gives row 5, and progress 1.0 gives 10, which is clamped to
        // the last row, 9. An empty adapter gives -1, which the check below skips.
        int position = Math.min(count - 1, (int) (progress * count));
        if (position >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            // The label is asked for position plus one, so row 5 requests label 6.
            bubbleText = sectionIndexer.getLabel(position + 1);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!active || animatedValue <= 0f) {
            return;
        }
        // For example, an opacity of 0.5 gives alpha 127.
        int alpha = (int) (255 * animatedValue);
        float strip = stripWidth();
        float thumbHeight = 48 * density;
        // Width 1080, a 72 px strip and offset 0 give left 1026; the thumb is half a strip wide
        // (36 px) and so sits centred in the strip.
        float left = getWidth() - strip + animatedOffset + strip / 4;
        // The top runs from 0 to the height minus the thumb height, which keeps the whole thumb
        // inside the view.
        float top = scrollProgress * (getHeight() - thumbHeight);
        paint.setColor(Color.GRAY);
        // setColor replaces the alpha too, so the alpha is set again after each color change.
        paint.setAlpha(alpha);
        canvas.drawRect(left, top, left + strip / 2, top + thumbHeight, paint);
        if (dragging && showBubble && bubbleText.length() > 0) {
            float radius = 32 * density;
            // The bubble sits left of the thumb with an 8 dp gap and is centred on the thumb
            // vertically.
            float cx = left - radius - 8 * density;
            float cy = top + thumbHeight / 2;
            paint.setColor(Color.DKGRAY);
            paint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setAlpha(alpha);
            // ascent is negative, so shifting the baseline by half of descent plus ascent centres
            // the text vertically on cy.
            canvas.drawText(bubbleText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
