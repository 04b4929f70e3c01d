/*
 * Robolectric tests for the business features. Each test sets up its data through backend posts
 * and then drives the app screens. The coupon and contest helpers post a campaign, approve it
 * through /Admin/review and return the id parsed from the reply by AppHost.field. openCoupon and
 * openContest then find that item by title in the Business tab's lists. Titles carry
 * System.nanoTime(), so each test finds its own row among rows left by earlier runs. Rewarded
 * actions are followed by waiting on AppHost.score(), and claims made "elsewhere" go straight to
 * the backend under the logged-in customer's id.
 */
package com.lw.xiaocheng.jobs;

import static com.lw.xiaocheng.AppHost.field;
import static com.lw.xiaocheng.AppHost.now;
import static com.lw.xiaocheng.AppHost.score;
import static com.lw.xiaocheng.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUi;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.dao.CouponCodeDao;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.CouponCommentListUi;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MyCashCard;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.MyPhoneNumBindUi;
import com.lw.xiaocheng.ui.MyTreasureUi;
import com.lw.xiaocheng.ui.ShakeExchangeUi;
import com.lw.xiaocheng.ui.WbuyInfoUi;
import com.lw.xiaocheng.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Coupons, vote contests, sharing, the card wallet and 值得买 posts. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /** Claims a code of the campaign for the logged-in customer from outside the app (another phone); the code. */
    static String claimElsewhere(String id) {
        // The customer id comes from BaseUiAuth.currentCustomer, so a login must happen before
        // this call.
        String reply = AppHost.post("/Coupon/getCode", "site_id=1&customerid=" + BaseUiAuth.currentCustomer.getCid() + "&id=" + id);
        // The code field is searched only from the first "Couponcode" in the reply onward, so a
        // "code" key earlier in the reply is not picked up.
        return field(reply.substring(reply.indexOf("Couponcode")), "code");
    }

    /** A merchant's approved coupon campaign at site 1 (made and reviewed outside the app); its id. */
    static String coupon(String title, String renci, String dailynum, long exchangetime) {
        // The server is started here, so a campaign can be created before AppHost.firstRun().
        AppHost.startServer();
        // now() is in seconds. The campaign starts a minute ago and ends 86400 s (one day) ahead,
        // so it is running when listed. renci and dailynum are passed through as given. claimRules
        // uses renci "1" with dailynum "2", and the screen then shows the once-a-day rule and runs
        // out after two claims that day.
        String id = field(AppHost.post("/Coupon/addCoupon", "site_id=1&couponname=" + title + "&coupondes=到店使用&couponbiaodi=10元"
                + "&money=10&dailynum=" + dailynum + "&renci=" + renci + "&starttime=" + (now() - 60) + "&endtime=" + (now() + 86400)
                + "&exchangetime=" + exchangetime + "&linkman=周老板&linktel=0000-1000030&address=东湖镇中心街1号"), "id");
        // pass=1 is the approval that lets the campaign appear in the app's list.
        AppHost.post("/Admin/review", "table=coupon&id=" + id + "&pass=1");
        return id;
    }

    /** From the start: the Business tab's coupon list, then the listed campaign with the title. */
    static Activity openCoupon(MainActivityUi home, String title) {
        home.findViewById(R.id.rbShangye).performClick();
        AppHost.shows(home, title);
        // The row is opened from the inner list view of the pull-to-refresh widget.
        return AppHost.openListed(((PullToRefreshListView) home.findViewById(R.id.mCouponPullListView)).getRefreshableView(), title);
    }

    /**
     * A logged-out claim must start the login screen. After logging in, the claim must show as
     * taken and appear in the local CouponCodeDao: checkCode with site "1", this customer, this
     * campaign and 0 returns 1. It must also earn one point. A second tap must be refused with the
     * once-per-person message.
     */
    @Test
    public void claimCoupon() {
        String title = "洗车券" + System.nanoTime();
        String id = coupon(title, "0", "10", now() + 172800);
        Activity info = openCoupon(AppHost.firstRun(), title);
        assertTrue(AppHost.visibleText(info), AppHost.visibleText(info).contains("10元  领取"));
        info.findViewById(R.id.btn_coupon).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        AppHost.logIn();
        info.findViewById(R.id.btn_coupon).performClick();
        assertTrue(toast("领取成功，请到我的卡包里查看"));
        assertTrue(AppHost.visibleText(info).contains("10元  已领取"));
        assertEquals(1, (int) new CouponCodeDao(RuntimeEnvironment.getApplication()).checkCode("1", BaseUiAuth.currentCustomer.getCid(), id, 0));
        assertTrue(AppHost.waitUntil(() -> "1".equals(score())));
        info.findViewById(R.id.btn_coupon).performClick();
        assertEquals("每人限领一次", ShadowToast.getTextOfLatestToast());
    }

    /**
     * One claim is made outside the app before the screen opens, so the app's first claim hits the
     * daily per-person limit. A further outside claim under customer id 0 then uses up the second
     * of the two daily codes, so the next tap reports that today's stock is gone.
     */
    @Test
    public void claimRules() {
        String title = "早餐券" + System.nanoTime();
        String id = coupon(title, "1", "2", now() + 172800);
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        claimElsewhere(id);
        Activity info = openCoupon(home, title);
        assertTrue(AppHost.visibleText(info).contains("每天每人限领一次"));
        info.findViewById(R.id.btn_coupon).performClick();
        assertTrue(toast("您今天已经领取过了"));
        AppHost.post("/Coupon/getCode", "site_id=1&customerid=0&id=" + id);
        info.findViewById(R.id.btn_coupon).performClick();
        assertTrue(toast("今天的优惠券已经领完了"));
    }

    /**
     * A logged-out comment must start the login screen. Once logged in, an empty comment and a
     * 60-character comment are both refused by local checks. A valid comment must appear in the
     * list and earn one point.
     */
    @Test
    public void commentOnCoupon() {
        String title = "理发券" + System.nanoTime();
        String id = coupon(title, "0", "10", now() + 172800);
        Activity info = openCoupon(AppHost.firstRun(), title);
        info.findViewById(R.id.linearlayout_comment).performClick();
        Activity comments = AppHost.follow();
        assertTrue(comments instanceof CouponCommentListUi);
        EditText edit = (EditText) comments.findViewById(R.id.etxt_commentCon);
        edit.setText("好用");
        comments.findViewById(R.id.btn_addComment).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        AppHost.logIn();
        edit.setText("");
        comments.findViewById(R.id.btn_addComment).performClick();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        edit.setText("长".repeat(60));
        comments.findViewById(R.id.btn_addComment).performClick();
        assertEquals("评论内容不得超过60个字", ShadowToast.getTextOfLatestToast());
        String text = "很实惠" + System.nanoTime();
        edit.setText(text);
        comments.findViewById(R.id.btn_addComment).performClick();
        assertTrue(AppHost.shows(comments, text));
        assertTrue(AppHost.waitUntil(() -> "1".equals(score())));

        // A comment posted before the last page is loaded skips no comment, and is shown once.
        HousingJobsTest.postBeforeLastPage("Coupon", id, CouponCommentListUi.class, list -> {
            AppHost.type(list, R.id.etxt_commentCon, "再来" + System.nanoTime());
            list.findViewById(R.id.btn_addComment).performClick();
        }, 2);
    }

    /** An approved vote contest at site 1 (made and reviewed outside the app); its id. */
    static String contest(String title, String isbetter) {
        // Apart from the caller's title and isbetter, every field is fixed. The contest runs from
        // a minute ago for one day, with exchange 172800 s (two days) ahead.
        AppHost.startServer();
        String id = field(AppHost.post("/Praise/addPraise", "site_id=1&praisename=" + title + "&praisedes=晒照片&praisebiaodi=奖品"
                + "&playernum=5&prizenum=1&praisenum=3&praisetype=0&isbetter=" + isbetter + "&starttime=" + (now() - 60) + "&endtime="
                + (now() + 86400) + "&exchangetime=" + (now() + 172800) + "&linkman=吴经理&linktel=0000-1000040&address=东湖镇"), "id");
        AppHost.post("/Admin/review", "table=praise&id=" + id + "&pass=1");
        return id;
    }

    /**
     * The second child of rg_nav switches the Business tab from coupons to contests. Idling first
     * lets the tab switch finish before that radio button is tapped.
     */
    static Activity openContest(MainActivityUi home, String title) {
        home.findViewById(R.id.rbShangye).performClick();
        AppHost.idle();
        ((RadioGroup) home.findViewById(R.id.rg_nav)).getChildAt(1).performClick();
        AppHost.shows(home, title);
        return AppHost.openListed(((PullToRefreshListView) home.findViewById(R.id.mPraisePullListView)).getRefreshableView(), title);
    }

    /**
     * Passes once the latest dialog's window text contains the text. A matching dialog left over
     * from an earlier step would also pass.
     */
    static boolean dialog(String text) {
        return AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    /** Taps the like button in the contest's first player row. */
    static void like(Activity info) {
        // Only the first player row is used. In these tests it belongs to the single customer who
        // joined.
        ListView players = (ListView) info.findViewById(R.id.playerList);
        AppHost.waitUntil(() -> players.getChildCount() > 0);
        players.getChildAt(0).findViewById(R.id.tv_addpraise).performClick();
    }

    /**
     * Two screens for the same contest are opened while logged out. Joining from the first must
     * make the customer player 1. Joining again from the second screen, which was loaded before,
     * must be refused because the customer is already a player.
     */
    @Test
    public void joinContest() {
        String title = "最美笑脸" + System.nanoTime();
        contest(title, "0");
        MainActivityUi home = AppHost.firstRun();
        Activity first = openContest(home, title);
        Activity second = openContest(home, title);
        assertTrue(AppHost.visibleText(first).contains("奖品  报名"));
        first.findViewById(R.id.btn_praise).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        AppHost.logIn();
        first.findViewById(R.id.btn_praise).performClick();
        assertTrue(dialog("报名成功，您成为第1号选手！"));
        assertTrue(AppHost.shows(first, "1号选手("));
        second.findViewById(R.id.btn_praise).performClick();
        assertTrue(dialog("您已经是参赛选手了"));
    }

    /**
     * The joined player's own like is refused. A QQ-only voter, whose first account is empty, is
     * sent to the phone-bind screen from the like dialog's confirm button. After AppHost.logIn()
     * the like counts, so the first row shows 1, and a second like is refused.
     */
    @Test
    public void voteForPlayer() {
        String title = "萌宝大赛" + System.nanoTime();
        contest(title, "1");
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        Activity mine = openContest(home, title);
        mine.findViewById(R.id.btn_praise).performClick();
        assertTrue(dialog("报名成功"));
        like(mine);
        assertTrue(dialog("选手不能为自己点赞!"));
        System.setProperty("xiaocheng.qq.testid", "qq" + System.nanoTime());
        AppHost.launch(MyLogInUi.class).findViewById(R.id.tv_loginQQ).performClick();
        // Waiting for an empty first account confirms that the QQ login replaced the earlier phone
        // session before the like.
        assertTrue(AppHost.waitUntil(() -> BaseUiAuth.currentCustomer.isLogin() && "".equals(BaseUiAuth.currentCustomer.getAccount1())));
        like(openContest(home, title));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(MyPhoneNumBindUi.class.getName(), AppHost.started());
        AppHost.logIn();
        Activity friend = openContest(home, title);
        like(friend);
        assertTrue(dialog("恭喜您,点赞成功!"));
        ListView players = (ListView) friend.findViewById(R.id.playerList);
        assertTrue(AppHost.waitUntil(() -> "1".equals(((TextView) players.getChildAt(0).findViewById(R.id.tv_praisenum)).getText().toString())));
        like(friend);
        assertTrue(dialog("您已经点过赞了"));
    }

    /**
     * Share targets are chosen by grid position. Position 2 opens the WeChat entry activity, and
     * position 4 starts an SMS intent whose sms_body contains the title. By then the score must be
     * 1, and a share through position 1 must raise it to 2.
     */
    @Test
    public void shareForPoints() {
        String title = "奶茶券" + System.nanoTime();
        coupon(title, "0", "10", now() + 172800);
        Activity info = openCoupon(AppHost.firstRun(), title);
        AppHost.logIn();
        info.findViewById(R.id.main_top_option).performClick();
        ((BaseUi) info).shareGrid.performItemClick(null, 2, 2);
        Activity wx = AppHost.follow();
        assertTrue(wx instanceof WXEntryActivity);
        assertTrue(toast("分享成功"));
        info.findViewById(R.id.main_top_option).performClick();
        ((BaseUi) info).shareGrid.performItemClick(null, 4, 4);
        Intent sms = AppHost.nextStarted();
        assertTrue(sms.getStringExtra("sms_body").contains(title));
        assertTrue(AppHost.waitUntil(() -> "1".equals(score())));
        // Old toasts are cleared so that the next success toast can only come from the third
        // share.
        ShadowToast.reset();
        info.findViewById(R.id.main_top_option).performClick();
        ((BaseUi) info).shareGrid.performItemClick(null, 1, 1);
        assertTrue(toast("分享成功"));
        assertTrue(AppHost.waitUntil(() -> "2".equals(score())));
    }

    /**
     * The old campaign's exchange time is a minute in the past. It is claimed outside the app and
     * waited on in the local dao before the wallet opens from grid position 2 of the My tab. The
     * wallet must list the valid card before the old one and show its three tab headers.
     */
    @Test
    public void cardWallet() {
        String valid = "蛋糕券" + System.nanoTime(), old = "咖啡券" + System.nanoTime();
        coupon(valid, "0", "10", now() + 172800);
        String oldId = coupon(old, "0", "10", now() - 60);
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        Activity info = openCoupon(home, valid);
        info.findViewById(R.id.btn_coupon).performClick();
        assertTrue(toast("领取成功，请到我的卡包里查看"));
        String code = claimElsewhere(oldId);
        home.findViewById(R.id.rbMy).performClick();
        // This call only waits for the sync. Its result is not asserted.
        AppHost.waitUntil(() -> new CouponCodeDao(home).checkCode("1", BaseUiAuth.currentCustomer.getCid(), oldId, 0) == 1);
        GridView grid = (GridView) home.findViewById(R.id.gv_container_my);
        grid.performItemClick(null, 2, 2);
        Activity wallet = AppHost.follow();
        assertTrue(wallet instanceof MyCashCard);
        String text = AppHost.visibleText(wallet);
        assertTrue(text, text.contains(valid) && text.contains(old) && text.contains(code));
        assertTrue(text, text.indexOf(valid) < text.indexOf(old));
        assertTrue(text, text.contains("未兑换 | 已兑换 | 兑换中"));
        ViewGroup pager = (ViewGroup) wallet.findViewById(R.id.vPager);
        ListView cards = null;
        // Picks the pager page whose text includes the valid title. If several pages match, the
        // last one wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (AppHost.visibleText(pager.getChildAt(i)).contains(valid)) {
                cards = (ListView) pager.getChildAt(i).findViewById(R.id.cashcardlist);
            }
        }
        // The valid card is listed first, so row 1 is the old card, and its detail must show the
        // code claimed elsewhere.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        Activity detail = AppHost.follow();
        assertTrue(AppHost.visibleText(detail), AppHost.visibleText(detail).contains(code));
    }

    /**
     * ShakeExchangeUi is launched directly with a code and a campaign id. A wrong code must fail.
     * The real code must succeed and lead to MyTreasureUi, whose first row opens the wallet
     * showing the code and the empty message for pending exchanges.
     */
    @Test
    public void redeemByShaking() {
        String title = "水果券" + System.nanoTime();
        String id = coupon(title, "0", "10", now() + 172800);
        AppHost.firstRun();
        AppHost.logIn();
        String code = claimElsewhere(id);
        Intent shake = new Intent(RuntimeEnvironment.getApplication(), ShakeExchangeUi.class).putExtra("code", "0000000000").putExtra("couponid", id);
        Activity wrong = AppHost.launch(ShakeExchangeUi.class, shake);
        wrong.findViewById(R.id.confirm).performClick();
        assertTrue(toast("兑换失败,请重试！"));
        // putExtra changes the same intent, so this launch carries the real code together with the
        // same couponid.
        Activity ui = AppHost.launch(ShakeExchangeUi.class, shake.putExtra("code", code));
        ui.findViewById(R.id.confirm).performClick();
        assertTrue(toast("兑换成功"));
        Activity treasure = AppHost.follow();
        assertTrue(treasure instanceof MyTreasureUi);
        ListView rows = (ListView) treasure.findViewById(R.id.lv_myTreasureList);
        // Rows are read only after the adapter is set and the screen's nowTime field, read by
        // reflection, is non-null.
        AppHost.waitUntil(() -> rows.getAdapter() != null && ReflectionHelpers.getField(treasure, "nowTime") != null);
        assertFalse(AppHost.visibleText(rows), AppHost.visibleText(rows).contains("MyCashCard"));
        rows.performItemClick(null, 0, 0);
        Activity wallet = AppHost.follow();
        String text = AppHost.visibleText(wallet);
        assertTrue(text, text.contains(code) && text.contains("没有需要兑换的优惠卡") && !text.contains("没有优惠卡兑换信息"));
    }

    /**
     * Runs on a 360×780 dp screen configuration. The post and one comment are created through the
     * backend, then WbuyInfoUi is launched with the post's id. A logged-out comment must start the
     * login screen, and a logged-in comment must appear and earn one point.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void readAndCommentWbuy() {
        AppHost.firstRun();
        String title = "好物推荐" + System.nanoTime();
        String id = field(AppHost.post("/Wbuy/addWbuy", "site_id=1&title=" + title + "&content=这个锅很好用&linkman=郑女士&linktel=0000-1000050"), "id");
        AppHost.post("/Wbuy/addComment", "site_id=1&infoid=" + id + "&content=同款已买");
        Activity info = AppHost.launch(WbuyInfoUi.class, new Intent(RuntimeEnvironment.getApplication(), WbuyInfoUi.class).putExtra("infoId", id));
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(info).contains(title) && AppHost.visibleText(info).contains("同款已买")));
        EditText edit = (EditText) info.findViewById(R.id.etxt_commentCon);
        edit.setText("我也想买");
        info.findViewById(R.id.btn_addComment).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        AppHost.logIn();
        String text = "多少钱" + System.nanoTime();
        edit.setText(text);
        info.findViewById(R.id.btn_addComment).performClick();
        assertTrue(AppHost.shows(info, text));
        assertTrue(AppHost.waitUntil(() -> "1".equals(score())));
    }
}
