/*
 * Checks app start-up: the server calls and local rows of a first run, a later start through the
 * splash screen, and the home screen's tabs, deep-link extras and back key. The shown tab is
 * identified by which fragment in TAGS is visible. Server-side effects are confirmed with
 * serverLog, which copies the request log the server prints to stdout.
 */
package com.lw.xiaocheng.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.dao.CustomerDao;
import com.lw.xiaocheng.dao.SplashDao;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.SplashUi;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Indexed by tab position: TAGS[i] must be the fragment shown for the i-th radio button in
     * tab_menu.
     */
    private static final String[] TAGS = { "fragmentBlog", "fragmentAction", "fragmentBusiness", "fragmentLife", "fragmentMy" };

    @Test
    public void j01FirstStartSavesRowsAndReachesHome() {
        String log = serverLog("Customer/updateCustomer -> 200", () -> {
            MainActivityUi home = AppHost.firstRun();
            // The first run saves one splash row and an active customer row for site 1.
            assertEquals(1, new SplashDao(home).getNum());
            Map<String, String> row = new CustomerDao(home).getActiveCustomer();
            assertEquals("1", row.get("siteid"));
            assertFalse(row.get("cid").isEmpty());
            assertTrue(AppHost.visibleText(home).startsWith(row.get("sitename")));
            assertEquals("fragmentBlog", shownTab(home));
            // Waits for loading to finish while the log is still being captured.
            AppHost.waitUntil(() -> home.findViewById(R.id.pb_loading_control).getVisibility() == View.GONE);
        });
        assertTrue(log.contains("Site/getSiteList -> 200"));
        assertTrue(log.contains("Customerinfo/addCustomer -> 200"));
        assertTrue(log.contains("Customer/updateCustomer -> 200"));
    }

    @Test
    public void j02SecondStartGoesHomeAndReportsVisit() {
        AppHost.firstRun();
        AppHost.logIn();
        // Clears the login flag in memory; the relaunch must restore it.
        BaseUiAuth.currentCustomer.setLogin(false);
        // Drains the intents already started, so the follow after the splash sees only what the
        // splash starts.
        while (AppHost.nextStarted() != null) {
        }
        String log = serverLog("Umap/addUserMapData -> 200", () -> {
            AppHost.launch(SplashUi.class);
            // The splash moves on after a delay, which advancing 3000 covers.
            AppHost.advance(3000);
            assertTrue(AppHost.follow() instanceof MainActivityUi);
            assertTrue(BaseUiAuth.currentCustomer.isLogin());
        });
        assertTrue(log.contains("Umap/addUserMapData -> 200"));
    }

    @Test
    public void j03TabsExtrasAndBack() {
        MainActivityUi home = AppHost.firstRun();
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.tab_menu);
        // Visits tabs 1 to 4 and ends back on 0; the publish button is hidden only on tab 4.
        for (int i : new int[] { 1, 2, 3, 4, 0 }) {
            tabs.getChildAt(i).performClick();
            AppHost.idle();
            assertEquals(TAGS[i], shownTab(home));
            assertEquals(i == 4 ? View.GONE : View.VISIBLE, home.findViewById(R.id.img_publish).getVisibility());
        }
        // uitype 2 with businesstype 1 shows the business tab on pager page 1; uitype 3 with
        // lifetype 2 shows the life tab on page 2.
        assertEquals(1, pagerOf(open(home, 2, "businesstype", 1), "fragmentBusiness"));
        assertEquals(2, pagerOf(open(home, 3, "lifetype", 2), "fragmentLife"));

        // A single back press only shows a toast and leaves the screen open.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        AppHost.advance(3000);
    }

    private static MainActivityUi open(Activity from, int uitype, String extra, int value) {
        Intent intent = new Intent(from, MainActivityUi.class).putExtra("uitype", uitype).putExtra(extra, value);
        MainActivityUi ui = AppHost.launch(MainActivityUi.class, intent);
        // Advancing 100 lets the new screen settle its tab and pager.
        AppHost.advance(100);
        return ui;
    }

    private static int pagerOf(MainActivityUi ui, String tag) {
        assertEquals(tag, shownTab(ui));
        Fragment f = ui.getFragmentManager().findFragmentByTag(tag);
        return ((ViewPager) f.getView().findViewById(R.id.vPager)).getCurrentItem();
    }

    private static String shownTab(MainActivityUi ui) {
        String shown = null;
        for (String tag : TAGS) {
            Fragment f = ui.getFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isVisible()) {
                // Fails if more than one fragment is visible at once; null is returned when none
                // is.
                assertEquals(null, shown);
                shown = tag;
            }
        }
        return shown;
    }

    /** Runs the steps while copying stdout, where the server logs each request, until the awaited line. */
    private static String serverLog(String awaited, Runnable steps) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Each byte goes to the real stdout and to the buffer; the buffer is locked because server
        // threads may write while the test reads it.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        try {
            steps.run();
            // The awaited line can arrive after steps return, so the log is polled for it; finally
            // restores stdout even when a step throws.
            AppHost.waitUntil(() -> text(log).contains(awaited));
        } finally {
            System.setOut(out);
        }
        return text(log);
    }

    private static String text(ByteArrayOutputStream log) {
        // Reads the buffer under the same lock the writer uses.
        synchronized (log) {
            return log.toString();
        }
    }
}
