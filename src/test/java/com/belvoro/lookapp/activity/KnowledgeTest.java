/*
 * Opens the article list from the older home screen, taps an article and checks its title. The
 * test then fetches the URL its WebView loaded and checks the page text on the test server.
 * Without a session, the list finishes, shows the account_out message and opens MainActivity.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class KnowledgeTest extends AppTestCase {

    @Test
    public void theArticleListOpensAnArticlesPage() throws Exception {
        registerOnServer("13900000001", "abc123");
        MainActivity home = next(login("13900000001", "abc123"), MainActivity.class);
        click(home, R.id.rl_main_protext);
        ProtectKnowledgeActivity list = next(home, ProtectKnowledgeActivity.class);
        final RecyclerView rows = list.findViewById(R.id.rv_protext_know);
        waitFor("articles", () -> rows.getAdapter().getItemCount() > 0);
        // Measuring and laying out the RecyclerView at 480 by 800 pixels makes it create child
        // views, so getChildAt(1) returns a row.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        KonwledgeDetailsActivity article = next(list, KonwledgeDetailsActivity.class);
        assertEquals("读写姿势：一尺、一拳、一寸", text(article, R.id.tv_konwledge_title));
        WebView web = article.findViewById(R.id.wv_konwledge);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BASE));
        // The WebView does not load pages here, so the URL is fetched with OkHttp to check the
        // article body.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("握笔的手指离笔尖约一寸"));
        }
    }

    @Test
    public void withoutASessionTheListSendsTheUserToTheHome() throws Exception {
        // No login happens first, so the list's request is refused as a lost session.
        final ProtectKnowledgeActivity list = start(ProtectKnowledgeActivity.class);
        waitFor("reply", () -> list.isFinishing());
        assertEquals(list.getString(R.string.account_out), toast());
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
