/*
 * Submits feedback from the profile tab. An empty text must be refused on the screen, and a filled
 * one must reach the in-process server. The server side is checked by reading its feedback list
 * through reflection.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvoro.lookapp.R;

import lookserver.LookServer;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class FeedBackTest extends AccountTestCase {

    /** What the server keeps as feedback ("userId: text"). */
    private static List<?> feedback() throws Exception {
        Field store = LookServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field list = store.getType().getDeclaredField("feedback");
        list.setAccessible(true);
        return (List<?>) list.get(store.get(null));
    }

    @Test
    public void theTextReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        com.belvoro.lookapp.activity2.MainActivity home = profileTab("13900000009");
        click(home, R.id.mine_suggest_ll_btn);
        final FeedBackActivity feedBack = next(home, FeedBackActivity.class);
        click(feedBack, R.id.tv_feed_back_commit);
        assertEquals("请填写意见", toast());
        assertFalse(feedBack.isFinishing());

        type(feedBack, R.id.et_feed_back_suggest, "字体放大到150%+更好");
        // The counter counts characters: 5 for 字体放大到, 3 for 150, 2 for %+ and 2 for 更好 give
        // "12/200".
        assertEquals("12/200", text(feedBack, R.id.tv_feed_back_total));
        click(feedBack, R.id.tv_feed_back_commit);
        waitFor("sent", feedBack::isFinishing);
        assertEquals("意见反馈成功", toast());
        assertEquals(1, feedback().size());
        // Removes the leading "digits: " user id so that only the text is compared.
        assertEquals("字体放大到150%+更好", feedback().get(0).toString().replaceFirst("^\\d+: ", ""));
    }
}
