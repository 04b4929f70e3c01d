/*
 * Drives a PullToRefreshListView under Robolectric with synthetic touch drags. It checks that a
 * downward pull past the top fires the refresh callback. It then checks that an upward pull, once
 * pull-load is enabled, fires the load-more callback. Each drag is followed by idle, which lets
 * both real time and looper time pass so the view's scroll animations settle before the header
 * state and scroll offset are read. The listener records its callback counts in a shared two-slot
 * array.
 */
package com.lw.xiaocheng.pullrefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    /**
     * Slot 0 counts onRefresh calls and slot 1 counts onLoadMore calls; the final assertions check
     * that the refresh count is still 1 after the upward drag.
     */
    private final int[] calls = new int[2];

    /**
     * Sends one whole gesture at x=50: down at from, a first move 30 pixels toward to, a move to
     * to, then up at to. For 20 to 460 the first move lands at y=50; for 400 to 50 it lands at
     * 370.
     */
    private static void drag(PullToRefreshListView view, float from, float to) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        float step = from + Math.signum(to - from) * 30;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, step, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, to, 0));
    }

    // ScrollRunnable times its animation with System.currentTimeMillis, so real time must pass too.
    private static void idle(long millis) throws InterruptedException {
        // Steps in 20 ms slices, so idle(500) sleeps and advances the main looper 25 times.
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void pullDownRefreshesAndPullUpAtEndLoadsMore() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView view = new PullToRefreshListView(activity, null);
        activity.setContentView(view);
        view.getRefreshableView().setAdapter(
                new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        view.setOnRefreshListener(new PullRefreshListener() {
            public void onRefresh(PullRefreshLayout v) { calls[0]++; }
            public void onLoadMore(PullRefreshLayout v) { calls[1]++; }
        });
        // Runs the looper for 100 ms after the content and adapter are set, before the first
        // gesture is sent.
        idle(100);

        drag(view, 20, 460);
        idle(500);
        assertEquals(1, calls[0]);
        assertEquals(PullState.REFRESHING, view.headerLayout.getState());
        // Completing the refresh must bring the header back to RESET and the scroll offset back to
        // 0 within the 500 ms idle.
        view.onPullDownRefreshComplete();
        idle(500);
        assertEquals(PullState.RESET, view.headerLayout.getState());
        assertEquals(0, view.getScrollY());

        view.setPullLoadEnabled(true);
        // An upward drag from 400 to 50 on a two-item list should fire onLoadMore once without
        // firing onRefresh again.
        drag(view, 400, 50);
        idle(500);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }
}
