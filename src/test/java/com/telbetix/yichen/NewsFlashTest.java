/*
 * Drives the news-flash screens end to end, with data seeded through the server inherited from
 * ShopTest. The tests cover the paged list and its read counts, sharing a flash's link to the
 * clipboard, and search with its empty-input and no-result cases. Each test signs in with its own
 * phone number and reaches the list through newsTab(), which waits for the first page to be laid
 * out. Rows are matched by their visible text through Device.texts, so only rows currently laid
 * out as views can be found.
 */
package com.telbetix.yichen;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.newsflash.newsflash.NewsFlashFragment;
import com.telbetix.yichen.ui.newsflash.newsflashdetails.NewsFlashDetailsActivity;
import com.telbetix.yichen.ui.newsflash.searchnewsflash.SearchNewsFlashActivity;
import com.telbetix.yichen.utils.ClipboardUtil;

import host.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsFlashTest extends ShopTest {

    @Test
    public void newsListPagesAndReadingOneCountsTheRead() {
        signIn("13800000011");
        // Eight new flashes are added on top of those the server already holds; the first page
        // still shows only 10 rows.
        for (int i = 1; i <= 8; i++) server.newsFlash("Market note " + i);
        RecyclerView list = newsTab();
        assertEquals(10, list.getAdapter().getItemCount());
        // The newest flash comes first, dated today, with 0 reads and the New tag.
        assertEquals(Arrays.asList("Market note 8", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "0", "New"), Device.texts(list.getChildAt(0)));
        // Swiping up on the list's parent loads the next page. The total becomes 11, so exactly
        // one more flash lies beyond the first page.
        swipeUp(((View) list.getParent()));
        device.waitUntil(() -> list.getAdapter().getItemCount() == 11, 10000);
        assertEquals(11, list.getAdapter().getItemCount());

        View row = rowTitled(list, "New fire damper standard");
        assertEquals(Arrays.asList("New fire damper standard", "2024-05-18", "30"), Device.texts(row));
        row.performClick();
        NewsFlashDetailsActivity details = device.waitFor(NewsFlashDetailsActivity.class, 5000);
        // Opening the details raises the read count from 30 to 31, which shows once the details
        // have loaded.
        device.waitUntil(() -> Device.texts(details.getWindow().getDecorView()).contains("31"), 10000);
        assertTrue(Device.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("New fire damper standard", "2024-05-18")));
        device.back();
        // After returning, the same list row must show the new count of 31 as well.
        assertEquals("31", Device.texts(rowTitled(list, "New fire damper standard")).get(2));
    }

    @Test
    public void sharingANewsFlashCopiesTheLinkTheServerMade() {
        signIn("13800000012");
        // This opens the first flash of the list. The share icon is waited for because it becomes
        // visible only once the details have loaded.
        newsTab().getChildAt(0).performClick();
        NewsFlashDetailsActivity details = device.waitFor(NewsFlashDetailsActivity.class, 5000);
        device.waitUntil(() -> view(details, R.id.iv_share).getVisibility() == View.VISIBLE, 10000);
        click(details, R.id.iv_share);
        device.waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null, 10000);
        ((ShareDialog) details.getSupportFragmentManager().findFragmentByTag("ShareDialog")).getView().findViewById(R.id.tv_link).performClick();
        // The copied text is compared with the server's base URL plus the share path.
        assertEquals(server.url() + "/share/2/1", ClipboardUtil.getText(details));
    }

    @Test
    public void searchingNewsShowsMatchesOrNoResults() {
        signIn("13800000013");
        newsTab();
        tab((MainActivity) device.top(), NewsFlashFragment.class).findViewById(R.id.tv_search).performClick();
        SearchNewsFlashActivity search = device.waitFor(SearchNewsFlashActivity.class, 5000);
        // An empty query is refused with the input_search_content1 toast.
        search(search, "");
        assertEquals(search.getString(R.string.input_search_content1), ShadowToast.getTextOfLatestToast());
        // The upper-case query still finds the single mixed-case title.
        search(search, "STEEL");
        RecyclerView list = view(search, R.id.recycler_view);
        device.waitUntil(() -> list.getChildCount() == 1, 10000);
        assertEquals("Steel prices ease in May", Device.texts(list.getChildAt(0)).get(0));
        list.getChildAt(0).performClick();
        // The match opens the details for id 1.
        assertEquals(1, device.waitFor(NewsFlashDetailsActivity.class, 5000).getIntent().getLongExtra("id", 0));
        device.back();
        search(search, "copper");
        device.waitUntil(() -> Device.texts(search.getWindow().getDecorView()).contains(search.getString(R.string.search_null_content)), 10000);
        assertTrue(Device.texts(search.getWindow().getDecorView()).contains(search.getString(R.string.search_null_content)));
        assertTrue(list.getHeight() > 0 && covered(list));
    }

    /**
     * Waits for both adapter items and laid-out children, because getItemCount can be positive
     * before any row exists as a view.
     */
    private RecyclerView newsTab() {
        MainActivity main = openMain();
        click(main, R.id.rb_news_flash);
        RecyclerView list = tab(main, NewsFlashFragment.class).findViewById(R.id.recycler_view);
        device.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 10000);
        return list;
    }

    /**
     * Only laid-out children are searched; a title that is off-screen or absent throws an
     * AssertionError naming it.
     */
    private static View rowTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Device.texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }
}
