/*
 * Drives a first launch step by step, from splash through walkthrough and site list to home,
 * printing each screen's title and visible text. AppHost does the launching, looper running and
 * waiting.
 */
package com.lw.xiaocheng;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.lw.xiaocheng.ui.SplashUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app from its launcher activity against the replacement server through a
 * first run, printing each screen. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void firstRun() {
        AppHost.startServer();
        Activity screen = show(AppHost.launch(SplashUi.class));
        // Gives the splash 3 seconds of app clock before following the screen it starts.
        AppHost.advance(3000);
        screen = show(AppHost.follow());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // Jumps to the last walkthrough page, then taps the first page child that has a click
        // listener to move on.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppHost.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
                break;
            }
        }
        screen = AppHost.follow();
        ListView sites = (ListView) screen.findViewById(R.id.sitelist);
        // The site rows come from the server, so the test waits until the list has rows before
        // printing and tapping the first one.
        AppHost.waitUntil(() -> sites.getAdapter() != null && sites.getChildCount() > 0);
        show(screen);
        sites.performItemClick(sites.getChildAt(0), 0, 0);
        screen = AppHost.follow();
        Activity home = screen;
        // Home is printed only once its loading indicator is gone.
        AppHost.waitUntil(() -> home.findViewById(R.id.pb_loading_control).getVisibility() == View.GONE);
        show(home);
    }

    private static Activity show(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        System.out.println(AppHost.visibleText(screen));
        return screen;
    }
}
