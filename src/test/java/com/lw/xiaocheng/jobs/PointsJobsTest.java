/*
 * Covers the account-points features: daily sign-in, the rules page, the points shop and owned
 * goods, inviting friends, settings with cache clearing and feedback, version updates and push
 * messages. Helpers seed server state directly through AppHost.post, so each test starts from a
 * known balance: earn grants points, and approved creates a record and reviews it. myTab and
 * myGrid open entries from the My tab. pick waits for a list to show a text before opening that
 * row, and alert waits for a showing alert dialog. Screens are compared through
 * AppHost.visibleText, whose expected strings list the shown texts separated by " | ".
 */
package com.lw.xiaocheng.jobs;

import static com.lw.xiaocheng.AppHost.cid;
import static com.lw.xiaocheng.AppHost.field;
import static com.lw.xiaocheng.AppHost.now;
import static com.lw.xiaocheng.AppHost.score;
import static com.lw.xiaocheng.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.service.VersionUpdateService;
import com.lw.xiaocheng.ui.CouponInfoUi;
import com.lw.xiaocheng.ui.FeedbackUi;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.ModuleInfoUi;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.PraiseInfoUi;
import com.lw.xiaocheng.ui.SplashUi;
import com.lw.xiaocheng.ui.VersionUpdateUi;
import com.lw.xiaocheng.wxapi.WXEntryActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Points, sign-in, the points shop, invite, settings, updates and push. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    /** Points the account earned outside these screens (publishing and the like). */
    static void earn(int points) {
        // Each call sends a different type value built from nanoTime, always with toplimit 1.
        AppHost.post("/Customer/produceScore", "customer_id=" + cid() + "&score=" + points + "&toplimit=1&type=t" + System.nanoTime());
    }

    /** A record made and approved outside the app (a merchant's campaign, ...); its id. */
    static String approved(String module, String form) {
        // The record starts 60 before now(), ends 86400 after it and allows exchange a further
        // 86400 later, so it is already running when a test opens it; the id is read from the
        // server's reply.
        String id = field(AppHost.post("/" + module + "/add" + module, "site_id=1&customer_id=" + cid() + "&starttime=" + (now() - 60)
                + "&endtime=" + (now() + 86400) + "&exchangetime=" + (now() + 172800) + "&" + form), "id");
        // The review table is the module name lower-cased, so "Coupon" is reviewed in "coupon";
        // pass=1 approves the record.
        AppHost.post("/Admin/review", "table=" + module.toLowerCase() + "&id=" + id + "&pass=1");
        return id;
    }

    static Activity myTab(MainActivityUi home, int id) {
        // Both helpers switch to the My tab and let it settle before clicking, since the clicked
        // views live on that tab.
        home.findViewById(R.id.rbMy).performClick();
        AppHost.idle();
        home.findViewById(id).performClick();
        return AppHost.follow();
    }

    static Activity myGrid(MainActivityUi home, int position) {
        home.findViewById(R.id.rbMy).performClick();
        AppHost.idle();
        GridView grid = (GridView) home.findViewById(R.id.gv_container_my);
        // performItemClick takes view, position and id, all set from the same position here.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return AppHost.follow();
    }

    static Activity pick(Activity screen, int list, String text) {
        AdapterView<?> view = (AdapterView<?>) screen.findViewById(list);
        // Waits for the text so rows loaded later still count, and fails the test if it never
        // appears.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(view).contains(text)));
        return AppHost.openListed(view, text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static AlertDialog alert() {
        // Waits until the latest alert is both present and showing; if that never happens, the
        // return may be null or a closed dialog.
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signInDaily() {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        Activity sign = myGrid(home, 0);
        // A fresh account shows 0 points and the unsigned state until the sign tile is tapped.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(sign).equals("每日签到 | 0 | 签到 | 签到领取积分 |")));
        sign.findViewById(R.id.ll_check_is_sign).performClick();
        assertTrue(toast("签到成功"));
        // One sign-in adds 2 points.
        assertEquals("每日签到 | 2 | 已签到 | 签到领取积分 |", AppHost.visibleText(sign));
        // Clearing toasts lets the next check prove that a second tap shows no toast at all.
        ShadowToast.reset();
        sign.findViewById(R.id.ll_check_is_sign).performClick();
        AppHost.advance(1000);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // A repeat tap on the same day leaves the server balance at 2.
        assertEquals("2", score());
    }

    @Test
    public void signInRules() {
        MainActivityUi home = AppHost.firstRun();
        Activity sign = myGrid(home, 0);
        // Without login the page shows 0 and a prompt, and tapping it opens the login screen.
        assertEquals("每日签到 | 0 | 未登录 | 请先登录再来签到 |", AppHost.visibleText(sign));
        sign.findViewById(R.id.ll_check_is_sign).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        AppHost.logIn();
        // Signs in through the server directly, as another device would; resume then makes the
        // page reload its state.
        AppHost.post("/Customer/addSign", "customerid=" + cid() + "&num1=2&num2=4"); // signed on another device
        AppHost.resume(sign);
        assertTrue(AppHost.waitUntil(() -> text(sign, R.id.tv_customer_scorenum).equals("2")));
        // After the reload the flag still reads unsigned, yet tapping is refused with a toast and
        // the balance stays at 2.
        assertEquals("签到", text(sign, R.id.tv_sign_flag));
        sign.findViewById(R.id.ll_check_is_sign).performClick();
        assertTrue(toast("今天已经签到过了"));
        assertEquals("2", score());
    }

    @Test
    public void pointsAndTasks() {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        earn(7);
        Activity info = myTab(home, R.id.ll_my_integral);
        // The 7 earned points come first, then the rules table: sign-in 2 each with a daily cap of
        // 2, consecutive sign-in 4 and 4, and posting 2 each up to 10 a day.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(info).startsWith("积分细则 | 7 | 操作 | 每次加 | 每日积分上限 | 每日签到 | 2 | 2 | 连续签到 | 4 | 4 | 发布帖子 | 2 | 10 |")));
        info.findViewById(R.id.ll_goto_shop).performClick();
        // The shop link is checked only by the class name of the started activity.
        assertEquals("com.lw.xiaocheng.ui.XiaoChengShopUi", AppHost.started());
    }

    @Test
    public void exchangePointsForGoods() {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        earn(20);
        Activity shop = myGrid(home, 1);
        // 20 earned points are exactly the bag's price, so one exchange leaves 0 and a second
        // exchange gets the insufficient-points toast.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(shop).equals("积分商城 | 我的积分 | 20 | 兑换记录 | 话费充值卡 | 200 | 环保购物袋 | 20 | 保温杯 | 50 |")));
        Activity goods = pick(shop, R.id.my_shop_list, "环保购物袋");
        assertEquals("商品详情 | 环保购物袋 | 20 | 可折叠购物袋一个 | 立即兑换 |", AppHost.visibleText(goods));
        goods.findViewById(R.id.tv_now_exchanged).performClick();
        assertTrue(toast("兑换成功,请到积分商城我的物品查看"));
        assertEquals("0", score());
        goods.findViewById(R.id.tv_now_exchanged).performClick();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // The shop reloads its balance on resume, which must reach 0.
        AppHost.resume(shop);
        assertTrue(AppHost.waitUntil(() -> text(shop, R.id.tv_my_integral).equals("0")));
    }

    @Test
    public void myExchangedGoods() {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        earn(200);
        // Buys item 3 through the server with the 200 earned points, so the owned list shows it
        // and a balance of 0.
        AppHost.post("/Goods/buyGoodsById", "site_id=1&customerid=" + cid() + "&id=3&num=1");
        Activity shop = myGrid(home, 1);
        shop.findViewById(R.id.ll_control_goods).performClick();
        Activity mine = AppHost.follow();
        // The pattern accepts any date-time made of digits, dashes, colons and spaces, followed by
        // an eight-digit code, after the unredeemed state.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(mine).matches("我的物品 \\| 0 \\| 话费充值卡 \\| 未兑换 \\| [-: \\d]+ \\| \\d{8} \\|")));
        Activity goods = pick(mine, R.id.lv_shopping_history, "话费充值卡");
        assertEquals("商品详情 | 话费充值卡 | 200 | 10元话费 | 立即兑换 |", AppHost.visibleText(goods));
    }

    @Test
    public void inviteFriends() {
        MainActivityUi home = AppHost.firstRun();
        Activity qr = myTab(home, R.id.ll_recommendtofriends);
        assertEquals("推荐给朋友 | 扫一扫二维码，下载小城 | QQ | 微信 | 朋友圈 | 短信 |", AppHost.visibleText(qr));
        assertNotNull(((ImageView) qr.findViewById(R.id.qr_img)).getDrawable());
        GridView share = (GridView) qr.findViewById(R.id.gv_shared);
        // Share items 1 and 2 each open WXEntryActivity and toast success; toasts are reset
        // between rounds so each round checks its own toast.
        for (int i = 1; i <= 2; i++) {
            share.performItemClick(share.getChildAt(i), i, i);
            assertTrue(AppHost.follow() instanceof WXEntryActivity);
            assertTrue(toast("分享成功"));
            ShadowToast.reset();
        }
        // Item 3 starts an SMS intent whose body begins with the app's tag.
        share.performItemClick(share.getChildAt(3), 3, 3);
        Intent sms = AppHost.nextStarted();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").startsWith("【来自晓城】"));
        // Item 0 is tapped last, since after its toast the screen is finishing.
        share.performItemClick(share.getChildAt(0), 0, 0);
        assertTrue(toast("转发成功"));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void settings() {
        MainActivityUi home = AppHost.firstRun();
        Activity set = myTab(home, R.id.ll_setting);
        // The size text is kept to prove that clearing changed it.
        String size = text(set, R.id.cache_size);
        set.findViewById(R.id.clean_cache).performClick();
        // The confirm button lives in a custom dialog, so it is looked up in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(AppHost.waitUntil(() -> {
            // Advancing the clock inside the poll lets delayed posts run before each check.
            AppHost.advance(500); // the clearing thread reports back a second later
            return "缓存清除成功！".equals(ShadowToast.getTextOfLatestToast());
        }));
        // If the size did not change, the failure message shows it before and after.
        assertFalse(size + " -> " + text(set, R.id.cache_size), size.equals(text(set, R.id.cache_size)));
        set.findViewById(R.id.ll_feedback).performClick();
        Activity feedback = AppHost.follow();
        assertTrue(feedback instanceof FeedbackUi);
        // Feedback needs both a text and a contact; each empty field is refused with its own
        // toast, in that order.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的反馈意见！", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.etxt_feedbackDes)).setText("希望多些本地活动");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的联系方式！", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.etxt_linkway)).setText("13900000000");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertTrue(toast("感谢您的反馈，稍后我们会跟您联系！"));
        assertTrue(feedback.isFinishing());
        // The contact row sits on the home screen and starts a dial intent.
        home.findViewById(R.id.ll_callLinkTel).performClick();
        Intent dial = AppHost.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void updates() {
        AppHost.startServer();
        // Version code 2 is published before the app starts, so the start-up check finds an
        // update.
        AppHost.post("/Admin/version", "code=2&name=1.1&description=修复问题");
        // The finally block sets the server back to version code 1, so later tests start without
        // an update offer.
        try {
            MainActivityUi home = AppHost.firstRun();
            AlertDialog dialog = alert();
            assertEquals("软件更新到版本：1.1\n修复问题", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity update = AppHost.follow();
            assertTrue(update instanceof VersionUpdateUi);
            // Accepting opens the update screen, which shows a progress dialog while it downloads.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            Intent[] next = new Intent[1];
            // A one-element array carries the intent out of the lambda, since a lambda cannot
            // assign a local; polling ends once an install intent has started.
            assertTrue(AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted()) != null));
            assertEquals("application/vnd.android.package-archive", next[0].getType());
            assertTrue(new File(next[0].getData().getPath()).length() > 0);
            assertTrue(update.isFinishing());

            Activity set = myTab(home, R.id.ll_setting);
            // Reset so alert() cannot return the dialog from the start-up check.
            ShadowAlertDialog.reset();
            set.findViewById(R.id.ll_update).performClick();
            alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle();
            // The settings path starts VersionUpdateService rather than a screen; Robolectric only
            // records started services, so the service is built by hand from that intent.
            Intent start = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
            // External storage is marked mounted before the service runs, so it can save the
            // download.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            VersionUpdateService service = Robolectric.buildService(VersionUpdateService.class, start).create().startCommand(0, 1).get();
            assertTrue(AppHost.waitUntil(() -> shadowOf(service).isStoppedBySelf()));
            NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // When done, the service stops itself and posts notification 0, whose tap intent
            // points at the saved file.
            assertEquals("下载完成,点击安装。", shadowOf(nm).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            File apk = new File(shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent().getData().getPath());
            assertEquals("小城.apk", apk.getName());
            assertTrue(apk.length() > 0);

            // Back at version 1, the settings check reports that the app is current.
            AppHost.post("/Admin/version", "code=1&name=1.0&description=首个版本");
            set.findViewById(R.id.ll_update).performClick();
            assertTrue(toast("您当前已经是最新版本了"));
        } finally {
            AppHost.post("/Admin/version", "code=1&name=1.0&description=首个版本");
        }
    }

    static Activity push(String payload) {
        // The broadcast uses the push SDK's message action and the app's package; action 10001
        // with a JSON payload in bytes routes to a screen.
        Intent intent = new Intent("com.igexin.sdk.action.PUSH_MESSAGE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("action", 10001);
        // A null payload sends no payload extra, which the last push check expects to open the
        // splash screen.
        if (payload != null)
            intent.putExtra("payload", payload.getBytes());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        return AppHost.follow();
    }

    static int backToHomeTab(Activity info, String title) {
        // Fails with the visible text as its message if the title is missing.
        assertTrue(AppHost.visibleText(info), AppHost.shows(info, title));
        // Back on a pushed detail screen goes to the home screen; the tab checked there is
        // returned after a short settle.
        info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity home = AppHost.follow();
        AppHost.advance(200);
        return ((RadioGroup) home.findViewById(R.id.tab_menu)).getCheckedRadioButtonId();
    }

    static long shortcuts(Application app) {
        // Counts the install-shortcut broadcasts the app has sent so far.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).count();
    }

    @Test
    public void pushAndShortcut() {
        AppHost.firstRun();
        Application app = RuntimeEnvironment.getApplication();
        // The first run adds exactly one shortcut; later starts must not add another.
        assertEquals(1, shortcuts(app));
        SharedPreferences prefs = app.getSharedPreferences("getuicid", Context.MODE_PRIVATE);
        // The saved push client id has 32 characters, and cidchanged turns false once it has been
        // handled.
        assertEquals(32, prefs.getString("cid", "").length());
        assertTrue(AppHost.waitUntil(() -> !prefs.getBoolean("cidchanged", true)));

        String t = "" + System.nanoTime();
        // The post is added without review, while the coupon and praise records go through
        // approved; each title gets the nanoTime suffix so the back-navigation check can find it.
        String blog = field(AppHost.post("/Blog/addBlog", "site_id=1&customer_id=" + cid() + "&blogtypeid=4&title=推送帖" + t + "&content=内容"), "id");
        String coupon = approved("Coupon", "couponname=推送券" + t + "&coupondes=到店使用&couponbiaodi=10元&money=10&dailynum=10&renci=0");
        String praise = approved("Praise", "praisename=推送赛" + t + "&praisedes=点赞&praisebiaodi=奖品&playernum=5&prizenum=1&praisenum=3");

        Activity info = push("{\"infotype\":\"moduleinfoui\",\"infoid\":\"" + blog + "\"}");
        assertTrue(info instanceof ModuleInfoUi);
        // Blog and coupon detail screens go back to the blog tab; the praise screen goes back to
        // the business tab.
        assertEquals(R.id.rbBlog, backToHomeTab(info, "推送帖" + t));
        info = push("{\"infotype\":\"couponinfoui\",\"infoid\":\"" + coupon + "\"}");
        assertTrue(info instanceof CouponInfoUi);
        assertEquals(R.id.rbBlog, backToHomeTab(info, "推送券" + t));
        info = push("{\"infotype\":\"praiseinfoui\",\"infoid\":\"" + praise + "\"}");
        assertTrue(info instanceof PraiseInfoUi);
        assertEquals(R.id.rbShangye, backToHomeTab(info, "推送赛" + t));
        // With no payload the push opens the splash, which moves on to home after 3000 of clock
        // time, and no second shortcut is added.
        assertTrue(push(null) instanceof SplashUi);
        AppHost.advance(3000);
        assertTrue(AppHost.follow() instanceof MainActivityUi);
        assertEquals(1, shortcuts(app));
    }
}
