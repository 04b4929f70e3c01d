/*
 * Drives the local-activity screens end to end through AppHost. From the first run it switches to
 * the Activity tab, opens a listed activity by its title, and fills the sign-up dialog. The tests
 * cover the login demanded before sign-up, the applicant list and the dial button, and the
 * dialog's input checks. They also cover a repeated sign-up and an activity whose sign-up has
 * closed. Every test starts through actionTab, and therefore from AppHost.firstRun.
 */
package com.lw.xiaocheng.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.ActionApplicantListUi;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MyLogInUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Local activities: the Activity tab, an activity's page, signing up, the people signed up. */
@RunWith(RobolectricTestRunner.class)
public class ActionJobsTest {

    /** From the start: the Activity tab. */
    static MainActivityUi actionTab() {
        MainActivityUi home = AppHost.firstRun();
        // Clicking rbHuodong is how the test reaches the Activity tab from home.
        home.findViewById(R.id.rbHuodong).performClick();
        return home;
    }

    /** Taps the listed activity with the given title; returns its page once loaded. */
    static Activity open(MainActivityUi home, String title) {
        // The result of shows is ignored; the call only lets the list display the title before
        // openListed searches its rows for it.
        AppHost.shows(home, title);
        return AppHost.openListed(((PullToRefreshListView) home.findViewById(R.id.mActionPullListView)).getRefreshableView(), title);
    }

    static void signUp(Activity info, String name, String age, String phone) {
        info.findViewById(R.id.tv_join).performClick();
        // With a logged-in user, the join button opens a dialog. The latest dialog is that form,
        // and its three fields are filled before confirm is tapped.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dialog_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_dialog_age)).setText(age);
        ((EditText) d.findViewById(R.id.et_dialog_phone)).setText(phone);
        d.findViewById(R.id.dialog_confirm).performClick();
    }

    @Test
    public void signUpAfterLogin() {
        Activity info = open(actionTab(), "周末亲子采摘");
        // The assertion message is the page's whole visible text, so a failure prints what the
        // page showed.
        assertTrue(AppHost.visibleText(info), AppHost.visibleText(info).contains("报名中 | ") && AppHost.visibleText(info).contains("1/1"));
        info.findViewById(R.id.tv_join).performClick();
        // Without a login, join starts the login screen instead of the dialog. The signUp call
        // below taps join again after logging in.
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        AppHost.logIn();
        signUp(info, "张三", "30", "13912345678");
        assertTrue(AppHost.toast("报名成功！"));
    }

    @Test
    public void applicantsAndCall() {
        Activity info = open(actionTab(), "周末亲子采摘");
        AppHost.logIn();
        // A suffix taken from nanoTime mod 10000 keeps this run's applicant name apart from those
        // left by earlier runs.
        String name = "李" + System.nanoTime() % 10000;
        signUp(info, name, "25", "13912345679");
        AppHost.toast("报名成功！");
        // Tapping the count row opens the applicant list, which must include the name just signed
        // up.
        info.findViewById(R.id.ll_action_renci).performClick();
        Activity list = AppHost.follow();
        assertTrue(list instanceof ActionApplicantListUi);
        assertTrue(AppHost.shows(list, name));
        // The phone button must start an ACTION_DIAL intent carrying the activity's number, not
        // place the call itself.
        info.findViewById(R.id.imgbtn_actiontel).performClick();
        Intent dial = AppHost.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-1000020", dial.getDataString());
    }

    @Test
    public void signUpRules() {
        MainActivityUi home = actionTab();
        Activity info = open(home, "周末亲子采摘");
        AppHost.logIn();
        // Invalid input is refused with a toast: first an empty name, then a five-digit phone
        // number.
        signUp(info, "", "30", "13912345678");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        signUp(info, "王五", "30", "12345");
        assertEquals("输入的电话号码不正确！", ShadowToast.getTextOfLatestToast());
        signUp(info, "王五", "30", "13912345678");
        assertTrue(AppHost.toast("报名成功！"));
        // Reopening the same activity and signing up again with identical details must fail.
        signUp(open(home, "周末亲子采摘"), "王五", "30", "13912345678");
        assertTrue(AppHost.toast("报名失败！"));
        // A second activity whose sign-up has closed shows this on its page, and tapping join only
        // repeats it as a toast.
        Activity closed = open(home, "广场舞比赛");
        assertTrue(AppHost.visibleText(closed).contains("报名已结束"));
        closed.findViewById(R.id.tv_join).performClick();
        assertEquals("报名已结束", ShadowToast.getTextOfLatestToast());
    }
}
