/*
 * Runs the community-post features end to end under Robolectric. Posts, comments and pictures are
 * seeded by posting directly to the site API over HTTP. Then the app is started through AppHost
 * and driven by taps, synthetic touch events and typed text. Each test tags its titles with
 * System.nanoTime so it can find its own rows among those that other tests leave on the shared
 * server. Results are read back from visible text, toasts, started intents and the customer's
 * score, usually polled with AppHost.waitUntil because replies arrive asynchronously.
 */
package com.lw.xiaocheng.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.BlogEditUi;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.ModuleInfoUi;
import com.lw.xiaocheng.ui.ModuleListUi;
import com.lw.xiaocheng.ui.ModuleUi;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.PhotoViewUi;
import com.lw.xiaocheng.util.PendingPhotos;
import com.lw.xiaocheng.wxapi.WXEntryActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The community-post jobs (the Blog tab), run from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BlogJobsTest {

    /** Posts to the site server as another client would; returns the response text. */
    static String site(String route, String body, String type) throws Exception {
        // The route is appended directly after the s=Api query value, so /Blog/addBlog becomes
        // s=Api/Blog/addBlog.
        HttpURLConnection c = (HttpURLConnection) new URL("http://site.example/site/index.php?s=Api" + route).openConnection();
        // setDoOutput makes HttpURLConnection send the body as a POST. The caller passes the
        // content type, so one helper serves both form and multipart bodies.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // The body is written as UTF-8 and the stream is closed before the response is read.
        // getInputStream throws on an HTTP error status, so a failed seed fails the test.
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Somebody's post on board type (1..4) of the first site (starting the server if not yet); returns its id. */
    static String addBlog(String cid, String type, String title) throws Exception {
        AppHost.startServer();
        // Title and content are URL-encoded, and the content is always the title plus " 内容", which
        // openFirst later waits for. The regex replaces the whole reply with the digits after
        // "id":", so a reply without that field comes back unchanged.
        return site("/Blog/addBlog", "site_id=1&customer_id=" + cid + "&blogtypeid=" + type + "&title=" + URLEncoder.encode(title, "UTF-8")
                + "&content=" + URLEncoder.encode(title + " 内容", "UTF-8"), "application/x-www-form-urlencoded")
                .replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
    }

    static String addComment(String cid, String blogid, String content, String father) throws Exception {
        // fatherid and grandpaid both receive father. Passing "0" makes a top-level comment, and
        // passing a comment id makes a direct reply to that comment. The new commentid is cut out
        // of the reply the same way addBlog does it.
        return site("/Blog/addComment", "site_id=1&customer_id=" + cid + "&infoid=" + blogid + "&fatherid=" + father + "&grandpaid=" + father
                + "&content=" + URLEncoder.encode(content, "UTF-8"), "application/x-www-form-urlencoded")
                .replaceAll(".*\"commentid\":\"(\\d+)\".*", "$1");
    }

    static void uploadPic(String blogid, int snum) throws Exception {
        // Builds a multipart body with boundary B and four parts: site 1, the post id, the slot
        // number snum, and a one-byte file named p.jpg. The reply is ignored.
        String part = "--B\r\nContent-Disposition: form-data; name=";
        site("/Blog/uploadPic", part + "\"site_id\"\r\n\r\n1\r\n" + part + "\"blogid\"\r\n\r\n" + blogid + "\r\n" + part + "\"snum\"\r\n\r\n"
                + snum + "\r\n" + part + "\"uploadedfile\"; filename=\"p.jpg\"\r\n\r\nx\r\n--B--\r\n", "multipart/form-data; boundary=B");
    }

    /** What every row of the list shows, laid out or not. */
    static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        // Walks the adapter rather than the child views and builds each row with getView(i, null,
        // list), so rows scrolled off screen are included. Without an adapter the result is empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            b.append(AppHost.visibleText(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return b.toString();
    }

    static ListView blogList(Activity home) {
        // The pull-to-refresh wrapper holds the real ListView. Adapter positions include its
        // header row, so the first post sits at position 1.
        return ((PullToRefreshListView) home.findViewById(R.id.mBlogPullListView)).getRefreshableView();
    }

    /** A finger pulling the view down by dy pixels. */
    static void pullDown(View v, float dy) {
        // Event times start at the current uptime. Ten moves spread dy evenly 10 ms apart: for dy
        // 600 the finger passes y 70, 130 and so on up to 610, and lifts at 610.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 10 + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
    }

    static void doubleTap(View v) {
        // Sends two down/up pairs 100 ms apart at the same point, each press lasting 50 ms, which
        // the photo viewer is expected to treat as a double tap.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
    }

    static float scale(ImageView v) {
        // Index 0 of the nine matrix values is MSCALE_X, which is used as the zoom level.
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        return m[0];
    }

    static String toastAfter(Runnable tap) {
        // Clearing the toast first means the wait below sees only a toast raised by this tap, not
        // an earlier one.
        ShadowToast.reset();
        tap.run();
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(AdapterView<?> v, int i) {
        // Clicks child i with i as both position and id. This assumes the list is scrolled to the
        // top, where a child's index equals its adapter position.
        v.performItemClick(v.getChildAt(i), i, i);
    }

    /** Taps the screen's board title and picks board i in the chooser it opens. */
    private static void chooseBoard(Activity screen, int i) {
        // AppHost.tap returns the activity the tap starts. The grid item is clicked there, and
        // that activity's result is handed back to the screen.
        Activity pop = AppHost.tap(screen, R.id.rl_top_title);
        click((GridView) pop.findViewById(R.id.gv_module_container), i);
        AppHost.deliverResult(screen, pop);
    }

    private static Activity edit(Activity from, String id, String title, String content) {
        // Opens the edit screen directly, with the post's id, title and content as extras, instead
        // of navigating there.
        return AppHost.launch(BlogEditUi.class, new Intent(from, BlogEditUi.class)
                .putExtra("id", id).putExtra("title", title).putExtra("content", content));
    }

    static View popup() {
        // The comment options and the photo-source menu are popup windows, not dialogs, so the
        // latest one is taken from the shadow application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Home after a first run, with the post titled title shown first. */
    static Activity homeWith(String title) {
        MainActivityUi home = AppHost.firstRun();
        // Rows show the title inside 【】 before the content, as the exact row text checked in the
        // first test shows.
        assertTrue(AppHost.shows(home, "【" + title + "】"));
        return home;
    }

    /** Taps the first post of the home list and waits for its page. */
    static Activity openFirst(Activity home, String title) {
        ListView list = blogList(home);
        // Position 1 is used because position 0 is the list header.
        click(list, 1);
        Activity info = AppHost.follow();
        // Waiting for the content, which addBlog sets to the title plus " 内容", confirms the detail
        // page loaded the right post.
        assertTrue(AppHost.shows(info, title + " 内容"));
        return info;
    }

    @Test
    public void browsePostsPullToRefreshAndLoadMore() throws Exception {
        // Twelve posts under one tag are more than a page of ten. So home starts at tag-12, and
        // the oldest post appears only after more posts are loaded.
        String tag = "帖" + System.nanoTime();
        for (int i = 1; i <= 12; i++) {
            addBlog("", "2", tag + "-" + i);
        }
        Activity home = homeWith(tag + "-12");
        ListView list = blogList(home);
        assertEquals(12, list.getCount()); // header, ten posts, footer
        // Row text joins the visible views with " | ": age, board name, title in brackets followed
        // by content, then two counts, the first of which is the praise count checked later.
        assertEquals("1分钟前 | 生活百科 | 【" + tag + "-12】" + tag + "-12 内容 | 0 | 0 |", AppHost.visibleText(list.getChildAt(1)));

        // A thirteenth post added after the first load shows up only after a pull-down refresh.
        addBlog("", "2", tag + "-13");
        pullDown(home.findViewById(R.id.mBlogPullListView), 600);
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(list.getChildAt(1)).contains(tag + "-13】")));
        // The count is still 12 after the refresh: the list is replaced by the newest ten, not
        // extended.
        assertEquals(12, list.getCount());

        // Scrolls until the last position, the footer, is on screen, moving the clock on by 20 ms
        // between steps.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(500);
            AppHost.advance(20);
        }
        ((PullToRefreshListView) home.findViewById(R.id.mBlogPullListView)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHost.advance(500);
        assertTrue(AppHost.waitUntil(() -> list.getCount() > 12));
        // With 13 posts, the first page runs from tag-13 down to tag-4, so tag-1 can only come
        // from the second page. The closing bracket stops tag-1 from matching tag-10 through
        // tag-13.
        assertTrue(rows(list).contains(tag + "-1】"));
    }

    @Test
    public void browseOneBoardAndSwitchBoards() throws Exception {
        String tag = "版" + System.nanoTime();
        // Board type ids are sent as strings. The later assertions expect type 4 to show as 灌水区
        // and type 2 as 生活百科.
        addBlog("", "4", tag + "-灌水");
        addBlog("", "2", tag + "-百科");
        Activity home = homeWith(tag + "-百科");
        GridView boards = (GridView) home.findViewById(R.id.gv_module_container);
        // Grid index 1 opens the board that holds the type-2 post, as the next two assertions
        // check.
        click(boards, 1);
        Activity board = AppHost.follow();
        assertTrue(AppHost.shows(board, "【" + tag + "-百科】"));
        assertTrue(AppHost.visibleText(board).contains("生活百科"));

        // Picking grid index 3 from inside the board reloads the screen with the other post and
        // drops the first post.
        chooseBoard(board, 3);
        assertTrue(AppHost.shows(board, "【" + tag + "-灌水】"));
        assertTrue(AppHost.visibleText(board).contains("灌水区"));
        assertFalse(AppHost.visibleText(board).contains(tag + "-百科"));

        // After AppHost.resume, the board chosen last must still be shown, not the one the screen
        // was opened with.
        AppHost.resume(board);
        assertTrue(AppHost.visibleText(board).contains("灌水区"));
        assertFalse(AppHost.visibleText(board).contains("生活百科"));
    }

    @Test
    public void openPostAndViewItsPhotos() throws Exception {
        String tag = "图" + System.nanoTime();
        String id = addBlog("", "1", tag);
        // Three pictures go into slots 1 to 3, so the detail grid has three cells.
        for (int i = 1; i <= 3; i++) {
            uploadPic(id, i);
        }
        Activity info = openFirst(homeWith(tag), tag);
        assertTrue(AppHost.visibleText(info).contains("暂无评论"));
        GridView pics = (GridView) info.findViewById(R.id.gv_detailblog_pics);
        assertEquals(3, pics.getChildCount());

        // Tapping the second picture opens the viewer at 2/3, because its counter is 1-based.
        pics.getChildAt(1).findViewById(R.id.imageview_img).performClick();
        PhotoViewUi photos = (PhotoViewUi) AppHost.follow();
        assertEquals("2/3", text(photos, R.id.txt_viewNum));
        ViewPager pager = (ViewPager) photos.findViewById(R.id.viewpager);
        // Moving to item 2 (0-based) changes the counter to 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(photos, R.id.txt_viewNum));
        ImageView third = null;
        // The pager keeps neighbouring pages as children, so the third page is found by its left
        // edge at two page widths.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == 2 * pager.getWidth()) {
                third = (ImageView) pager.getChildAt(i);
            }
        }
        // The loop variable is copied into an effectively final local so the lambda can capture
        // it.
        ImageView shown = third;
        // Images load asynchronously, so the fitted scale is read only after the drawable arrives.
        assertTrue(AppHost.waitUntil(() -> shown.getDrawable() != null));
        float fitted = scale(shown);
        doubleTap(shown);
        // A double tap doubles the fitted scale and a second double tap restores it. The 0.01
        // tolerance absorbs float rounding.
        assertEquals(2 * fitted, scale(shown), 0.01);
        doubleTap(shown);
        assertEquals(fitted, scale(shown), 0.01);
    }

    @Test
    public void commentAndReplyAfterLogin() throws Exception {
        String tag = "评" + System.nanoTime();
        addBlog("", "1", tag);
        Activity home = homeWith(tag);
        AppHost.logIn();
        Activity info = openFirst(home, tag);
        // The nick of the logged-in customer, which each comment row shows.
        String nick = BaseUiAuth.currentCustomer.getNick();

        AppHost.type(info, R.id.etxt_commentCon, "沙发");
        info.findViewById(R.id.btn_addComment).performClick();
        ListView comments = (ListView) info.findViewById(R.id.lv_detailblog_comment);
        // The new comment must appear with the poster's nick and 1楼, and the count in brackets
        // must become (1).
        assertTrue(AppHost.waitUntil(() -> rows(comments).contains(nick + " | 1楼")));
        assertTrue(AppHost.visibleText(info).contains("(1)"));

        // The first comment's option icon opens a popup. Choosing reply makes the next send a
        // reply to that comment.
        comments.getChildAt(0).findViewById(R.id.iv_option).performClick();
        popup().findViewById(R.id.ll_comment_reply).performClick();
        AppHost.type(info, R.id.etxt_commentCon, "同意");
        info.findViewById(R.id.btn_addComment).performClick();
        assertTrue(AppHost.waitUntil(() -> rows(comments).contains(nick + " 回复 : 同意")));
        assertTrue(AppHost.visibleText(info).contains("(2)"));
        // After the comment and the reply, AppHost.score() must read "2".
        assertTrue(AppHost.waitUntil(() -> "2".equals(AppHost.score())));
    }

    @Test
    public void deleteMyCommentWithItsReplies() throws Exception {
        String tag = "删" + System.nanoTime();
        String id = addBlog("", "1", tag);
        Activity home = homeWith(tag);
        AppHost.logIn();
        String me = BaseUiAuth.currentCustomer.getCid();
        // Seeds through the API as the logged-in customer: a top comment and a reply to it. A
        // third top comment with an empty customer id must survive the delete.
        String top = addComment(me, id, "要删的评论", "0");
        addComment(me, id, "它的回复", top);
        addComment("", id, "别人的评论", "0");
        ListView list = blogList(home);
        // The comment control on the post's row opens that post's comment thread screen.
        list.getChildAt(1).findViewById(R.id.rl_comment_control).performClick();
        Activity thread = AppHost.follow();
        ListView comments = ((PullToRefreshListView) thread.findViewById(R.id.mBlogCommentPullListView)).getRefreshableView();
        assertTrue(AppHost.waitUntil(() -> rows(comments).contains("它的回复")));

        comments.getChildAt(0).findViewById(R.id.iv_option).performClick();
        popup().findViewById(R.id.ll_comment_del).performClick();
        // Deleting asks for confirmation in an AlertDialog. Its title is checked before the
        // positive button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除评论么？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the deleted comment to disappear, then checks that its reply went with it
        // while the other comment stayed.
        assertTrue(AppHost.waitUntil(() -> !rows(comments).contains("要删的评论")));
        assertFalse(rows(comments).contains("它的回复"));
        assertTrue(rows(comments).contains("别人的评论"));
    }

    @Test
    public void praiseAPostOnce() throws Exception {
        String tag = "赞" + System.nanoTime();
        addBlog("", "3", tag);
        Activity home = homeWith(tag);
        AppHost.logIn();
        ListView list = blogList(home);
        list.getChildAt(1).findViewById(R.id.rl_praise_control).performClick();
        // The praise count at the end of the row must go from 0 to 1.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(list.getChildAt(1)).endsWith("| 1 | 0 |")));
        // A second tap must not count again; the detail page still shows 1.
        list.getChildAt(1).findViewById(R.id.rl_praise_control).performClick();
        Activity info = openFirst(home, tag);
        assertEquals("1", text(info, R.id.tv_praise_count));
    }

    @Test
    public void publishAPostWithPhotos() throws Exception {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        String tag = "发" + System.nanoTime();
        // A 40x30 JPEG written to a temp file becomes the gallery's one entry, with the DATA
        // column holding its path.
        File picture = File.createTempFile("album", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        AppHost.gallery(new String[] { MediaStore.Images.Media.DATA }, picture.getPath());
        // External storage is reported as mounted before the camera option is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // The publish button, then the 百科 entry, opens the post form. Picking board 0 makes the
        // form show 秀自拍.
        Activity form = AppHost.tap(AppHost.tap(home, R.id.img_publish), R.id.rl_blog_baike);
        chooseBoard(form, 0);
        assertTrue(AppHost.visibleText(form).contains("秀自拍"));

        GridView photos = (GridView) form.findViewById(R.id.photoview);
        click(photos, 0);
        popup().findViewById(R.id.tv_album).performClick();
        Activity album = AppHost.follow();
        ((CheckBox) ((GridView) album.findViewById(R.id.photolist)).getChildAt(0).findViewById(R.id.checkBox1)).performClick();
        // Checking the first album picture and confirming gives PendingPhotos one bitmap. The grid
        // then shows that picture plus the add cell, so it has two children.
        album.findViewById(R.id.btn_addPhoto).performClick();
        AppHost.deliverResult(form, album);
        assertTrue(AppHost.waitUntil(() -> PendingPhotos.bitmaps.size() == 1 && photos.getChildCount() == 2));

        // A camera that answers OK but saved no photo leaves a path that can't be read.
        click(photos, 1);
        popup().findViewById(R.id.tv_camera).performClick();
        Intent camera = AppHost.nextStarted();
        new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).delete();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The unreadable path is still kept in paths, with index 1. bitmaps stays at one, as the
        // count of two after the next capture shows.
        assertTrue(AppHost.waitUntil(() -> PendingPhotos.paths.size() == 1 && PendingPhotos.index == 1));

        click(photos, 1);
        // A real capture adds the second bitmap and a third grid cell.
        AppHost.takePicture(form);
        assertTrue(AppHost.waitUntil(() -> PendingPhotos.bitmaps.size() == 2 && photos.getChildCount() == 3));

        // Tapping a picture rather than the add cell opens the review screen, and confirming there
        // returns its result to the form.
        click(photos, 1);
        Activity review = AppHost.follow();
        review.findViewById(R.id.photo_bt_enter).performClick();
        AppHost.deliverResult(form, review);
        AppHost.type(form, R.id.et_module_title, tag);
        AppHost.type(form, R.id.et_module_content, tag + " 内容");
        // Publishing moves to the board's list, where the new post's row must show both pictures.
        Activity board = AppHost.tap(form, R.id.tv_publish);
        assertTrue(board instanceof ModuleListUi);
        assertTrue(AppHost.shows(board, "【" + tag + "】"));
        ListView list = ((PullToRefreshListView) board.findViewById(R.id.mShowSelfListView)).getRefreshableView();
        assertEquals(2, ((GridView) list.getChildAt(1).findViewById(R.id.gv_module_img_container)).getAdapter().getCount());
        assertTrue(AppHost.waitUntil(() -> "2".equals(AppHost.score())));
    }

    @Test
    public void editMyPost() throws Exception {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        String tag = "改" + System.nanoTime();
        // The post is seeded under the logged-in customer's cid, so the edit is of the user's own
        // post.
        String id = addBlog(BaseUiAuth.currentCustomer.getCid(), "3", tag);
        Activity edit = edit(home, id, tag, tag + " 内容");
        assertTrue(AppHost.visibleText(edit).contains(tag + " 内容"));
        AppHost.type(edit, R.id.etxt_blogtitle, tag + "新");
        AppHost.type(edit, R.id.etxt_blogcontent, "改过的内容");
        // Saving returns to home, where the row shows the new title in brackets followed by the
        // new content.
        Activity home2 = AppHost.tap(edit, R.id.btn_addblog);
        assertTrue(home2 instanceof MainActivityUi);
        assertTrue(AppHost.shows(home2, "【" + tag + "新】改过的内容"));
    }

    @Test
    public void shareAPostToQqWeChatMomentsAndSms() throws Exception {
        String tag = "享" + System.nanoTime();
        addBlog("", "2", tag);
        Activity info = openFirst(homeWith(tag), tag);
        AppHost.logIn();
        Intent sms = null;
        // Share items 0 to 3 are tapped in turn. Item 0 ends with the 转发成功 toast, items 1 and 2
        // pass through WXEntryActivity, and item 3 starts an SMS intent.
        for (int k = 0; k < 4; k++) {
            info.findViewById(R.id.main_top_share).performClick();
            GridView items = (GridView) AppHost.follow().findViewById(R.id.gv_shared);
            // Toasts are cleared before each click so that each check sees only that item's toast.
            ShadowToast.reset();
            click(items, k);
            if (k == 0) {
                assertTrue(AppHost.toast("转发成功"));
            } else if (k < 3) {
                assertTrue(AppHost.follow() instanceof WXEntryActivity);
                assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            } else {
                sms = AppHost.nextStarted();
            }
        }
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").contains("http://"));
        // After the shares, AppHost.score() must read "2".
        assertTrue(AppHost.waitUntil(() -> "2".equals(AppHost.score())));
    }

    @Test
    public void actionsThatNeedLoginOpenTheLoginScreen() throws Exception {
        String tag = "登" + System.nanoTime();
        String id = addBlog("", "1", tag);
        Activity home = homeWith(tag);
        // Praise without a login starts the login screen. AppHost.started() is compared with that
        // screen's class name.
        blogList(home).getChildAt(1).findViewById(R.id.rl_praise_control).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        Activity info = openFirst(home, tag);

        AppHost.type(info, R.id.etxt_commentCon, "评论");
        info.findViewById(R.id.btn_addComment).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
        info.findViewById(R.id.rl_praise_control).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());

        // The post form and the edit screen are launched directly, and their send buttons must
        // also demand a login.
        Activity form = AppHost.launch(ModuleUi.class, new Intent(home, ModuleUi.class).putExtra("modulename", "生活百科"));
        AppHost.type(form, R.id.et_module_content, "内容");
        form.findViewById(R.id.tv_publish).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());

        Activity edit = edit(home, id, tag, "内容");
        edit.findViewById(R.id.btn_addblog).performClick();
        assertEquals(MyLogInUi.class.getName(), AppHost.started());
    }

    @Test
    public void commentRulesAndServerErrors() throws Exception {
        String tag = "规" + System.nanoTime();
        addBlog("", "1", tag);
        Activity info = openFirst(homeWith(tag), tag);
        AppHost.logIn();
        // 800 characters is over the limit, and the next send with 799 is accepted and raises the
        // count to (1).
        String tooLong = "字".repeat(800);
        View send = info.findViewById(R.id.btn_addComment);
        AppHost.type(info, R.id.etxt_commentCon, "");
        assertEquals("请填写评论内容", toastAfter(send::performClick));
        AppHost.type(info, R.id.etxt_commentCon, tooLong);
        assertEquals("评论内容不得超过800个字", toastAfter(send::performClick));
        AppHost.type(info, R.id.etxt_commentCon, tooLong.substring(1));
        send.performClick();
        assertTrue(AppHost.shows(info, "(1)"));

        View praise = info.findViewById(R.id.rl_praise_control);
        praise.performClick();
        // Once the count shows 1, a second praise is refused with a toast and the count stays at
        // 1.
        assertTrue(AppHost.waitUntil(() -> text(info, R.id.tv_praise_count).equals("1")));
        assertEquals("您已经赞过了", toastAfter(praise::performClick));
        assertEquals("1", text(info, R.id.tv_praise_count));

        // Launching the detail screen for an id the server has no post for must raise the
        // 该信息不存在或已被删除 toast.
        assertEquals("该信息不存在或已被删除", toastAfter(() -> AppHost.launch(ModuleInfoUi.class,
                new Intent(info, ModuleInfoUi.class).putExtra("infoId", "999999"))));
    }

    @Test
    public void publishAndEditRulesAndServerErrors() throws Exception {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        Activity form = AppHost.launch(ModuleUi.class, new Intent(home, ModuleUi.class).putExtra("modulename", "秀自拍"));
        View publish = form.findViewById(R.id.tv_publish);
        // A 31-character title, one over the 30-character limit.
        AppHost.type(form, R.id.et_module_title, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        AppHost.type(form, R.id.et_module_content, "内容");
        assertEquals("标题不得超过30个字", toastAfter(publish::performClick));
        AppHost.type(form, R.id.et_module_title, "标题");
        // Each step corrects the previous input so the next rule is reached: title length, empty
        // description, description over 800, then no picture.
        AppHost.type(form, R.id.et_module_content, "");
        assertEquals("请填写描述", toastAfter(publish::performClick));
        AppHost.type(form, R.id.et_module_content, "字".repeat(800));
        assertEquals("描述不得超过800个字", toastAfter(publish::performClick));
        AppHost.type(form, R.id.et_module_content, "内容");
        assertEquals("请添加要秀的图片", toastAfter(publish::performClick));

        String others = addBlog("", "1", "别人的帖" + System.nanoTime());
        // Editing another customer's post: an empty title is refused first, and a save with a
        // title then ends with the 发布失败 toast.
        Activity edit = edit(home, others, "", "内容");
        View save = edit.findViewById(R.id.btn_addblog);
        assertEquals("请填写标题", toastAfter(save::performClick));
        AppHost.type(edit, R.id.etxt_blogtitle, "我改别人的帖");
        assertEquals("发布失败", toastAfter(save::performClick));
    }
}
