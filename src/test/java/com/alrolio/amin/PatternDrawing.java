package com.alrolio.amin;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.shadows.ShadowLooper;

/**
 * Draws on a laid-out PatternView with a finger: down on the first dot, a move over each next dot,
 * up on the last. Dots are numbered 0..8 row by row.
 */
final class PatternDrawing {

    private PatternDrawing() {
    }

    static void draw(PatternView view, int... cells) {
        ShadowLooper.idleMainLooper();
        float cell = view.getWidth() / 3f;
        if (cell <= 0)
            throw new AssertionError("the grid is not laid out");
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, down, action, (cells[i] % 3 + 0.5f) * cell, (cells[i] / 3 + 0.5f) * cell);
        }
        int last = cells[cells.length - 1];
        touch(view, down, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * cell, (last / 3 + 0.5f) * cell);
    }

    /** A stroke that crosses the grid between the dots only. */
    static void drawBetweenDots(PatternView view) {
        ShadowLooper.idleMainLooper();
        float w = view.getWidth();
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, w / 3f, w / 3f);
        touch(view, down, MotionEvent.ACTION_MOVE, w / 3f, 2 * w / 3f);
        touch(view, down, MotionEvent.ACTION_UP, 2 * w / 3f, 2 * w / 3f);
    }

    private static void touch(PatternView view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
