/*
 * Robolectric tests, run on a 360×780 dp screen, cover the Life tab's jobs, résumés and
 * second-hand goods: data is seeded by posting straight to the server, then the tests browse
 * lists, apply filters, publish through forms, comment, and check the login gate and field limits.
 * posted turns a server reply into the new item's id; job and resume seed items with fixed fields
 * whose text the browse tests then expect. lifePage switches the main screen to the Life tab and
 * one of its pages, publishForm goes through the publish menu to a form, and choose and filter
 * drive pickers and filter popups. Each test starts with AppHost.firstRun and logs in before any
 * step that must pass the login gate.
 */
package com.lw.xiaocheng.jobs;

import static com.lw.xiaocheng.AppHost.score;
import static com.lw.xiaocheng.AppHost.shows;
import static com.lw.xiaocheng.AppHost.started;
import static com.lw.xiaocheng.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lw.xiaocheng.AppHost;
import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.pullrefresh.PullToRefreshListView;
import com.lw.xiaocheng.ui.JobCommentListUi;
import com.lw.xiaocheng.ui.JobCommentUi;
import com.lw.xiaocheng.ui.JobInfoUi;
import com.lw.xiaocheng.ui.JobUi;
import com.lw.xiaocheng.ui.MainActivityUi;
import com.lw.xiaocheng.ui.MyLogInUi;
import com.lw.xiaocheng.ui.ResumeInfoUi;
import com.lw.xiaocheng.ui.ResumeUi;
import com.lw.xiaocheng.ui.SecondhandInfoUi;
import com.lw.xiaocheng.ui.SecondhandUi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Life tab's jobs, résumés and second-hand goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LifeJobsTest {

    /** A job, résumé or second-hand item someone else posted; returns its id. */
    static String posted(String route, String form) {
        // (?s) lets . cross line breaks, and the greedy leading .* makes the last "id":"digits" in
        // the reply win; a reply with ids 5 and then 42 gives "42".
        return AppHost.post(route, "site_id=1&" + form).replaceAll("(?s).*\"id\":\"(\\d+)\".*", "$1");
    }

    /**
     * zhusu=2 shows as 包住 on the info screen, and the requirement text repeats the title so each
     * job's details are distinct.
     */
    static String job(String title, String potname, String sal) {
        return posted("/Job/addJob", "jobname=" + title + "&potname=" + potname + "&jobsal=" + sal
                + "&zhusu=2&jobrec=要求" + title + "&jigou=公司&linkman=张&linktel=13900000000");
    }

    static void resume(String title, String potname, String edu) {
        // The customer id is derived from the title, so each seeded résumé has its own; birth 1990
        // makes the shown age the current year minus 1990.
        posted("/Resume/saveResume", "customerid=r" + title + "&resname=李四&sex=男&birth=1990&eduhistory=" + edu
                + "&salary=面议&workexp=3年&potname=" + potname + "&rescon=肯吃苦" + title + "&title=" + title + "&linktel=13900002222");
    }

    static Activity lifePage(Activity home, int page, String shows) {
        home.findViewById(R.id.rbLife).performClick();
        // Lets the tab switch settle before the page's radio button under rg_nav is clicked; the
        // page stays inside the main screen, which is returned.
        AppHost.advance(100);
        ((RadioGroup) home.findViewById(R.id.rg_nav)).getChildAt(page).performClick();
        assertTrue(shows(home, shows));
        return home;
    }

    static ListView list(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    static Activity open(ListView rows, int position) {
        // Passes 0 as the item id, unlike HousingJobsTest.tap, which passes the position.
        rows.performItemClick(rows.getChildAt(position), position, 0);
        return AppHost.follow();
    }

    /** Picks an option of a list screen's filter bar. */
    static void filter(Activity screen, int bar, int option) {
        screen.findViewById(bar).performClick();
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop);
        // Clicks by position with no view, so the option need not be laid out in the popup.
        options.performItemClick(null, option, 0);
    }

    /** Taps a picker's caption on the form, picks a row and hands the result back. */
    static void choose(Activity form, int caption, int list, int row) {
        form.findViewById(caption).performClick();
        Activity picker = AppHost.follow();
        ListView rows = (ListView) picker.findViewById(list);
        rows.performItemClick(rows.getChildAt(row), row, 0);
        AppHost.deliverResult(form, picker);
    }

    static Activity publishForm(Activity home, int entry) {
        home.findViewById(R.id.img_publish).performClick();
        AppHost.follow().findViewById(entry).performClick();
        return AppHost.follow();
    }

    /** Taps the info screen's share sheet item "发布同类"; returns the screen it starts. */
    static String publishSimilar(Activity info) {
        info.findViewById(R.id.main_top_option).performClick();
        GridView sheet = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv);
        // The share sheet's first item is 发布同类, which starts the matching publish form.
        sheet.performItemClick(sheet.getChildAt(0), 0, 0);
        return started();
    }

    static String toast() {
        // Runs pending tasks first so a toast posted by the last click is the latest one.
        AppHost.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void browseJobs() {
        Activity home = AppHost.firstRun();
        String t = "" + System.nanoTime();
        // One cook job at 8000以上 and ten general jobs at 面议, all tagged t, so the filters below
        // can tell them apart.
        job("厨" + t, "厨师", "8000以上");
        for (int i = 0; i < 10; i++)
            job("工" + t + "-" + i, "普工", "面议");
        ListView jobs = list(lifePage(home, 1, "工" + t + "-9"), R.id.mJobPullListView);
        Activity info = open(jobs, 1);
        assertTrue(shows(info, "工" + t + "-8"));
        assertTrue(AppHost.visibleText(info).contains("工" + t + "-9 | 12-"));
        assertTrue(AppHost.visibleText(info).contains("面议 | 包住 | 公司 | 要求工" + t + "-9 | 张 | 13900000000"));
        assertEquals(JobUi.class.getName(), publishSimilar(info));

        jobs.getChildAt(0).findViewById(R.id.ll_mJobZhaopin).performClick();
        Activity all = AppHost.follow();
        ListView rows = list(all, R.id.mPullListView);
        assertTrue(shows(all, "工" + t + "-9"));
        // The first page holds ten jobs; getCount includes one more row than the jobs.
        assertEquals(10, rows.getCount() - 1);
        // Scrolls one list height at a time, at most ten times, until the last row is visible.
        for (int i = 0; i < 10 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) {
            rows.scrollListBy(rows.getHeight());
            AppHost.advance(50);
        }
        ((PullToRefreshListView) all.findViewById(R.id.mPullListView)).onScrollStateChanged(rows, 0);
        AppHost.advance(200);
        assertTrue(AppHost.waitUntil(() -> rows.getCount() - 1 > 10));

        // Option 4 is 厨师; the general jobs drop out and only the cook job stays.
        filter(all, R.id.tv_condition1, 4);
        assertTrue(AppHost.waitUntil(() -> !AppHost.visibleText(all).contains("工" + t)));
        assertTrue(AppHost.visibleText(all).contains("厨师 | 待遇"));
        assertTrue(AppHost.visibleText(all).contains("厨" + t));
        // Option 6 is 8000以上, leaving the single cook job; option 1 below matches none of the
        // seeded jobs.
        filter(all, R.id.tv_condition2, 6);
        assertTrue(AppHost.waitUntil(() -> rows.getCount() - 1 == 1 && AppHost.visibleText(all).contains("8000以上")));
        filter(all, R.id.tv_condition2, 1);
        assertTrue(AppHost.toast("没有查询到相关信息"));

        all.findViewById(R.id.main_top_add).performClick();
        assertEquals(JobUi.class.getName(), started());
    }

    @Test
    public void publishJob() {
        Activity home = AppHost.firstRun();
        AppHost.logIn();
        Activity form = publishForm(home, R.id.rl_zhaopin);
        // The modulo keeps the numeric suffix to at most five digits.
        String title = "招" + System.nanoTime() % 100000;
        type(form, R.id.etxt_jobname, title);
        choose(form, R.id.txt_potnameshow, R.id.plist, 3);
        choose(form, R.id.txt_salaryshow, R.id.slist, 2);
        choose(form, R.id.txt_zhusushow, R.id.zhusuList, 3);
        type(form, R.id.etxt_jobrec, "会做川菜");
        type(form, R.id.etxt_jigou, "东湖饭店");
        type(form, R.id.etxt_linkman, "王经理");
        type(form, R.id.etxt_linktel, "13900001111");
        // Picker rows 3, 2 and 3 give 厨师, 2000-3000 and 包吃住, checked before submitting.
        assertTrue(AppHost.visibleText(form).contains("职位类型：厨师 | 待遇：2000-3000 | 食宿：包吃住"));
        form.findViewById(R.id.btn_addJob).performClick();
        Activity jobs = AppHost.follow();
        assertEquals("发布成功", toast());
        // The list row ends with the poster's nickname, read from the logged-in customer.
        assertTrue(shows(jobs, title + " | 会做川菜 | 东湖饭店 | " + BaseUiAuth.currentCustomer.getNick()));
        Activity info = open(list(jobs, R.id.mPullListView), 0);
        assertTrue(shows(info, title));
        assertTrue(AppHost.visibleText(info).contains("2000-3000 | 包吃住 | 东湖饭店 | 会做川菜 | 王经理 | 13900001111"));
    }

    @Test
    public void commentOnJob() {
        AppHost.firstRun();
        String id = job("评" + System.nanoTime(), "普工", "面议");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobCommentUi.class).putExtra("infoId", id);
        Activity compose = AppHost.launch(JobCommentUi.class, intent);
        type(compose, R.id.etxt_content, "工资怎么算");
        compose.findViewById(R.id.btn_addComment).performClick();
        // Commenting without a login starts the login screen; the typed text stays for the retry
        // after logIn.
        assertEquals(MyLogInUi.class.getName(), started());
        AppHost.logIn();
        compose.findViewById(R.id.btn_addComment).performClick();
        Activity comments = AppHost.follow();
        assertTrue(shows(comments, "1楼 | 工资怎么算"));
        type(comments, R.id.etxt_commentCon, "包住吗");
        comments.findViewById(R.id.btn_addComment).performClick();
        assertTrue(shows(comments, "2楼 | 包住吗"));
        // A sent comment clears the input field.
        assertEquals("", ((EditText) comments.findViewById(R.id.etxt_commentCon)).getText().toString());
        AppHost.resume(comments);
        ListView shown = ((PullToRefreshListView) comments.findViewById(R.id.mPullListView)).getRefreshableView();
        // After resuming, the list still shows two comments, not counting header and footer rows,
        // so the reload added no duplicate.
        assertEquals(2, shown.getCount() - shown.getHeaderViewsCount() - shown.getFooterViewsCount());

        // A comment posted before the last page is loaded skips no comment, and is shown once.
        HousingJobsTest.postBeforeLastPage("Job", id, JobCommentListUi.class, list -> {
            // Posts a comment through the list screen after its first page has loaded; three more
            // rows must then arrive with the next page.
            type(list, R.id.etxt_commentCon, "几点上班");
            list.findViewById(R.id.btn_addComment).performClick();
        }, 3);
    }

    @Test
    public void browseResumes() {
        Activity home = AppHost.firstRun();
        String t = "" + System.nanoTime();
        resume("司机" + t, "司机", "高中");
        resume("会计" + t, "会计", "本科");
        job("岗" + t, "司机", "面议");
        ListView jobs = list(lifePage(home, 1, "岗" + t), R.id.mJobPullListView);
        jobs.getChildAt(0).findViewById(R.id.ll_mJobQiuzhi).performClick();
        Activity resumes = AppHost.follow();
        // Newest first, so the 会计 résumé is on top; the age is the current year minus the seeded
        // birth year 1990.
        assertTrue(shows(resumes, "会计" + t + " | 李四 | 男 | " + (Year.now().getValue() - 1990) + "岁 | 待遇:面议 | 本科 | 3年"));
        // Option 5 of the first filter hides the 会计 résumé; option 3 of the third filter then
        // hides the 司机 one too, and option 0 brings it back.
        filter(resumes, R.id.tv_condition1, 5);
        assertTrue(AppHost.waitUntil(() -> !AppHost.visibleText(resumes).contains("会计" + t)));
        filter(resumes, R.id.tv_condition3, 3);
        assertTrue(AppHost.toast("没有查询到相关信息"));
        assertTrue(AppHost.waitUntil(() -> !AppHost.visibleText(resumes).contains("司机" + t)));
        filter(resumes, R.id.tv_condition3, 0);
        assertTrue(shows(resumes, "司机" + t));
        Activity info = open(list(resumes, R.id.mPullListView), 0);
        assertTrue(shows(info, "期望职位类型 : 司机 | 期望待遇：面议 | 学历：高中 | 工作经验：3年 | 个人履历：肯吃苦司机" + t + " | 13900002222"));
        // 发布同类 on a résumé starts the résumé form, as the add button below does.
        assertEquals(ResumeUi.class.getName(), publishSimilar(info));
        resumes.findViewById(R.id.main_top_add).performClick();
        assertEquals(ResumeUi.class.getName(), started());
    }

    @Test
    public void publishResume() {
        Activity home = AppHost.firstRun();
        AppHost.logIn();
        Activity form = publishForm(home, R.id.rl_qiuzhi);
        String title = "求" + System.nanoTime() % 100000;
        type(form, R.id.etxt_title, title);
        type(form, R.id.etxt_resname, "赵六");
        // Rows 1, 2, 1 and 3 of the sex, education, experience and salary pickers give 女, 中专, 1年以下
        // and 3000-5000元/月 in the list row checked below.
        choose(form, R.id.txt_sexshow, R.id.sexlist, 1);
        choose(form, R.id.txt_birthshow, R.id.birthlist, 2);
        choose(form, R.id.txt_eduhistoryshow, R.id.eduhistorylist, 2);
        choose(form, R.id.txt_salaryshow, R.id.slist, 3);
        choose(form, R.id.txt_workexpshow, R.id.workexplist, 1);
        choose(form, R.id.txt_potnameshow, R.id.plist, 4);
        type(form, R.id.etxt_rescon, "做过五年司机");
        type(form, R.id.etxt_linktel, "13900003333");
        form.findViewById(R.id.btn_saveResume).performClick();
        Activity resumes = AppHost.follow();
        assertEquals("发布成功", toast());
        assertTrue(shows(resumes, title + " | 赵六 | 女 | "));
        assertTrue(AppHost.visibleText(resumes).contains("待遇:3000-5000元/月 | 中专 | 1年以下 | " + BaseUiAuth.currentCustomer.getNick()));
    }

    @Test
    public void browseSecondhandAndComment() throws Exception {
        Activity home = AppHost.firstRun();
        String title = "旧" + System.nanoTime() % 100000;
        String id = posted("/Secondhand/addSecondhand", "title=" + title + "&content=八成新书桌&linkman=孙八&linktel=13900005555");
        // A 40×30 JPEG encoded in memory, sent as the item's picture.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        HttpURLConnection c = (HttpURLConnection) new URL("http://site.example/site/index.php?s=Api/Secondhand/uploadPic").openConnection();
        c.setDoOutput(true);
        // Builds a multipart body by hand with boundary B: site_id, the item id, and the picture
        // as uploadedfile, closed by the final --B-- delimiter.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=B");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("--B\r\nContent-Disposition: form-data; name=\"site_id\"\r\n\r\n1\r\n--B\r\nContent-Disposition: form-data; name=\"id\"\r\n\r\n"
                    + id + "\r\n--B\r\nContent-Disposition: form-data; name=\"uploadedfile\"; filename=\"d.jpg\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            o.write(jpeg.toByteArray());
            o.write("\r\n--B--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; 200 means the upload was accepted.
        assertEquals(200, c.getResponseCode());

        Activity info = open(list(lifePage(home, 2, title), R.id.mSecondhandPullListView), 0);
        assertTrue(shows(info, title + " | 八成新书桌 | 点击查看大图 | 孙八"));
        // The picture loads asynchronously; the wait ends once the image view holds a bitmap.
        assertTrue(AppHost.waitUntil(() -> ((ImageView) info.findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable));
        assertEquals(SecondhandUi.class.getName(), publishSimilar(info));
        type(info, R.id.etxt_commentCon, "能便宜点吗");
        info.findViewById(R.id.btn_addComment).performClick();
        // Commenting before a login opens the login screen; a new account is registered and logged
        // in there.
        Activity login = AppHost.follow();
        assertTrue(login instanceof MyLogInUi);
        assertTrue(AppHost.logIn(login, AppHost.register(), "pass1234"));
        // Score before commenting; after the comment appears, the score must rise above it.
        String before = score();
        info.findViewById(R.id.btn_addComment).performClick();
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleText(info.findViewById(R.id.commentList)).contains("能便宜点吗")));
        assertTrue(AppHost.waitUntil(() -> Integer.parseInt(score()) > Integer.parseInt(before)));
    }

    @Test
    public void publishSecondhand() throws Exception {
        MainActivityUi home = AppHost.firstRun();
        AppHost.logIn();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bike.jpg");
        // A 400×300 JPEG in the app's cache folder becomes the one gallery entry the album screen
        // lists.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Sets up the gallery content with the columns _id, datetaken and _data and the values 1,
        // 0 and the photo's path.
        AppHost.gallery(new String[] { "_id", "datetaken", "_data" }, 1, 0, photo.getPath());
        Activity form = publishForm(home, R.id.rl_qiugou);
        String title = "车" + System.nanoTime() % 100000;
        type(form, R.id.etxt_secondhandTitle, title);
        type(form, R.id.etxt_secondhandContent, "九成新自行车");
        type(form, R.id.etxt_secondhandLinkman, "钱七");
        type(form, R.id.etxt_secondhandLinktel, "13900004444");
        GridView photos = (GridView) form.findViewById(R.id.photoview);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // The photo grid's first cell opens a popup whose album entry starts the album screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Activity album = AppHost.follow();
        ((GridView) album.findViewById(R.id.photolist)).getChildAt(0).findViewById(R.id.checkBox1).performClick();
        album.findViewById(R.id.btn_addPhoto).performClick();
        AppHost.deliverResult(form, album);
        assertTrue(AppHost.waitUntil(() -> photos.getCount() == 2));
        form.findViewById(R.id.btn_addSecondhand).performClick();
        Activity home2 = AppHost.follow();
        // Publishing goods returns to the main screen, not to a separate list.
        assertTrue(home2 instanceof MainActivityUi);
        AppHost.advance(100);
        assertTrue(shows(home2, "二手 | 最后更新: | " + title + " | 九成新自行车 | " + BaseUiAuth.currentCustomer.getNick()));
        // Publishing raises the score above zero.
        assertFalse("0".equals(score()));
        String listed = AppHost.post("/Secondhand/getList", "site_id=1&customerid=" + AppHost.cid() + "&loadDataNum=10");
        // Reads the type field from the reply starting at this title, so fields of earlier items
        // in the list are skipped; the photo post must have type 2.
        assertEquals("2", AppHost.field(listed.substring(listed.indexOf(title)), "type"));
        Activity info = open(list(home2, R.id.mSecondhandPullListView), 0);
        assertTrue(AppHost.waitUntil(() -> ((ImageView) info.findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable));
    }

    /** The forms' login gate, required fields and limits. */
    @Test
    public void publishFormsCheckTheirFields() {
        Activity home = AppHost.firstRun();
        // Each form opened without a login sends its submit to the login screen.
        Activity job = publishForm(home, R.id.rl_zhaopin);
        job.findViewById(R.id.btn_addJob).performClick();
        assertEquals(MyLogInUi.class.getName(), started());
        Activity resume = publishForm(home, R.id.rl_qiuzhi);
        resume.findViewById(R.id.btn_saveResume).performClick();
        assertEquals(MyLogInUi.class.getName(), started());
        Activity goods = publishForm(home, R.id.rl_qiugou);
        goods.findViewById(R.id.btn_addSecondhand).performClick();
        assertEquals(MyLogInUi.class.getName(), started());

        AppHost.logIn();
        job.findViewById(R.id.btn_addJob).performClick();
        // After logging in, the job form checks the position name first and the position type
        // next.
        assertEquals("请填写职位名称", toast());
        type(job, R.id.etxt_jobname, "保安");
        job.findViewById(R.id.btn_addJob).performClick();
        assertEquals("请选择职位类型", toast());
        resume.findViewById(R.id.btn_saveResume).performClick();
        assertEquals("请填写标题", toast());
        type(goods, R.id.etxt_secondhandTitle, "一二三四五六七八九十一二三四五");
        // The title field keeps only the first fourteen of the fifteen characters typed.
        assertEquals("一二三四五六七八九十一二三四", ((EditText) goods.findViewById(R.id.etxt_secondhandTitle)).getText().toString());
        goods.findViewById(R.id.btn_addSecondhand).performClick();
        assertEquals("请填写描述", toast());
        type(goods, R.id.etxt_secondhandContent, new String(new char[200]).replace('\0', '好'));
        goods.findViewById(R.id.btn_addSecondhand).performClick();
        assertEquals("描述不得超过200个字", toast());
        assertNull(AppHost.nextStarted());
    }

    /** Comments over 60 characters stay unsent; the server's 203 for a missing item is shown. */
    @Test
    public void commentLimitsAndMissingItems() {
        AppHost.firstRun();
        AppHost.logIn();
        // Sixty characters, rejected on both the job comment list and the goods info screen with
        // the same message.
        String longText = new String(new char[60]).replace('\0', '字');
        String id = job("限" + System.nanoTime(), "普工", "面议");
        Intent comments = new Intent(RuntimeEnvironment.getApplication(), JobCommentListUi.class).putExtra("infoId", id);
        Activity jobComments = AppHost.launch(JobCommentListUi.class, comments);
        type(jobComments, R.id.etxt_commentCon, longText);
        jobComments.findViewById(R.id.btn_addComment).performClick();
        assertEquals("评论内容不得超过60个字", toast());
        String goods = posted("/Secondhand/addSecondhand", "title=旧灯&content=台灯&linkman=周&linktel=139");
        Activity info = AppHost.launch(SecondhandInfoUi.class, new Intent(RuntimeEnvironment.getApplication(), SecondhandInfoUi.class).putExtra("infoId", goods));
        type(info, R.id.etxt_commentCon, longText);
        info.findViewById(R.id.btn_addComment).performClick();
        assertEquals("评论内容不得超过60个字", toast());

        for (Class<? extends Activity> screen : List.of(JobInfoUi.class, ResumeInfoUi.class, SecondhandInfoUi.class)) {
            // Clears earlier toasts so each screen's check sees only its own message.
            ShadowToast.reset();
            // Id 999999 names no item, so each info screen reports it as missing.
            AppHost.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("infoId", "999999"));
            assertTrue(AppHost.toast("该信息不存在或已被删除"));
        }
        Activity compose = AppHost.launch(JobCommentUi.class, new Intent(RuntimeEnvironment.getApplication(), JobCommentUi.class).putExtra("infoId", "999999"));
        type(compose, R.id.etxt_content, "有人吗");
        compose.findViewById(R.id.btn_addComment).performClick();
        // Commenting on the missing job fails and shows 发布失败.
        assertTrue(AppHost.toast("发布失败"));
    }
}
