/*
 * Robolectric tests drive the housing screens (rent, wanted rentals, wanted houses, houses for
 * sale, new builds) from the app's first run, seeding listings and comments by posting straight to
 * the server through AppHost and then checking what the screens show. The helpers chain screens in
 * the order the app navigates: houseList opens a list from the Life tab's grid, publishForm goes
 * from that list's add button through a property-type picker to a form, choose fills the picker
 * fields, and filter and scrollToEnd reload the list. Each click that starts a screen is followed
 * by AppHost.follow, whose result is used as the next screen. Asynchronous loads are awaited with
 * AppHost.waitUntil before asserting.
 */
package com.lw.xiaocheng.jobs;

import static com.lw.xiaocheng.AppHost.shows;
import static com.lw.xiaocheng.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.BuyhouseCommentListUi;
import com.lw.xiaocheng.ui.MagdebrugCommentListUi;
import com.lw.xiaocheng.ui.RentCommentListUi;
import com.lw.xiaocheng.ui.RentInfoUi;
import com.lw.xiaocheng.ui.SellhouseCommentListUi;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Housing jobs, each run from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HousingJobsTest {

    /**
     * Clicks through the child view at that index, passing the position as both position and id;
     * getChildAt counts only rows currently laid out, so the row must be on screen, which is why
     * browseRentListings scrolls back to the top before tapping row 0.
     */
    static void tap(AbsListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * The list inside the pull-to-refresh wrapper; all row taps, counts and scrolls go through
     * this inner view.
     */
    static ListView rows(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.mPullListView)).getRefreshableView();
    }

    /**
     * The popup most recently shown by the app; the filter and share helpers read its content view
     * right after clicking whatever opens it.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Life tab, then an entry of its house grid: 0 出租, 1 求租, 2 买房, 3 卖房. */
    static Activity houseList(Activity home, int entry) {
        // idle lets the tab switch settle so the house grid has laid-out children for tap to
        // click.
        home.findViewById(R.id.rbLife).performClick();
        AppHost.idle();
        tap((GridView) home.findViewById(R.id.gv_houselist), entry);
        return AppHost.follow();
    }

    /** The list's publish button, then the property type at the given row; returns the form. */
    static Activity publishForm(Activity list, int typeRow) {
        list.findViewById(R.id.main_top_add).performClick();
        Activity types = AppHost.follow();
        // Property-type picker screens use one of two list ids; rentTypeList is used when present
        // and magtypelist otherwise, so one helper serves every house form.
        tap((ListView) types.findViewById(types.findViewById(R.id.rentTypeList) != null ? R.id.rentTypeList : R.id.magtypelist), typeRow);
        return AppHost.follow();
    }

    /** Taps a form's chooser field, picks the row in the picker screen it opens, and returns to the form. */
    static void choose(Activity form, int fieldId, int listId, int row) {
        form.findViewById(fieldId).performClick();
        Activity picker = AppHost.follow();
        tap((ListView) picker.findViewById(listId), row);
        // Hands the picker's result back to the form, which then shows the chosen value in that
        // field.
        AppHost.deliverResult(form, picker);
    }

    /** Picks a filter option from the popup a list's filter header opens; waits for the list it loads. */
    static void filter(Activity list, int headerId, int option) {
        // The adapter held before filtering; the wait below passes only once the list has been
        // given a different adapter object, that is, once the filtered load has replaced the old
        // one.
        Object shown = rows(list).getAdapter();
        list.findViewById(headerId).performClick();
        tap((ListView) popup().getContentView().findViewById(R.id.lv_pop), option);
        assertTrue(AppHost.waitUntil(() -> rows(list).getAdapter() != shown));
    }

    /** Adds a photo through the form's photo grid and the camera, as the camera app would answer. */
    static void takePhoto(Activity form) throws Exception {
        // Storage is reported as mounted before the photo grid is tapped, so the camera step that
        // follows runs with external storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GridView photos = (GridView) form.findViewById(R.id.photoview);
        tap(photos, 0);
        AppHost.takePicture(form);
        // Done once the grid holds two cells, the cell tapped at position 0 plus the returned
        // photo.
        assertTrue(AppHost.waitUntil(() -> photos.getAdapter().getCount() == 2));
    }

    /** Scrolls a list to its end, where it loads the next page. */
    static void scrollToEnd(Activity list) {
        // Scrolls 300 pixels at a time, at most 30 times (9000 pixels), advancing the clock 20 ms
        // after each step so layout catches up, and stops once the adapter's last row is visible.
        ListView rows = rows(list);
        for (int i = 0; i < 30; i++) {
            rows.scrollListBy(300);
            AppHost.advance(20);
            if (rows.getLastVisiblePosition() >= rows.getAdapter().getCount() - 1)
                break;
        }
        ((PullToRefreshListView) list.findViewById(R.id.mPullListView)).onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The wrapper is told directly that scrolling went idle, which is when it loads the next
        // page; the 200 ms advance lets that load start.
        AppHost.advance(200);
    }

    /**
     * Adds 11 comments to the item outside the app, opens its comment list, posts a comment there
     * and loads the next page, which must bring `later` rows: none skipped, the posted one not twice.
     */
    static void postBeforeLastPage(String module, String id, Class<? extends Activity> screen, Consumer<Activity> post, int later) {
        // Eleven comments are posted so the first page, awaited below as more than ten rows,
        // leaves comments for the next page.
        for (int i = 0; i < 11; i++)
            AppHost.post("/" + module + "/addComment", "site_id=1&customer_id=" + AppHost.cid() + "&infoid=" + id + "&content=第" + i);
        Activity list = AppHost.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("infoId", id));
        ListView rows = rows(list);
        assertTrue(AppHost.waitUntil(() -> rows.getCount() > 10));
        int firstPage = rows.getCount();
        post.accept(list);
        // Posting adds exactly one row before the next page loads.
        assertTrue(module, AppHost.waitUntil(() -> rows.getCount() == firstPage + 1));
        scrollToEnd(list);
        // The next page must add exactly `later` rows; a skipped comment or the posted one
        // appearing again would change this count.
        assertTrue(module, AppHost.waitUntil(() -> rows.getCount() == firstPage + 1 + later));
    }

    /**
     * Keeps only the digits of "id" inside the "Pubmod" object, e.g. a reply containing
     * "Pubmod":{"id":"42" gives "42"; replaceAll leaves the reply unchanged when the pattern does
     * not match.
     */
    static String newId(String reply) {
        return reply.replaceAll(".*\"Pubmod\":\\{\"id\":\"(\\d+)\".*", "$1");
    }

    @Test
    public void browseRentListings() {
        Activity home = AppHost.firstRun();
        // The nanoTime suffix gives this run's titles a unique tag, so the text checks only match
        // rows posted here.
        String tag = "租" + System.nanoTime();
        // Twelve listings at rents 1000 to 1011; the newest, tag-11 at 1011, is expected first in
        // the list.
        for (int i = 0; i < 12; i++)
            AppHost.post("/Rent/addRent", "site_id=1&renttitle=" + tag + "-" + i + "&rentype=住房&htype=两室两厅&harea=70&renttal="
                    + (1000 + i) + "&rentdes=近地铁&linkman=钱先生&linktel=13512345678");
        Activity list = houseList(home, 0);
        assertTrue(shows(list, tag + "-11"));
        // Header options 3 and 6 have the captions checked below, 两室两厅 and 1000-1500元/月; all
        // twelve seeded listings fall inside both.
        filter(list, R.id.tv_condition1, 3);
        filter(list, R.id.tv_condition2, 6);
        assertTrue(shows(list, "两室两厅 | 1000-1500元/月"));
        scrollToEnd(list);
        // After the second page the adapter holds 13 entries; with the twelve listings newest
        // first, tag-11 is at index 0 and tag-0 at index 11.
        assertTrue(AppHost.waitUntil(() -> rows(list).getAdapter().getCount() == 13));
        ListAdapter loaded = rows(list).getAdapter();
        assertTrue(AppHost.visibleText(loaded.getView(11, null, rows(list))).contains(tag + "-0 | 两室两厅 | 70平米 | 1000元"));
        // Scrolls far enough up to reach the top, so row 0 is laid out again for tap.
        rows(list).scrollListBy(-100000);
        tap(rows(list), 0);
        Activity info = AppHost.follow();
        assertTrue(shows(info, tag + "-11"));
        assertTrue(AppHost.visibleText(info).contains("1011元 | 两室两厅 | 70平米 | 近地铁 | 钱先生 | 13512345678"));
        info.findViewById(R.id.imgbtn_callLinkTel).performClick();
        // The call button starts an intent whose data is a tel: URI built from the listing's phone
        // number.
        assertEquals("tel:13512345678", AppHost.nextStarted().getDataString());
    }

    @Test
    public void publishRentWithPhoto() throws Exception {
        // Logs in before publishing, so the submit goes to the server rather than to the login
        // screen.
        Activity home = AppHost.firstRun();
        AppHost.logIn();
        Activity form = publishForm(houseList(home, 0), 0);
        // Picker row 1 is the house type that appears as 两室一厅 in the list row checked below.
        choose(form, R.id.txt_htypeShow, R.id.htypelist, 1);
        String title = "出租" + System.nanoTime();
        type(form, R.id.etxt_rentTitle, title);
        type(form, R.id.etxt_harea, "80");
        type(form, R.id.etxt_rentTal, "1200");
        type(form, R.id.etxt_rentDes, "南北通透");
        type(form, R.id.etxt_rentLinkman, "张先生");
        type(form, R.id.etxt_rentLinktel, "13900000001");
        takePhoto(form);
        form.findViewById(R.id.btn_addrent).performClick();
        Activity list = AppHost.follow();
        assertTrue(shows(list, title + " | 两室一厅 | 80平米 | 1200元"));
        tap(rows(list), 0);
        Activity info = AppHost.follow();
        // 1/1 is the photo pager's caption for the one photo taken with the form.
        assertTrue(shows(info, "1/1 | " + title));
        ((ViewPager) info.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        // Tapping the pager's first page opens the full-size photo screen.
        assertEquals("PhotoViewUi", AppHost.follow().getClass().getSimpleName());
    }

    @Test
    public void browseAndPublishWantedRentals() {
        Activity home = AppHost.firstRun();
        AppHost.logIn();
        Activity form = publishForm(houseList(home, 1), 0);
        // Picker row 2 is 两室两厅, which the type filter below selects.
        choose(form, R.id.txt_magHtypeShow, R.id.htypelist, 2);
        String title = "求租" + System.nanoTime();
        type(form, R.id.etxt_magTitle, title);
        type(form, R.id.etxt_magHarea, "60");
        type(form, R.id.etxt_magTal, "800");
        type(form, R.id.etxt_magDes, "近学校");
        type(form, R.id.etxt_magLinkman, "李女士");
        type(form, R.id.etxt_magLinktel, "13800000002");
        form.findViewById(R.id.btn_addMag).performClick();
        Activity list = AppHost.follow();
        assertTrue(shows(list, title));
        filter(list, R.id.tv_condition1, 3);
        // Option 5 is 500-1000元/月, which covers the posted rent of 800.
        filter(list, R.id.tv_condition2, 5);
        assertTrue(shows(list, "两室两厅 | 500-1000元/月"));
        assertTrue(shows(list, title + " | 两室两厅 | 800元"));
        tap(rows(list), 0);
        assertTrue(shows(AppHost.follow(), title + " | 用户"));
    }

    @Test
    public void browseAndPublishWantedHouses() {
        Activity home = AppHost.firstRun();
        AppHost.logIn();
        Activity form = publishForm(houseList(home, 2), 0);
        // Picker row 3 is 三室一厅, matching filter option 4 below.
        choose(form, R.id.txt_bhHtypeShow, R.id.htypelist, 3);
        String title = "求购" + System.nanoTime();
        type(form, R.id.etxt_bhTitle, title);
        type(form, R.id.etxt_bhHarea, "100");
        type(form, R.id.etxt_bhDes, "要电梯房");
        type(form, R.id.etxt_bhLinkman, "王先生");
        type(form, R.id.etxt_bhLinktel, "13700000003");
        form.findViewById(R.id.btn_addBuyhouse).performClick();
        Activity list = AppHost.follow();
        assertTrue(shows(list, title));
        filter(list, R.id.tv_condition1, 4);
        assertTrue(shows(list, "三室一厅 | 最后更新"));
        assertTrue(shows(list, title + " | 三室一厅 | 100平米"));
        tap(rows(list), 0);
        assertTrue(shows(AppHost.follow(), "三室一厅 | 100平米 | 要电梯房 | 王先生 | 13700000003"));
        // The filter is opened by hand here because option 1 matches nothing, and the
        // adapter-change wait in filter is not used for the empty result.
        list.findViewById(R.id.tv_condition1).performClick();
        tap((ListView) popup().getContentView().findViewById(R.id.lv_pop), 1);
        assertTrue(AppHost.toast("没有查询到相关信息"));
        assertFalse(AppHost.visibleText(list).contains(title));
    }

    @Test
    public void browseAndPublishHousesForSale() throws Exception {
        Activity home = AppHost.firstRun();
        AppHost.logIn();
        Activity form = publishForm(houseList(home, 3), 0);
        // Row 5 is 四室及以上; decoration, property and property-years pickers are all filled, as a
        // sale listing requires decoration among its fields.
        choose(form, R.id.txt_shHtypeShow, R.id.htypelist, 5);
        choose(form, R.id.txt_shDecorateShow, R.id.decoratelist, 3);
        choose(form, R.id.txt_shPropertyShow, R.id.propertylist, 0);
        choose(form, R.id.txt_shProyearShow, R.id.proyearlist, 0);
        String title = "卖房" + System.nanoTime();
        type(form, R.id.etxt_shTitle, title);
        type(form, R.id.etxt_shHarea, "150");
        type(form, R.id.etxt_shPrice, "95");
        type(form, R.id.etxt_shDes, "学区房");
        type(form, R.id.etxt_shLinkman, "赵先生");
        type(form, R.id.etxt_shLinktel, "13600000004");
        takePhoto(form);
        form.findViewById(R.id.btn_addSellhouse).performClick();
        Activity list = AppHost.follow();
        assertTrue(shows(list, title));
        filter(list, R.id.tv_condition1, 6);
        // Option 1 is 有照片; the listing stays visible because takePhoto added a photo.
        filter(list, R.id.tv_condition2, 1);
        assertTrue(shows(list, "四室及以上 | 有照片"));
        assertTrue(shows(list, title + " | 四室及以上 | 150平米 | 95万元"));
        tap(rows(list), 0);
        assertTrue(shows(AppHost.follow(), "1/1 | " + title));
    }

    @Test
    public void commentOnHousingPosts() {
        AppHost.firstRun();
        AppHost.logIn();
        // Parallel arrays indexed by i: module route, title parameter and comment-list screen for
        // each kind of post.
        String[] modules = { "Rent", "Buyhouse", "Sellhouse", "Magdebrug" };
        String[] titleParams = { "renttitle", "bhtitle", "shtitle", "magtitle" };
        Class<?>[] screens = { RentCommentListUi.class, BuyhouseCommentListUi.class, SellhouseCommentListUi.class, MagdebrugCommentListUi.class };
        for (int i = 0; i < 4; i++) {
            // Each post is new, so its comment list starts empty and the first comment is expected
            // as 1楼.
            String id = newId(AppHost.post("/" + modules[i] + "/add" + modules[i], "site_id=1&" + titleParams[i] + "=房" + i));
            Intent start = new Intent(RuntimeEnvironment.getApplication(), screens[i]).putExtra("infoId", id);
            @SuppressWarnings("unchecked")
            Activity comments = AppHost.launch((Class<Activity>) screens[i], start);
            String text = "评论" + modules[i] + System.nanoTime();
            type(comments, R.id.etxt_commentCon, text);
            comments.findViewById(R.id.btn_addComment).performClick();
            assertTrue(modules[i], shows(AppHost.follow(), "1楼 | " + text));
        }
    }

    @Test
    public void browseNewBuilds() {
        Activity home = AppHost.firstRun();
        home.findViewById(R.id.rbLife).performClick();
        assertTrue(shows(home, "湖畔花园二期开盘"));
        // Row 2 of the new-building list is the seeded 湖畔花园二期开盘 entry, which has two photos (1/2,
        // then 2/2 after paging).
        tap((ListView) home.findViewById(R.id.new_building_info), 2);
        Activity info = AppHost.follow();
        assertTrue(shows(info, "1/2 | 湖畔花园二期开盘 | 湖畔花园 | 住宅 | 东湖镇湖滨路88号 | 0000-1000010"));
        ((ViewPager) info.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(shows(info, "2/2"));
        info.findViewById(R.id.imgbtn_callLinkTel).performClick();
        assertEquals("tel:0000-1000010", AppHost.nextStarted().getDataString());
        info.findViewById(R.id.main_top_option).performClick();
        // Item 1 of the share grid finishes the info screen and then shows 分享成功.
        tap((GridView) popup().getContentView().findViewById(R.id.gv), 1);
        assertTrue(AppHost.waitUntil(info::isFinishing));
        // idle lets the toast posted while finishing show before it is read.
        AppHost.idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishRulesAndLogin() {
        Activity home = AppHost.firstRun();
        Activity form = publishForm(houseList(home, 0), 0);
        // Without a login the submit opens the login screen instead of validating.
        form.findViewById(R.id.btn_addrent).performClick();
        Activity login = AppHost.follow();
        assertEquals("MyLogInUi", login.getClass().getSimpleName());
        // Registers a new account and logs in with it; the form kept behind the login screen is
        // then submitted again.
        assertTrue(AppHost.logIn(login, AppHost.register(), "pass1234"));
        form.findViewById(R.id.btn_addrent).performClick();
        // Validation runs in a fixed order: title first, then house type.
        assertEquals("请填标题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etxt_rentTitle, "标题");
        form.findViewById(R.id.btn_addrent).performClick();
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());

        Activity sell = publishForm(houseList(home, 3), 0);
        choose(sell, R.id.txt_shHtypeShow, R.id.htypelist, 0);
        type(sell, R.id.etxt_shTitle, "标题");
        sell.findViewById(R.id.btn_addSellhouse).performClick();
        // With house type and title filled, decoration is the next required field on the sale
        // form.
        assertEquals("请选择装修程度", ShadowToast.getTextOfLatestToast());

        String id = newId(AppHost.post("/Rent/addRent", "site_id=1&renttitle=评论上限"));
        Activity comments = AppHost.launch(RentCommentListUi.class,
                new Intent(RuntimeEnvironment.getApplication(), RentCommentListUi.class).putExtra("infoId", id));
        // 61 characters, one over the comment limit named in the toast.
        type(comments, R.id.etxt_commentCon, "长".repeat(61));
        comments.findViewById(R.id.btn_addComment).performClick();
        assertEquals("评论内容不得超过60个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorStatuses() {
        Activity home = AppHost.firstRun();
        Activity list = houseList(home, 0);
        list.findViewById(R.id.tv_condition2).performClick();
        // Option 11 of the rent filter yields an empty result, reported as 没有查询到相关信息.
        tap((ListView) popup().getContentView().findViewById(R.id.lv_pop), 11);
        assertTrue(AppHost.toast("没有查询到相关信息"));

        // Id 999999 names no listing, so the info screen reports the item as missing.
        AppHost.launch(RentInfoUi.class, new Intent(RuntimeEnvironment.getApplication(), RentInfoUi.class).putExtra("infoId", "999999"));
        assertTrue(AppHost.toast("该信息不存在或已被删除"));
    }
}
