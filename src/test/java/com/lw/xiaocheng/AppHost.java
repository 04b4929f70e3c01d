package com.lw.xiaocheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.base.BaseUi;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.server.BackendServer;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.SplashUi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the Android host's part for the start and the job tests: starts the replacement server,
 * creates the activities the app starts, runs the main looper while the app's requests are
 * answered, and reads what a screen shows.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void startServer() {
        BackendServer.start();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity;
        // Android draws a new window's first frame before it handles what other threads post
        // meanwhile (a server answer to a request the screen sent while resuming).
        synchronized (Looper.getMainLooper().getQueue()) {
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            advance(20);
        }
        // Then runs whatever the server threads posted meanwhile.
        idle();
        return activity;
    }

    /** Runs the main looper for the given time of the app's clock. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static boolean waitUntil(BooleanSupplier condition) {
        // The limit is 15 s of wall clock, not app clock; the result is false if the condition
        // never holds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The pause gives server threads time to answer before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The intent of the next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity, then creates it as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent[] next = new Intent[1];
        // The array lets the lambda hand back the intent. getNextStartedActivity removes that
        // intent, so it can be read only once.
        if (!waitUntil(() -> (next[0] = nextStarted()) != null)) {
            return null;
        }
        try {
            // Only explicit intents work here, since getComponent must be set.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops and restarts the activity, as Android does when a screen started over it closes. */
    public static void resume(Activity activity) {
        // The controller wraps the existing activity, so its state is kept rather than recreated.
        ActivityController<Activity> c = ReflectionHelpers.callConstructor(ActivityController.class,
                ReflectionHelpers.ClassParameter.from(Activity.class, activity),
                ReflectionHelpers.ClassParameter.from(Intent.class, activity.getIntent()));
        c.pause().stop().restart().start().resume();
        idle();
    }

    /** Hands the result the finished child screen set to the screen that started it for a result. */
    public static void deliverResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** A first run as a user makes it (splash, walkthrough, the first site); returns home. */
    public static MainActivityUi firstRun() {
        startServer();
        BaseUiAuth.currentCustomer.setLogin(false); // a new process: the shared customer is not logged in
        BaseUi.wxApi = null; // nor is WeChat's API bound to an earlier run's activity
        launch(SplashUi.class);
        // Runs 3 s of app clock; follow then waits for the screen the splash starts.
        advance(3000);
        Activity screen = follow();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        // Only the first child with a click listener is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
                break;
            }
        }
        ListView sites = (ListView) follow().findViewById(R.id.sitelist);
        // The site list is filled from a server answer, and rows exist only once it is laid out.
        waitUntil(() -> sites.getAdapter() != null && sites.getChildCount() > 0);
        sites.performItemClick(sites.getChildAt(0), 0, 0);
        return (MainActivityUi) follow();
    }

    /**
     * Registers a fresh phone account through the server's SMS and register routes, then logs it
     * in through MyLogInUi as a user would. Returns the phone; the password is "pass1234".
     */
    public static String logIn() {
        String phone = register();
        logIn(launch(MyLogInUi.class), phone, "pass1234");
        return phone;
    }

    /** Registers a fresh phone account (password "pass1234") through the server's own routes; returns the phone. */
    public static String register() {
        // 139 plus 8 digits taken from nanoTime gives 11 digits. For example, 1234567890123 gives
        // 13967890123.
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        post("/SMS/getIdentifyCode", "phonenum=" + phone);
        // Uses the code the replacement server issued, so no SMS is needed.
        post("/Customer/phoneNumRegist", "phonenum=" + phone + "&password=pass1234&code=" + BackendServer.smsCode(phone));
        return phone;
    }

    /** Types phone and password into the login screen, taps log in, and waits for the answer. */
    public static boolean logIn(Activity loginScreen, String phone, String password) {
        ((EditText) loginScreen.findViewById(R.id.et_phonenum)).setText(phone);
        ((EditText) loginScreen.findViewById(R.id.et_password)).setText(password);
        loginScreen.findViewById(R.id.btn_login).performClick();
        // Success means the screen is finishing and the shared customer is logged in; otherwise
        // false after 15 s.
        return waitUntil(() -> loginScreen.isFinishing() && BaseUiAuth.currentCustomer.isLogin());
    }

    public static String cid() {
        return BaseUiAuth.currentCustomer.getCid();
    }

    public static long now() {
        // Seconds, not milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /** A string value of the key in a server reply, or null. */
    public static String field(String json, String key) {
        // Finds only quoted string values without escaped quotes. key becomes part of the pattern,
        // so it must hold no regex characters.
        Matcher m = Pattern.compile("\"" + key + "\":\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** The logged-in customer's points as the server counts them. */
    public static String score() {
        // The count comes back in the reply's message field.
        return field(post("/Customer/getScoreNumByCustomerId", "customerid=" + cid()), "message");
    }

    public static boolean toast(String text) {
        // Checks only the latest toast, so a matching toast followed by another one is not seen.
        return waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static boolean shows(Activity screen, String text) {
        return waitUntil(() -> visibleText(screen).contains(text));
    }

    /** The class name of the next activity the app started. */
    public static String started() {
        // Something must have been started; the intent read here is consumed.
        return nextStarted().getComponent().getClassName();
    }

    /** Taps the view; returns the screen it opens. */
    public static Activity tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
        return follow();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types each (field id, text) pair into the screen, then taps the button. */
    public static void typeInto(Activity screen, int button, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            // Fields come in (Integer id, String text) pairs; an odd count throws
            // ArrayIndexOutOfBoundsException.
            type(screen, (Integer) fields[i], (String) fields[i + 1]);
        }
        screen.findViewById(button).performClick();
        idle();
    }

    /** Taps the listed row showing the title; returns the page it opens once that shows the title. */
    public static Activity openListed(AdapterView<?> list, String title) {
        // Only rows currently laid out are searched, and every one showing the title is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(title)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        Activity page = follow();
        waitUntil(() -> visibleText(page).contains(title));
        return page;
    }

    /** Puts a gallery (media provider) in place whose every query answers the one row, and whose scan of a file hands back its file URI. */
    public static void gallery(String[] columns, Object... row) {
        MatrixCursor rows = new MatrixCursor(columns);
        rows.addRow(row);
        ContentProvider media = new ContentProvider() {
            public boolean onCreate() { return true; }
            // Projection, selection and sort are ignored, and every query gets the same cursor.
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return out;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", media);
    }

    /** Taps the camera item of the photo popup and answers the camera's intent with a picture. */
    public static void takePicture(Activity form) throws IOException {
        // An empty gallery is installed only over the default fake provider, so one set up by
        // gallery() is kept.
        if (ShadowContentResolver.getProvider(Uri.parse("content://media")) instanceof FakeMediaProvider) {
            gallery(new String[0]);
        }
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        Intent camera = nextStarted();
        // The app chose this output file; a 64x48 JPEG is written there as the camera's picture.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // receiveResult looks up the request code the app used for this intent.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    /** Posts a form to a server route as a client outside the app would; returns the reply. */
    public static String post(String route, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/zhongxin/index.php?s=Api" + route).openConnection();
            // setDoOutput makes this a POST, with the form sent as the UTF-8 body.
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // A non-2xx status makes getInputStream throw, which surfaces as
            // IllegalStateException.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown text views under the view, in order. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // Each text is followed by " | ", so after trim the result ends with " |".
        return out.toString().trim();
    }

    public static String visibleText(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so typed text is collected too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
