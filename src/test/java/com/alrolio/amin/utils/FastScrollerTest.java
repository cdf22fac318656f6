/*
 * Checks that dragging the fast scroller on the main list moves the list and updates the bubble
 * letter. It inserts 40 calls whose names start with letters cycling A to Z, opens MainActivity
 * with AsyncTasks run inline, then taps the scroller half way down its height. The result is
 * checked through the first visible row of the RecyclerView's LinearLayoutManager and the
 * scroller's bubbleText.
 */
package com.alrolio.amin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alrolio.amin.FreshState;
import com.alrolio.amin.MainActivity;
import com.alrolio.amin.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CallDatabase;
import unnamed.CallRecord;

/**
 * The main screen's list with 40 recordings, scrolled by dragging the fast scroller.
 */
@RunWith(RobolectricTestRunner.class)
public class FastScrollerTest {

    @Test
    public void draggingScrollsTheListAndShowsTheFirstLetter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FreshState.reset(app);
        // Runs AsyncTasks on the calling thread, so the list is filled before the activity is
        // inspected.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (int i = 0; i < 40; i++) {
            CallRecord call = new CallRecord();
            // Inserted oldest first, so row r (newest first) has letter 'A' + (39 - r) % 26.
            call.name = (char) ('A' + i % 26) + " caller";
            // Phone numbers differ per row, so no two rows are the same call.
            call.phone = "55501" + i;
            call.createdAt = "01/01/20,10:00";
            call.timeInMillis = System.currentTimeMillis();
            // The links point nowhere; the list only needs rows, not playable files.
            call.link = "/nonexistent/" + i + ".mp3";
            CallDatabase.getInstance(app).insertCall(call);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = MainActivity.getCurrentFragment(activity).getView();
        FastScroller scroller = (FastScroller) root.findViewById(R.id.fastscroller);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.list_view);

        long now = SystemClock.uptimeMillis();
        // Two pixels in from the right edge, inside the scroller's width, where the drag is
        // expected to be picked up.
        float x = scroller.getWidth() - 2;
        // Half the scroller height maps to the middle of the 40 rows.
        float y = scroller.getHeight() / 2f;
        // The scroller must consume the down event, otherwise the drag would go to the list.
        assertTrue(scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)));
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the posted scroll and bubble update run before checking.
        ShadowLooper.idleMainLooper();
        // Half way down 40 rows is row 20, whose letter is 'A' + 19 = 'T'.
        assertEquals(20, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("T", scroller.bubbleText);
    }
}
