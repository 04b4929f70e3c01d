/*
 * Drives the phone directory screens end to end under Robolectric, against the back end that
 * AppHost talks to. Each test reaches the directory through phoneScreen, which opens the My tab
 * and its fourth grid item. It then narrows down with category or search and finds rows by their
 * visible title through row. Dial taps are checked through the ACTION_DIAL intent they start.
 * Server-side effects such as the call history are read back with AppHost.post, polling wherever
 * the app works asynchronously.
 */
package com.lw.xiaocheng.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.PhoneCallRecodeListUi;
import com.lw.xiaocheng.ui.PhoneErrorUi;
import com.lw.xiaocheng.ui.PhoneInfoUi;
import com.lw.xiaocheng.ui.PhoneListUi;
import com.lw.xiaocheng.ui.PhoneNewUi;
import com.lw.xiaocheng.ui.PhoneUi;
import com.lw.xiaocheng.ui.SearchPhoneListUi;
import com.lw.xiaocheng.ui.SearchPhoneTypeListUi;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneJobsTest {

    @Test
    public void findByCategoryAndCall() {
        PhoneListUi list = category(phoneScreen(), 1, 0);
        View row = row(list, "顺达快递东湖网点");
        row.findViewById(R.id.imgbtn_dianhua).performClick();
        assertDial("0000-1000001");
        // The call is recorded on the server asynchronously, so the history is polled until the
        // dialled entry appears.
        assertTrue(AppHost.waitUntil(() -> history().contains("顺达快递东湖网点")));
        row.findViewById(R.id.ll_phone).performClick();
        Activity info = AppHost.follow();
        assertTrue(AppHost.visibleText(info).contains("东湖镇中心街12号"));
        info.findViewById(R.id.ll_dianhua).performClick();
        assertDial("0000-1000001");
    }

    @Test
    public void searchEntriesAndCategories() {
        PhoneUi phone = phoneScreen();
        Activity hits = search(phone, "大药房");
        assertEquals(SearchPhoneListUi.class, hits.getClass());
        assertTrue(AppHost.visibleText(hits).contains("中心街30号"));
        Activity types = search(phone, "保姆");
        assertEquals(SearchPhoneTypeListUi.class, types.getClass());
        ListView typeList = (ListView) types.findViewById(R.id.searchList);
        typeList.performItemClick(typeList.getChildAt(0), 0, 0);
        assertTrue(AppHost.visibleText(row((PhoneListUi) AppHost.follow(), "洁家家政")).contains("东湖镇南街8号"));
    }

    @Test
    public void searchNeedsAKeywordThatHits() {
        PhoneUi phone = phoneScreen();
        phone.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入查询关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.etxt_searchCon)).setText("无此单位" + System.nanoTime());
        phone.findViewById(R.id.btn_search).performClick();
        assertTrue(AppHost.waitUntil(() -> "没有找到，换个词找找看".equals(ShadowToast.getTextOfLatestToast())));
        // A search with no hits must show the toast without opening any screen, so no started
        // intent is waiting.
        assertEquals(null, AppHost.nextStarted());
    }

    @Test
    public void praiseOnceAfterLogin() {
        PhoneListUi list = category(phoneScreen(), 2, 1);
        row(list, "百姓大药房").findViewById(R.id.imgbtn_zan).performClick();
        // Praising while logged out opens the login screen instead of counting the praise.
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        AppHost.logIn();
        String shown = praises(list);
        // The counter shows the label 点赞 while nobody has praised, so the expected value is 1 in
        // that case and the shown number plus one otherwise; for example, "4" becomes "5".
        String raised = "" + (shown.equals("点赞") ? 1 : Integer.parseInt(shown) + 1);
        row(list, "百姓大药房").findViewById(R.id.imgbtn_zan).performClick();
        assertTrue(AppHost.waitUntil(() -> praises(list).equals(raised)));
        row(list, "百姓大药房").findViewById(R.id.imgbtn_zan).performClick();
        // A second praise from the same account is refused with a toast, and the count must stay
        // where the first praise left it.
        assertTrue(AppHost.waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(raised, praises(list));
    }

    @Test
    public void callHistoryRedialOpenAndClear() {
        PhoneUi phone = phoneScreen();
        PhoneListUi list = category(phone, 2, 0);
        row(list, "东湖镇卫生院").findViewById(R.id.imgbtn_dianhua).performClick();
        assertDial("0000-1000004");
        assertTrue(AppHost.waitUntil(() -> history().contains("东湖镇卫生院")));
        ListView types = (ListView) phone.findViewById(R.id.lv_phoneType1List);
        // Position 0 of the top-level type list opens the call history screen, not a category.
        types.performItemClick(types.getChildAt(0), 0, 0);
        PhoneCallRecodeListUi calls = (PhoneCallRecodeListUi) AppHost.follow();
        View rec = row(calls, "东湖镇卫生院");
        rec.findViewById(R.id.imgbtn_dianhua).performClick();
        assertDial("0000-1000004");
        rec.findViewById(R.id.ll_phone).performClick();
        assertEquals(PhoneInfoUi.class, AppHost.follow().getClass());
        // Clearing must empty the list on screen and on the server, where the response stops
        // containing any linktel field once no records remain.
        calls.findViewById(R.id.main_top_clear).performClick();
        assertTrue(AppHost.shows(calls, "您还没有拨号记录"));
        assertTrue(AppHost.waitUntil(() -> !history().contains("linktel")));
    }

    @Test
    public void reportWrongNumber() {
        PhoneListUi list = category(phoneScreen(), 1, 1);
        row(list, "洁家家政").findViewById(R.id.ll_phone).performClick();
        AppHost.follow().findViewById(R.id.ll_phoneBaocuo).performClick();
        PhoneErrorUi error = (PhoneErrorUi) AppHost.follow();
        error.findViewById(R.id.btn_addPhoneError).performClick();
        assertEquals("请选择你要描述的问题", ShadowToast.getTextOfLatestToast());
        EditText text = (EditText) error.findViewById(R.id.etxt_error);
        // 61 characters, one past the 60-character limit that the form reports.
        text.setText("x".repeat(61));
        error.findViewById(R.id.btn_addPhoneError).performClick();
        assertEquals("描述不得超过60个字", ShadowToast.getTextOfLatestToast());
        // Choosing a problem type writes its label into the description box, replacing the
        // over-long text, so the next submission passes.
        error.findViewById(R.id.txt_phoneErrorType2).performClick();
        assertEquals("号码有错", text.getText().toString());
        error.findViewById(R.id.btn_addPhoneError).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(error.isFinishing());
    }

    @Test
    public void submitNewEntry() {
        phoneScreen().findViewById(R.id.main_top_add).performClick();
        PhoneNewUi form = (PhoneNewUi) AppHost.follow();
        form.findViewById(R.id.btn_addphone).performClick();
        assertEquals("请填写单位名称", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix gives every run a new unit name.
        fill(form, "新单位" + System.nanoTime(), "介绍", "0000-3000001", "东湖镇新街1号");
        form.findViewById(R.id.btn_addphone).performClick();
        assertTrue(AppHost.waitUntil(() -> "电话已成功提交".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing());
    }

    @Test
    public void newEntryRefusedByServer() {
        phoneScreen().findViewById(R.id.main_top_add).performClick();
        PhoneNewUi form = (PhoneNewUi) AppHost.follow();
        // A title of one space gets past the form's empty check but is refused by the server, and
        // the form must stay open.
        fill(form, " ", "介绍", "0000-3000002", "东湖镇新街2号");
        form.findViewById(R.id.btn_addphone).performClick();
        assertTrue(AppHost.waitUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!form.isFinishing());
    }

    static PhoneUi phoneScreen() {
        MainActivityUi home = AppHost.firstRun();
        home.findViewById(R.id.rbMy).performClick();
        AppHost.idle();
        GridView grid = (GridView) home.findViewById(R.id.gv_container_my);
        // performItemClick takes the child view, its position and its id; grid item 3 opens the
        // directory.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        PhoneUi phone = (PhoneUi) AppHost.follow();
        ListView types = (ListView) phone.findViewById(R.id.lv_phoneType1List);
        // Categories load asynchronously; waiting for more than two rows lets category click top
        // positions 1 and 2.
        AppHost.waitUntil(() -> types.getChildCount() > 2);
        return phone;
    }

    static PhoneListUi category(PhoneUi phone, int top, int sub) {
        // Clicks the top-level type at position top, waits until the second list has a child at
        // position sub, clicks it and returns the entry list it opens; for example, top 2 and sub
        // 1 pick the second subcategory of the third type.
        ListView types = (ListView) phone.findViewById(R.id.lv_phoneType1List);
        types.performItemClick(types.getChildAt(top), top, top);
        ListView subs = (ListView) phone.findViewById(R.id.lv_phoneType2List);
        AppHost.waitUntil(() -> subs.getChildCount() > sub);
        subs.performItemClick(subs.getChildAt(sub), sub, sub);
        return (PhoneListUi) AppHost.follow();
    }

    /**
     * The returned screen depends on what matched: SearchPhoneListUi for matching entries,
     * SearchPhoneTypeListUi for matching categories.
     */
    static Activity search(PhoneUi phone, String key) {
        ((EditText) phone.findViewById(R.id.etxt_searchCon)).setText(key);
        phone.findViewById(R.id.btn_search).performClick();
        return AppHost.follow();
    }

    /** The shown row whose title is the given one, once the list has it. */
    static View row(Activity screen, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Polls because rows appear only after their data loads; if the title never shows, get(0)
        // below throws.
        AppHost.waitUntil(() -> {
            screen.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // The title's view sits two levels below the row root, so its grandparent is the row whose
        // buttons the tests click.
        return (View) found.get(0).getParent().getParent();
    }

    static String praises(Activity list) {
        // Reads the praise counter of the fixed test row used by praiseOnceAfterLogin.
        return ((TextView) row(list, "百姓大药房").findViewById(R.id.txt_zanNum)).getText().toString();
    }

    static void assertDial(String number) {
        // Takes the next intent the app started; if none was started, the getAction call throws a
        // NullPointerException.
        Intent dial = AppHost.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    static String history() {
        // Returns the server's raw call-record response for the current customer, so
        // BaseUiAuth.currentCustomer must already be set, as it is after AppHost.firstRun.
        return AppHost.post("/Phone/getPhoneCallRecodeList", "site_id=" + BaseUiAuth.currentCustomer.getSiteid()
                + "&customerid=" + BaseUiAuth.currentCustomer.getCid());
    }

    /**
     * Fills the four fields of the new-entry form (title, description, phone, address) without
     * submitting.
     */
    static void fill(Activity form, String title, String content, String tel, String address) {
        ((EditText) form.findViewById(R.id.etxt_phonetitle)).setText(title);
        ((EditText) form.findViewById(R.id.etxt_phonecontent)).setText(content);
        ((EditText) form.findViewById(R.id.etxt_phonelinktel)).setText(tel);
        ((EditText) form.findViewById(R.id.etxt_phoneaddress)).setText(address);
    }
}
