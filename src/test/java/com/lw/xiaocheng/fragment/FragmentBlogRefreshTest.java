/*
 * Checks that a pull-down refresh on the blog fragment restarts the list. Two posts are loaded,
 * the refresh listener fires, and the next reply of one post must replace the list instead of
 * being appended to it.
 */
package com.lw.xiaocheng.fragment;

import static org.junit.Assert.assertEquals;

import com.lw.xiaocheng.model.BlogList;
import com.lw.xiaocheng.ui.MainActivityUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentBlogRefreshTest {

    @Test
    public void pullDownReplacesTheListInsteadOfAppending() {
        MainActivityUi main = Robolectric.buildActivity(MainActivityUi.class).setup().get();
        FragmentBlog blog = (FragmentBlog) main.getFragmentManager().findFragmentByTag("fragmentBlog");
        blog.updateData(2012, 200, new ArrayList(Arrays.asList(new BlogList(), new BlogList())));

        new BlogRefreshListener(blog).onRefresh(null);
        blog.updateData(2012, 200, new ArrayList(Arrays.asList(new BlogList())));

        // Appending would leave 2 + 1 = 3 posts, so a size of 1 shows the refresh cleared the list
        // before the new reply was applied.
        assertEquals(1, blog.blogList.size());
        assertEquals(2, blog.pageNum);
    }
}
