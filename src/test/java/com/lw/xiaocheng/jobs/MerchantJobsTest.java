/*
 * Drives the app under Robolectric through merchant and personal certification, the operator's
 * review outcome, and a merchant's work: publishing coupons, vote contests and worth-buying posts,
 * and redeeming or confirming claimed codes. Each test starts from AppHost.firstRun and usually a
 * login, then mixes screen taps with direct HTTP posts that set up server state faster than the UI
 * would, such as an approved merchant, a running coupon or a claimed code. The static helpers wrap
 * recurring gestures (tapping rows, switching to the My tab, round trips through picker screens,
 * camera photos). The setup helpers merchant, coupon, claim and review build on cid(), the
 * currently logged-in customer, so they must run after the login they refer to. State is shared
 * through BaseUiAuth.currentCustomer, PendingPhotos.paths and the server, so checks on it often
 * wait with AppHost.waitUntil after the action that changes it.
 */
package com.lw.xiaocheng.jobs;

import static com.lw.xiaocheng.AppHost.cid;
import static com.lw.xiaocheng.AppHost.field;
import static com.lw.xiaocheng.AppHost.score;
import static com.lw.xiaocheng.AppHost.started;
import static com.lw.xiaocheng.AppHost.tap;
import static com.lw.xiaocheng.AppHost.toast;
import static com.lw.xiaocheng.AppHost.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.dao.CouponCodeDao;
import com.lw.xiaocheng.ui.CouponUi;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MerMgrShakeListUi;
import com.lw.xiaocheng.ui.MerMgrUi;
import com.lw.xiaocheng.ui.MerchantCommentListUi;
import com.lw.xiaocheng.ui.MerchantInfoUi;
import com.lw.xiaocheng.ui.MerchantUi;
import com.lw.xiaocheng.ui.MyCashCard;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.PersonalCommentListUi;
import com.lw.xiaocheng.ui.PersonalInfoUi;
import com.lw.xiaocheng.ui.PersonalUi;
import com.lw.xiaocheng.ui.RenZhengCheckMsgUi;
import com.lw.xiaocheng.ui.RenZhengSubmitMsgUi;
import com.lw.xiaocheng.ui.RenzhengTypeUi;
import com.lw.xiaocheng.util.PendingPhotos;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Merchant and personal certification, and the merchant's side: publishing, managing, redeeming. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {

    /**
     * Captured once when the class loads; date pickers set days relative to it, and the
     * redeemed-code list is expected to contain its LocalDate.toString form.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Clicks the child view at index row and passes row as both position and id, then idles so the
     * click's effects, such as a started screen, exist before the next step; getChildAt only sees
     * laid-out rows, so row must be on screen.
     */
    static void tapRow(Activity screen, int list, int row) {
        ListView l = (ListView) screen.findViewById(list);
        l.performItemClick(l.getChildAt(row), row, row);
        AppHost.idle();
    }

    /**
     * Switches the main screen to the My tab and resumes it before tapping, so entries such as the
     * certification row reflect the current login and review state; returns the screen that tap
     * reports as started.
     */
    static Activity myTab(MainActivityUi home, int row) {
        home.findViewById(R.id.rbMy).performClick();
        AppHost.resume(home);
        return tap(home, row);
    }

    /** Taps the form's field, does the picker's part, and hands its result back to the form. */
    static void pick(Activity form, int field, Consumer<Activity> choose) {
        // choose runs on the picker before deliverResult, so the picker's selection or typed value
        // exists when it is handed back to the form.
        Activity picker = tap(form, field);
        choose.accept(picker);
        AppHost.deliverResult(form, picker);
    }

    /**
     * DatePicker months are zero-based and LocalDate's are one-based, so a month value of 3
     * becomes 2; the confirm button then commits the date.
     */
    static void date(Activity picker, LocalDate d) {
        ((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.findViewById(R.id.btn_determine).performClick();
    }

    /** Adds a photo taken with the camera to the form's photo grid. */
    static void photo(Activity form) throws Exception {
        // External storage is reported as mounted before the camera is started from the grid.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GridView photos = (GridView) form.findViewById(R.id.photoview);
        int n = photos.getChildCount();
        // The last grid cell is the one that adds a photo: with one photo the grid has two cells
        // (n = 2), so index 1 is tapped, and afterwards the grid must hold three.
        photos.performItemClick(photos.getChildAt(n - 1), n - 1, n - 1);
        AppHost.idle();
        AppHost.takePicture(form);
        // The grid updates asynchronously after the picture is taken, so the test polls instead of
        // asserting at once.
        assertTrue(AppHost.waitUntil(() -> photos.getChildCount() == n + 1));
    }

    /** Fills the merchant form (industry picked from the list) and submits it; returns the screen it opens. */
    static Activity apply(Activity form, String name) {
        // The industry is chosen from row 1 of a list rather than typed;
        // publishingNeedsLoginAndCertification shows the form refuses to submit without it.
        pick(form, R.id.txt_merchantHangyeShow, p -> tapRow(p, R.id.hangyeTypeList, 1));
        // typeInto fills each field id and text pair in order and then clicks the given button,
        // here the form's submit button.
        typeInto(form, R.id.btn_addMerchant, R.id.etxt_merchantName, name, R.id.etxt_merchantDes, "手工面",
                R.id.etxt_merchantLinkman, "王", R.id.etxt_merchantLinktel, "13900000000", R.id.etxt_merchantAddress, "中街1号");
        return AppHost.follow();
    }

    static void review(String table, String pass) {
        // Posts the operator's decision straight to the admin endpoint for the current customer:
        // pass 1 approves and 0 rejects, after which seeTheReviewResult expects ischeck 2 and this
        // message on the rejection screen; table selects the record kind, such as merchant, coupon
        // or praise.
        AppHost.post("/Admin/review", "table=" + table + "&customerid=" + cid() + "&pass=" + pass + "&msg=照片不清楚");
    }

    /** A user whose merchant certification the operator approved, then logged in again; returns home. */
    static MainActivityUi merchant() {
        MainActivityUi home = AppHost.firstRun();
        String phone = AppHost.logIn();
        // Registers the merchant over HTTP instead of through the form; the name embeds the phone
        // so it differs from one run to the next.
        AppHost.post("/Merchant/addMerchant", "site_id=1&customerid=" + cid() + "&name=店" + phone
                + "&des=好店&hangye=餐饮美食&linkman=王&linktel=13900000000&address=中街1号");
        review("merchant", "1");
        // Logging in again through the login screen makes the app pick up the approved state; the
        // original home screen is returned so callers continue from it.
        AppHost.logIn(AppHost.launch(MyLogInUi.class), phone, "pass1234");
        return home;
    }

    /** The merchant's running coupon campaign at site 1, approved by the operator; its id. */
    static String coupon(String title) {
        // Times are Unix seconds; the start lies one minute in the past so the campaign is already
        // running, and the end and exchange deadline lie one day ahead, e.g. now = 1000 gives
        // starttime 940 and endtime 87400.
        long now = System.currentTimeMillis() / 1000;
        AppHost.post("/Coupon/addCoupon", "site_id=1&customerid=" + cid() + "&couponname=" + title + "&coupondes=到店使用"
                + "&couponbiaodi=满100减20&money=10&dailynum=10&renci=0&starttime=" + (now - 60) + "&endtime=" + (now + 86400)
                + "&exchangetime=" + (now + 86400) + "&linkman=王&linktel=13900000000&address=中街1号");
        review("coupon", "1");
        // Approval comes first, then the id is taken from the actionid field of the merchant's
        // campaign list reply.
        return field(AppHost.post("/Coupon/getCouponActionList", "site_id=1&customerid=" + cid()), "actionid");
    }

    /** Another user claims a code of the coupon in their own app; returns {code, their customer id}. */
    static String[] claim(String couponId) {
        // The second user is registered and logged in only over HTTP to obtain their customer id;
        // the app's own login is untouched, so cid() still returns the merchant.
        String other = field(AppHost.post("/Customer/phoneNumLogin", "phonenum=" + AppHost.register() + "&password=pass1234"), "cid");
        String reply = AppHost.post("/Coupon/getCode", "site_id=1&customerid=" + other + "&id=" + couponId);
        // The code is read from the part of the reply that starts at result; it is the bare code,
        // which callers prefix with 01 when redeeming.
        return new String[] { field(reply.substring(reply.indexOf("result")), "code"), other };
    }

    @Test
    public void applyForMerchantCertification() throws Exception {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        // Row 0 of the certification type list leads to the merchant form.
        tapRow(myTab(home, R.id.ll_renzheng), R.id.lv_renzhengTypeList, 0);
        Activity form = AppHost.follow();
        assertTrue(form instanceof MerchantUi);
        photo(form);
        photo(form);
        // The viewer opens at the tapped photo; after a delete the next photo gets a file of its own.
        GridView photos = (GridView) form.findViewById(R.id.photoview);
        // Tapping the second photo must open the viewer on page 1.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        Activity viewer = AppHost.follow();
        ViewPager pages = (ViewPager) viewer.findViewById(R.id.viewpager);
        assertEquals(1, pages.getCurrentItem());
        // The first photo is deleted and confirmed, so after the result is delivered the grid
        // holds one photo plus the add cell, i.e. two children.
        pages.setCurrentItem(0);
        viewer.findViewById(R.id.photo_bt_del).performClick();
        viewer.findViewById(R.id.photo_bt_enter).performClick();
        AppHost.deliverResult(form, viewer);
        assertTrue(AppHost.waitUntil(() -> photos.getChildCount() == 2));
        photo(form);
        // A third camera photo must not reuse the remaining photo's file: two photos are kept, so
        // two distinct paths.
        assertEquals(2, new HashSet<>(PendingPhotos.paths).size());
        Activity done = apply(form, "面馆" + System.nanoTime());
        assertTrue(done instanceof RenZhengSubmitMsgUi);
        assertTrue(AppHost.visibleText(done).contains("申请已提交，请等待审核。"));
        // Submission sets ischeck to 1, the pending state; seeTheReviewResult shows a rejection
        // turning it into 2.
        assertEquals("1", BaseUiAuth.currentCustomer.getIscheck());
    }

    @Test
    public void seeTheReviewResult() {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        Activity send = tap(home, R.id.img_publish);
        // A user who is not yet a merchant does not see the coupon entry on the publish screen.
        assertEquals(View.GONE, send.findViewById(R.id.ll_lingqian).getVisibility());
        send.findViewById(R.id.rl_dianzan).performClick();
        // Tapping the vote contest while uncertified raises a dialog whose positive button opens
        // the merchant form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(apply(AppHost.follow(), "面馆" + System.nanoTime()) instanceof RenZhengSubmitMsgUi);
        // While review is pending, the certification entry opens the submitted-message screen.
        assertTrue(myTab(home, R.id.ll_renzheng) instanceof RenZhengSubmitMsgUi);

        review("merchant", "0");
        // Switching tabs and resuming makes the home screen reload the customer, whose ischeck
        // becomes 2 once the rejection is seen.
        home.findViewById(R.id.rbMy).performClick();
        AppHost.resume(home);
        assertTrue(AppHost.waitUntil(() -> "2".equals(BaseUiAuth.currentCustomer.getIscheck())));
        Activity rejected = tap(home, R.id.ll_renzheng);
        assertTrue(rejected instanceof RenZhengCheckMsgUi);
        assertTrue(AppHost.visibleText(rejected).contains("照片不清楚"));
        // The publish screen opened earlier still reacts to the new state: worth-buying now
        // answers with the rejection toast.
        send.findViewById(R.id.rl_zhidemai).performClick();
        assertEquals("您的认证未通过，请联系青禾客服！", ShadowToast.getTextOfLatestToast());
        Activity types = tap(rejected, R.id.btn_resubmit);
        assertTrue(types instanceof RenzhengTypeUi);
        tapRow(types, R.id.lv_renzhengTypeList, 0);
        apply(AppHost.follow(), "面馆" + System.nanoTime());

        review("merchant", "1");
        home.findViewById(R.id.rbMy).performClick();
        AppHost.resume(home);
        // After approval the customer's type becomes 1; the home screen shows the merchant menu
        // and the code input only after a one-second scheduler advance.
        assertTrue(AppHost.waitUntil(() -> "1".equals(BaseUiAuth.currentCustomer.getType())));
        AppHost.advance(1000);
        assertTrue(AppHost.visibleText(home).contains("兑换 | 商业信息管理 | 管理已经发布的商业活动"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_inputcardnum).getVisibility());
        assertTrue(tap(home, R.id.ll_renzheng) instanceof MerMgrUi);

        // Logged out, the main screen below shows the certification entry again.
        tap(home, R.id.rl_userinfo).findViewById(R.id.btn_quit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitUntil(() -> !BaseUiAuth.currentCustomer.isLogin()));
        AppHost.resume(home);
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(home).contains("商家认证 | 认证后可以发布商业活动")));
        // Both the merchant menu text and the redemption input disappear once the user is logged
        // out.
        assertEquals(View.GONE, home.findViewById(R.id.ll_inputcardnum).getVisibility());
    }

    @Test
    public void applyForPersonalVerification() {
        AppHost.firstRun();
        AppHost.logIn();
        Activity form = AppHost.launch(PersonalUi.class);
        // With only the contact name filled, submission stops at the missing description.
        typeInto(form, R.id.btn_addPersonal, R.id.etxt_personalLinkman, "李");
        assertEquals("请描述一下您的生意", ShadowToast.getTextOfLatestToast());
        typeInto(form, R.id.btn_addPersonal, R.id.etxt_personalDes, "修电脑", R.id.etxt_personalLinktel, "13900000001",
                R.id.etxt_personalAddress, "南街2号");
        assertTrue(AppHost.follow() instanceof RenZhengSubmitMsgUi);
        // Personal verification leaves the customer in the same pending state as a merchant
        // application.
        assertEquals("1", BaseUiAuth.currentCustomer.getIscheck());
    }

    @Test
    public void publishCoupon() throws Exception {
        MainActivityUi home = merchant();
        Activity form = tap(tap(home, R.id.img_publish), R.id.rl_lingqian);
        assertTrue(form instanceof CouponUi);
        // Each pick round-trips through its own picker screen; the amount and daily count are
        // typed there, not on the form.
        pick(form, R.id.txt_moneyShow, p -> typeInto(p, R.id.btn_determine, R.id.etxt_money, "20"));
        pick(form, R.id.txt_dailyNumShow, p -> typeInto(p, R.id.btn_determine, R.id.etxt_couponDailyNum, "50"));
        pick(form, R.id.txt_renCiShow, p -> tapRow(p, R.id.rencilist, 0));
        // Start yesterday, end in three days and exchange deadline in five keep the order that
        // couponFormRules shows the form enforcing.
        pick(form, R.id.txt_couponStartTimeShow, p -> date(p, TODAY.minusDays(1)));
        pick(form, R.id.txt_couponEndTimeShow, p -> date(p, TODAY.plusDays(3)));
        pick(form, R.id.txt_couponExchangeTimeShow, p -> date(p, TODAY.plusDays(5)));
        photo(form);
        // The name is the character plus at most five digits, within the 14-character limit, yet
        // differs between runs.
        String name = "券" + System.nanoTime() % 100000;
        typeInto(form, R.id.btn_addCoupon, R.id.etxt_couponName, name, R.id.etxt_couponDes, "到店出示", R.id.etxt_couponBiaodi,
                "满100减20", R.id.etxt_couponLinkman, "王", R.id.etxt_couponLinktel, "13900000000", R.id.etxt_couponAddress, "中街1号");
        Activity mgr = AppHost.follow();
        assertTrue(mgr instanceof MerMgrUi);
        // The new coupon is the only entry in the management list and is shown as awaiting review.
        assertTrue(AppHost.shows(mgr, "共1条 | " + name + " | 未审核"));
    }

    @Test
    public void couponFormRules() {
        MainActivityUi home = merchant();
        Activity form = tap(tap(home, R.id.img_publish), R.id.rl_lingqian);
        pick(form, R.id.txt_moneyShow, p -> {
            // The empty amount is refused while the picker is still open; the picker is still
            // handed back afterwards.
            typeInto(p, R.id.btn_determine, R.id.etxt_money, "");
            assertEquals("请填写领取金额", ShadowToast.getTextOfLatestToast());
        });
        // A 15-character name is rejected against the 14-character limit.
        typeInto(form, R.id.btn_addCoupon, R.id.etxt_couponName, "十五个字的优惠券名称十五个字的");
        assertEquals("活动名称不得超过14个字", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.txt_dailyNumShow, p -> typeInto(p, R.id.btn_determine, R.id.etxt_couponDailyNum, "50"));
        pick(form, R.id.txt_renCiShow, p -> tapRow(p, R.id.rencilist, 1));
        // Start in two days and end in one day are picked so the submit below fails on the
        // end-before-start rule.
        pick(form, R.id.txt_couponStartTimeShow, p -> date(p, TODAY.plusDays(2)));
        pick(form, R.id.txt_couponEndTimeShow, p -> date(p, TODAY.plusDays(1)));
        typeInto(form, R.id.btn_addCoupon, R.id.etxt_couponName, "早餐券", R.id.etxt_couponDes, "到店出示", R.id.etxt_couponBiaodi, "满10减2");
        assertEquals("活动截止时间不得小于开始时间", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.txt_couponEndTimeShow, p -> date(p, TODAY.plusDays(4)));
        // End in four days with the exchange deadline in three fails the rule that exchange may
        // not end before the campaign.
        pick(form, R.id.txt_couponExchangeTimeShow, p -> date(p, TODAY.plusDays(3)));
        // Only the button is passed, so the fields typed earlier are submitted again.
        typeInto(form, R.id.btn_addCoupon);
        assertEquals("兑换截止时间不得小于活动结束时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishVoteContest() throws Exception {
        MainActivityUi home = merchant();
        Activity form = tap(tap(home, R.id.img_publish), R.id.rl_dianzan);
        pick(form, R.id.txt_praiseStartTimeShow, p -> date(p, TODAY.minusDays(1)));
        pick(form, R.id.txt_praiseEndTimeShow, p -> date(p, TODAY.plusDays(3)));
        pick(form, R.id.txt_praiseExchangeTimeShow, p -> date(p, TODAY.plusDays(5)));
        photo(form);
        String name = "赛" + System.nanoTime() % 100000;
        typeInto(form, R.id.btn_addPraise, R.id.etxt_praiseName, name, R.id.etxt_praiseDes, "集满赞送蛋糕", R.id.etxt_praiseBiaodi, "蛋糕",
                R.id.etxt_praiseNum, "5", R.id.etxt_praisePlayerNum, "10", R.id.etxt_praisePrizeNum, "2",
                R.id.etxt_praiseLinkman, "王", R.id.etxt_praiseLinktel, "13900000000", R.id.etxt_praiseAddress, "中街1号");
        assertTrue(toast("发布成功"));
        // The contest is approved before returning to the main screen, so it can appear in the
        // listing there.
        review("praise", "1");
        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivityUi);
        AppHost.advance(1000);
        assertTrue(AppHost.shows(main, name + " | 赢 蛋糕 | 参加"));
    }

    @Test
    public void publishWorthBuying() throws Exception {
        MainActivityUi home = merchant();
        Activity form = tap(tap(home, R.id.img_publish), R.id.rl_zhidemai);
        typeInto(form, R.id.btn_addWbuy, R.id.etxt_wbuyTitle, "十五个字的值得买标题十五个字的");
        // The title field itself caps input at 14 characters, so 15 typed characters leave 14, and
        // submission then stops at the missing description.
        assertEquals(14, ((EditText) form.findViewById(R.id.etxt_wbuyTitle)).length());
        assertEquals("请填写描述", ShadowToast.getTextOfLatestToast());
        photo(form);
        typeInto(form, R.id.btn_addWbuy, R.id.etxt_wbuyTitle, "买" + System.nanoTime() % 100000, R.id.etxt_wbuyContent, "划算",
                R.id.etxt_wbuyLinkman, "王", R.id.etxt_wbuyLinktel, "13900000000");
        Activity main = AppHost.follow();
        // After publishing, the main screen opens with the business tab checked, and the user's
        // score is expected to reach 2.
        assertTrue(((RadioButton) main.findViewById(R.id.rbShangye)).isChecked());
        assertTrue(AppHost.waitUntil(() -> "2".equals(score())));
    }

    @Test
    public void reviewMyActivitiesAndClaims() {
        MainActivityUi home = merchant();
        String title = "券" + System.nanoTime() % 100000;
        String id = coupon(title);
        // Two other users each claim a code; only the second is confirmed by the merchant.
        String[] kept = claim(id), used = claim(id);
        // The merchant redeems with 01 prefixed to the bare code, the same form the wallet shows
        // in redeemACodeAtTheCounter.
        AppHost.post("/Customerinfo/confirmCode", "site_id=1&customerid=" + cid() + "&code=01" + used[0]);
        Activity mgr = myTab(home, R.id.ll_renzheng);
        assertTrue(AppHost.shows(mgr, "共1条 | " + title + " | 进行中"));
        tapRow(mgr, R.id.listsubmitted, 0);
        Activity detail = AppHost.follow();
        // The detail counts one unredeemed and one redeemed code, with none in progress.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(detail).contains("未兑换 (1) | 已兑换 (1) | 兑换中 (0)")));
        Activity list = tap(detail, R.id.txt_unexchanged);
        assertTrue(AppHost.shows(list, kept[0]));
        assertTrue(!AppHost.visibleText(list).contains(used[0]));
        Activity redeemed = tap(detail, R.id.txt_exchanged);
        assertTrue(AppHost.shows(redeemed, "01" + used[0]));
        // The visible text doubles as the failure message, so a missing date shows what the list
        // actually contains.
        assertTrue(AppHost.visibleText(redeemed), AppHost.visibleText(redeemed).contains(TODAY.toString()));
    }

    @Test
    public void redeemACodeAtTheCounter() {
        MainActivityUi home = merchant();
        // The merchant's account is kept so the test can log back in as the merchant after acting
        // as a customer.
        String merchantPhone = BaseUiAuth.currentCustomer.getAccount1();
        String title = "券" + System.nanoTime() % 100000;
        String id = coupon(title);
        // A new login makes the app act as a customer who claims the merchant's coupon.
        AppHost.logIn();
        String bare = CouponJobsTest.claimElsewhere(id);
        home.findViewById(R.id.rbMy).performClick();
        // Waits until the local code table reports the claim for this customer and coupon before
        // the wallet is opened.
        AppHost.waitUntil(() -> new CouponCodeDao(home).checkCode("1", cid(), id, 0) == 1);
        ((GridView) home.findViewById(R.id.gv_container_my)).performItemClick(null, 2, 2);
        Activity wallet = AppHost.follow();
        assertTrue(wallet instanceof MyCashCard);
        String code = ((TextView) wallet.findViewById(R.id.tv_code)).getText().toString();
        // The wallet shows the redemption form of the code: 01 followed by the bare code.
        assertEquals("01" + bare, code);

        AppHost.logIn(AppHost.launch(MyLogInUi.class), merchantPhone, "pass1234");
        AppHost.resume(home);
        // A malformed code is refused with a toast before any lookup; a well-formed code with the
        // 02 prefix is refused as invalid.
        typeInto(home, R.id.btn_exchange, R.id.et_cardnum, "123");
        assertEquals("兑换码输入错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        typeInto(home, R.id.btn_exchange, R.id.et_cardnum, "02" + bare);
        assertTrue(toast("兑换码无效"));
        // The valid code opens its detail with code, title and terms; confirming it toasts success
        // and closes the detail.
        typeInto(home, R.id.btn_exchange, R.id.et_cardnum, code);
        Activity detail = AppHost.follow();
        assertTrue(AppHost.visibleText(detail).contains(code + " | " + title + " | 满100减20"));
        detail.findViewById(R.id.btn_confirm).performClick();
        assertTrue(toast("兑换成功！"));
        assertTrue(detail.isFinishing());
        // The same code entered again is invalid, so a code redeems once.
        typeInto(home, R.id.btn_exchange, R.id.et_cardnum, code);
        assertTrue(toast("兑换码无效"));
    }

    @Test
    public void confirmShakeRedemptions() {
        merchant();
        String id = coupon("券" + System.nanoTime() % 100000);
        String[] code = claim(id);
        // The claimant submits the bare code with the coupon id, which puts it on the merchant's
        // shake list.
        AppHost.post("/Coupon/userSubmitCode", "site_id=1&customerid=" + code[1] + "&code=" + code[0] + "&couponid=" + id);
        Activity shake = AppHost.launch(MerMgrShakeListUi.class);
        assertTrue(AppHost.shows(shake, code[0]));
        ((ListView) shake.findViewById(R.id.itemlist)).getChildAt(0).findViewById(R.id.sub_confirm).performClick();
        assertTrue(AppHost.follow() instanceof MerMgrUi);
        assertEquals("兑换成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantAndPersonalPagesWithComments() {
        AppHost.firstRun();
        AppHost.logIn();
        // Merchant and personal records are created directly with no review; their ids serve as
        // infoId for the info pages.
        String m = field(AppHost.post("/Merchant/addMerchant", "site_id=1&customerid=" + cid()
                + "&name=面馆&des=手工面&hangye=餐饮美食&linkman=王&linktel=13900000000&address=中街1号"), "id");
        String p = field(AppHost.post("/Personal/addPersonal", "site_id=1&customerid=" + cid()
                + "&des=修电脑&linkman=李&linktel=13900000001&address=南街2号"), "id");
        String nick = BaseUiAuth.currentCustomer.getNick();
        Activity edit = commentOn(MerchantInfoUi.class, m, "面馆 | ");
        typeInto(edit, R.id.btn_addComment, R.id.etxt_content, "");
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        // Sixty characters already trigger the length toast.
        typeInto(edit, R.id.btn_addComment, R.id.etxt_content, "长".repeat(60));
        assertEquals("评论内容不得超过60个字", ShadowToast.getTextOfLatestToast());
        post(edit, "好吃" + System.nanoTime());
        // The personal page is expected to show the poster's nick rather than a business name.
        post(commentOn(PersonalInfoUi.class, p, nick + " | "), "靠谱" + System.nanoTime());

        // A comment posted before the last page is loaded skips no comment, and is shown once.
        Consumer<Activity> postThroughEditor = list -> {
            // The editor is polled until it finishes, then handed back so the comment list sees
            // the posted result.
            Activity editor = tap(list, R.id.txt_comment);
            typeInto(editor, R.id.btn_addComment, R.id.etxt_content, "再来" + System.nanoTime());
            assertTrue(AppHost.waitUntil(editor::isFinishing));
            AppHost.deliverResult(list, editor);
        };
        HousingJobsTest.postBeforeLastPage("Merchant", m, MerchantCommentListUi.class, postThroughEditor, 2);
        HousingJobsTest.postBeforeLastPage("Personal", p, PersonalCommentListUi.class, postThroughEditor, 2);

        // An infoId of 0 makes the page show its not-found toast.
        AppHost.launch(MerchantInfoUi.class, new Intent(RuntimeEnvironment.getApplication(), MerchantInfoUi.class).putExtra("infoId", "0"));
        assertTrue(toast("该信息不存在或已被删除"));
    }

    /** Opens the page with infoId, checks it shows the text, then its comment list and the comment editor. */
    static Activity commentOn(Class<? extends Activity> page, String infoId, String shows) {
        // launch takes a Class of Activity, so the subtype class is cast and the unchecked warning
        // suppressed.
        @SuppressWarnings("unchecked")
        Activity info = AppHost.launch((Class<Activity>) page, new Intent(RuntimeEnvironment.getApplication(), page).putExtra("infoId", infoId));
        // A record with no comments shows a zero count before its own text.
        assertTrue(AppHost.shows(info, "0评论 | " + shows));
        // The comment count opens the comment list, whose comment button opens the editor.
        return tap(tap(info, R.id.main_top_commentnum), R.id.txt_comment);
    }

    static void post(Activity edit, String text) {
        typeInto(edit, R.id.btn_addComment, R.id.etxt_content, text);
        Activity list = AppHost.follow();
        // The first comment is shown as floor 1 under the current user's nick.
        assertTrue(AppHost.shows(list, BaseUiAuth.currentCustomer.getNick() + " | 1楼 | " + text));
    }

    @Test
    public void publishingNeedsLoginAndCertification() {
        MainActivityUi home = AppHost.firstRun();
        Activity send = tap(home, R.id.img_publish);
        // While logged out, choosing a vote contest starts the login screen; so does submitting
        // the merchant form.
        send.findViewById(R.id.rl_dianzan).performClick();
        assertEquals(MyLogInUi.class.getName(), started());
        Activity form = AppHost.launch(MerchantUi.class);
        form.findViewById(R.id.btn_addMerchant).performClick();
        assertEquals(MyLogInUi.class.getName(), started());
        AppHost.logIn();
        // Validation checks the name first; with name and description filled, the missing industry
        // is reported next.
        typeInto(form, R.id.btn_addMerchant, R.id.etxt_merchantName, "");
        assertEquals("请填写商家名称", ShadowToast.getTextOfLatestToast());
        typeInto(form, R.id.btn_addMerchant, R.id.etxt_merchantName, "面馆", R.id.etxt_merchantDes, "手工面");
        assertEquals("请选择所在行业", ShadowToast.getTextOfLatestToast());
        apply(form, "面馆" + System.nanoTime());
        // With the application pending, choosing worth-buying opens the submitted-message screen.
        send.findViewById(R.id.rl_zhidemai).performClick();
        assertEquals(RenZhengSubmitMsgUi.class.getName(), started());
    }
}
