/*
 * Robolectric tests that drive the account screens end to end: phone, QQ and WeChat login,
 * registration, phone binding and change, password reset and change, logout, and nick and avatar
 * edits. Each test starts from AppHost.firstRun(), taps views and takes the activity each tap
 * started from AppHost.follow(). It then checks toasts, visible text and the shared
 * BaseUiAuth.currentCustomer. SMS codes are read back from BackendServer.smsCode instead of
 * arriving on a phone. Phone numbers, nicks and QQ ids carry System.nanoTime() digits, so each run
 * uses values no earlier run stored in the backend.
 */
package com.lw.xiaocheng.jobs;

import static com.lw.xiaocheng.AppHost.tap;
import static com.lw.xiaocheng.AppHost.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.model.Customer;
import com.lw.xiaocheng.server.BackendServer;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MyInfoSettingUi;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.MyLoginNewUserRegisterUi;
import com.lw.xiaocheng.ui.MyNickSettingUi;
import com.lw.xiaocheng.wxapi.WXEntryActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * This reference is captured once when the class loads. The assertions on ME therefore see the
     * login state only while the app updates that same Customer object in place. If
     * currentCustomer were reassigned, ME would keep pointing at the old object.
     */
    private static final Customer ME = BaseUiAuth.currentCustomer;

    /**
     * Walks the login form's checks one at a time. typeInto leaves earlier fields as they were
     * typed, so each step changes a single field and trips the next message. The order is empty
     * phone, badly formed phone, missing password, too-short password and wrong password, and only
     * then the real login.
     */
    @Test
    public void logInWithPhoneFromTheMyTab() {
        MainActivityUi home = AppHost.firstRun();
        String phone = AppHost.register();
        home.findViewById(R.id.rbMy).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_welcome).getVisibility());
        home.findViewById(R.id.ll_renzheng).performClick();
        Activity login = AppHost.follow();
        assertTrue(login instanceof MyLogInUi);
        typeInto(login, R.id.btn_login, R.id.et_phonenum, "", R.id.et_password, "");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        typeInto(login, R.id.btn_login, R.id.et_phonenum, "12345678901");
        assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
        typeInto(login, R.id.btn_login, R.id.et_phonenum, phone);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        typeInto(login, R.id.btn_login, R.id.et_password, "abc");
        assertEquals("密码须为6到12位字母或数字", ShadowToast.getTextOfLatestToast());
        typeInto(login, R.id.btn_login, R.id.et_password, "wrong123");
        // The local checks above are read straight from the latest toast. This message depends on
        // the backend's answer, so it is checked through AppHost.toast, and the login screen must
        // stay open.
        assertTrue(AppHost.toast("手机号或密码错误"));
        assertFalse(login.isFinishing());
        // pass1234 is the password this test expects AppHost.register() to have set for the
        // returned phone.
        assertTrue(AppHost.logIn(login, phone, "pass1234"));
        AppHost.resume(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_userinfo).getVisibility());
        String shown = AppHost.visibleText(home);
        // The user-info panel must show both the nick and the uid, and the uid must not be "0". A
        // new account must start with 0 integral.
        assertTrue(shown.contains(ME.getNick()) && shown.contains(ME.getUid()) && !"0".equals(ME.getUid()));
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_my_integral)).getText().toString());
    }

    /**
     * An account created by QQ login has no phone. Unbinding QQ must therefore be refused after
     * the confirm dialog, and the QQ toggle must stay checked.
     */
    @Test
    public void logInWithQqThenItsOnlyAccountStays() {
        MainActivityUi home = AppHost.firstRun();
        String qq = logInWithQq(home);
        AppHost.resume(home);
        assertTrue(AppHost.visibleText(home).contains(qq));
        Activity vendors = tap(openSettings(home), R.id.rl_vendorbind);
        assertTrue(AppHost.visibleText(vendors).contains("(已绑定) | "));
        vendors.findViewById(R.id.tb_qqbind).performClick();
        confirm();
        assertEquals("至少保留一个账号", ShadowToast.getTextOfLatestToast());
        assertTrue(((ToggleButton) vendors.findViewById(R.id.tb_qqbind)).isChecked());
    }

    @Test
    public void bindAndUnbindQq() {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        // A fresh nanoTime-based value gives this bind a QQ identity that no earlier run has used.
        System.setProperty("xiaocheng.qq.testid", "qq" + System.nanoTime());
        Activity vendors = tap(openSettings(home), R.id.rl_vendorbind);
        ToggleButton qq = (ToggleButton) vendors.findViewById(R.id.tb_qqbind);
        assertFalse(qq.isChecked());
        qq.performClick();
        assertTrue(AppHost.toast("绑定成功"));
        assertTrue(qq.isChecked());
        assertEquals("(已绑定)", ((TextView) vendors.findViewById(R.id.tv_qqbinddes)).getText().toString());
        qq.performClick();
        confirm();
        assertTrue(AppHost.toast("取消绑定成功"));
        assertFalse(qq.isChecked());
        // Unbinding must empty the second account field of the same customer object that ME holds.
        assertEquals("", ME.getAccount2());
    }

    /**
     * A QQ-only account binds a phone first, and only then does the change-password row become
     * visible. Tapping rl_phonebind a second time opens the change-phone form (et_newphonenum,
     * btn_change_phoneNum) instead of the bind form.
     */
    @Test
    public void bindAndChangePhoneThenChangePassword() {
        MainActivityUi home = AppHost.firstRun();
        logInWithQq(home);
        Activity settings = openSettings(home);
        Activity bind = tap(settings, R.id.rl_phonebind);
        // "137" plus the last eight decimal digits of nanoTime, zero-padded, gives 11 digits. For
        // example, 12345678901234 % 100000000 = 78901234, which gives 13778901234.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        typeInto(bind, R.id.btn_get_identitycode, R.id.et_phonenum, phone);
        // Polls the backend until the code requested by the get-code tap has been stored, then
        // types that exact code.
        assertTrue(AppHost.waitUntil(() -> BackendServer.smsCode(phone) != null));
        typeInto(bind, R.id.btn_bind, R.id.et_identity_code, BackendServer.smsCode(phone), R.id.et_password, "pass1234");
        assertTrue(AppHost.waitUntil(bind::isFinishing));
        AppHost.resume(settings);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_modifypassword).getVisibility());

        Activity change = tap(settings, R.id.rl_phonebind);
        String phone2 = String.format("136%08d", System.nanoTime() % 100000000L);
        typeInto(change, R.id.btn_get_identitycode, R.id.et_newphonenum, phone2);
        assertTrue(AppHost.waitUntil(() -> BackendServer.smsCode(phone2) != null));
        typeInto(change, R.id.btn_change_phoneNum, R.id.et_identity_code, BackendServer.smsCode(phone2));
        assertTrue(AppHost.waitUntil(change::isFinishing));
        // Settings learns of the new phone only from the change screen's activity result, which is
        // handed over with AppHost.deliverResult.
        AppHost.deliverResult(settings, change);
        assertEquals(phone2, ME.getAccount1());
        // phone2.substring(7) is the last four digits of the 11-digit number; for example,
        // 13612345678 gives 5678. Only those digits are required on screen.
        assertTrue(AppHost.visibleText(settings).contains(phone2.substring(7)));

        Activity password = tap(settings, R.id.rl_modifypassword);
        // Mismatched new-password fields must be refused with a toast before the form finishes.
        typeInto(password, R.id.btn_change_password, R.id.et_newpassword, "newpass7", R.id.et_newpassword_confirm, "newpass8");
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        typeInto(password, R.id.btn_change_password, R.id.et_newpassword_confirm, "newpass7");
        assertTrue(AppHost.waitUntil(password::isFinishing));
        // A fresh login from a newly launched login screen, using the new phone and the new
        // password, shows that both changes reached the backend.
        assertTrue(AppHost.logIn(AppHost.launch(MyLogInUi.class), phone2, "newpass7"));
    }

    @Test
    public void logInWithWeChatRunsUpToTheTokenExchange() throws Exception {
        MainActivityUi home = AppHost.firstRun();
        Activity login = openLogin(home);
        login.findViewById(R.id.tv_loginWX).performClick();
        Activity entry = AppHost.follow();
        assertTrue(entry instanceof WXEntryActivity);
        assertTrue(entry.isFinishing());
        // The code's exchange with WeChat's servers fails here, and no login follows without an identity.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            AppHost.idle();
            // For about one second (50 polls of 20 ms), the latest dialog must never be the
            // user-info sync progress, because that would mean a login went ahead.
            assertNotEquals("同步用户信息", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        }
        assertFalse(login.isFinishing());
        assertFalse(ME.isLogin());
    }

    /**
     * One second after the get-code tap, the button must show a wait countdown. A wrong code must
     * then be refused. The test uses 000000, or 111111 when the real code happens to be 000000.
     * After that, the real code must lead to the nick screen and then to the main screen.
     */
    @Test
    public void registerWithSmsCode() {
        MainActivityUi home = AppHost.firstRun();
        Activity login = openLogin(home);
        login.findViewById(R.id.tv_user_register).performClick();
        Activity register = AppHost.follow();
        assertTrue(register instanceof MyLoginNewUserRegisterUi);
        String phone = String.format("138%08d", System.nanoTime() % 100000000L);
        typeInto(register, R.id.btn_get_identitycode, R.id.et_phonenum, phone);
        AppHost.advance(1000);
        assertTrue(((TextView) register.findViewById(R.id.btn_get_identitycode)).getText().toString().startsWith("请等待"));
        assertTrue(AppHost.waitUntil(() -> BackendServer.smsCode(phone) != null));
        String code = BackendServer.smsCode(phone);
        typeInto(register, R.id.btn_regist, R.id.et_identity_code, code.equals("000000") ? "111111" : "000000", R.id.et_password, "pass1234");
        assertTrue(AppHost.toast("验证码错误"));
        typeInto(register, R.id.btn_regist, R.id.et_identity_code, code);
        Activity nick = AppHost.follow();
        assertTrue(nick instanceof MyNickSettingUi);
        String name = "新人" + System.nanoTime() % 10000;
        typeInto(nick, R.id.btn_save, R.id.et_inputnick, name);
        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivityUi);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_userinfo).getVisibility());
        assertTrue(AppHost.visibleText(main).contains(name));
        assertEquals(phone, ME.getAccount1());
    }

    @Test
    public void resetForgottenPassword() {
        MainActivityUi home = AppHost.firstRun();
        String phone = AppHost.register();
        Activity login = openLogin(home);
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity reset = AppHost.follow();
        // The code stored at registration is kept so the wait below ends only when the reset
        // request has stored a different code. Reusing the old code would end the wait at once.
        String registrationCode = BackendServer.smsCode(phone);
        typeInto(reset, R.id.btn_get_identitycode, R.id.et_phonenum, phone);
        assertTrue(AppHost.waitUntil(() -> !registrationCode.equals(BackendServer.smsCode(phone))));
        typeInto(reset, R.id.btn_reset_password, R.id.et_identity_code, BackendServer.smsCode(phone), R.id.et_password, "newpass9");
        assertTrue(AppHost.waitUntil(reset::isFinishing));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.logIn(login, phone, "newpass9"));
    }

    /**
     * Confirming quit must finish settings, start a MainActivityUi, clear the login flag and show
     * the welcome panel instead of the user info.
     */
    @Test
    public void logOut() {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        Activity settings = openSettings(home);
        settings.findViewById(R.id.btn_quit).performClick();
        confirm();
        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivityUi);
        assertTrue(settings.isFinishing());
        assertFalse(ME.isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_welcome).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_userinfo).getVisibility());
    }

    @Test
    public void editNickAndAvatar() throws Exception {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        Activity settings = openSettings(home);
        assertFalse(showsPhoto(settings, R.id.user_logo));
        settings.findViewById(R.id.rl_mynick).performClick();
        Activity nick = AppHost.follow();
        String name = "昵称" + System.nanoTime() % 10000;
        typeInto(nick, R.id.btn_save, R.id.et_inputnick, name);
        assertTrue(AppHost.waitUntil(nick::isFinishing));
        AppHost.deliverResult(settings, nick);
        assertEquals(name, ((TextView) settings.findViewById(R.id.tv_nick)).getText().toString());

        // The avatar flow runs with external storage reported as mounted. It uses a 400×300 JPEG
        // written to the cache directory, which is registered as the only gallery row.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The row values follow the column order: id 1, display name, file path and file size.
        AppHost.gallery(new String[] { "_id", "_display_name", "_data", "_size" }, 1, "photo.jpg", photo.getPath(), photo.length());
        settings.findViewById(R.id.rl_myphoto).performClick();
        Activity pics = AppHost.follow();
        GridView grid = (GridView) pics.findViewById(R.id.gv_pic_list);
        assertTrue(AppHost.waitUntil(() -> grid.getAdapter() != null));
        // Grid position 1 is tapped, then the clip screen's "use image" button. Results are handed
        // back from clip to the picker and from the picker to settings, in that order.
        grid.performItemClick(null, 1, 1);
        Activity clip = AppHost.follow();
        clip.findViewById(R.id.tv_use_img).performClick();
        AppHost.deliverResult(pics, clip);
        AppHost.deliverResult(settings, pics);
        // The upload finishes asynchronously, so the test waits until the customer's figure is
        // non-empty and settings no longer shows the default face.
        assertTrue(AppHost.waitUntil(() -> !ME.getFigure().isEmpty() && showsPhoto(settings, R.id.user_logo)));
        AppHost.resume(home);
        assertTrue(AppHost.visibleText(home).contains(name));
        assertTrue(AppHost.waitUntil(() -> showsPhoto(home, R.id.userphoto)));
        Activity logo = tap(openSettings(home), R.id.user_logo);
        assertTrue(AppHost.waitUntil(() -> showsPhoto(logo, R.id.img_logo_info)));
    }

    /**
     * Returns true only for a BitmapDrawable that was not created from face_default. Any other
     * drawable, or the default face, counts as no photo.
     */
    private static boolean showsPhoto(Activity screen, int id) {
        Drawable d = ((ImageView) screen.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() != R.drawable.face_default;
    }

    /**
     * Each call sets a new nanoTime-based QQ id before tapping QQ login. It returns once the login
     * screen is finishing and the customer reports logged in.
     */
    private static String logInWithQq(MainActivityUi home) {
        String qq = "qq" + System.nanoTime();
        System.setProperty("xiaocheng.qq.testid", qq);
        Activity login = openLogin(home);
        login.findViewById(R.id.tv_loginQQ).performClick();
        assertTrue(AppHost.waitUntil(() -> login.isFinishing() && ME.isLogin()));
        return qq;
    }

    /**
     * Taps the positive button of the most recent alert dialog, then lets queued work run. Callers
     * must have just opened the dialog they mean to confirm.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    /**
     * Reaches the login screen through the welcome panel. The tests assert that this panel is
     * visible only when logged out, so this is used before any login.
     */
    private static Activity openLogin(MainActivityUi home) {
        home.findViewById(R.id.rbMy).performClick();
        AppHost.idle();
        home.findViewById(R.id.rl_welcome).performClick();
        return AppHost.follow();
    }

    private static Activity openSettings(MainActivityUi home) {
        home.findViewById(R.id.rbMy).performClick();
        // Resuming home refreshes the My tab so the user-info panel reflects the current login
        // before it is tapped. Callers must already be logged in.
        AppHost.resume(home);
        home.findViewById(R.id.rl_userinfo).performClick();
        Activity settings = AppHost.follow();
        assertTrue(settings instanceof MyInfoSettingUi);
        return settings;
    }
}
