/*
 * Covers the home tab and the screens it opens: the banner, news ticker and product showcase, code
 * scans, the combined product and news search, and the message centre with its read marks. Most
 * tests sign in through ShopTest helpers; the first logs in through LoginActivity instead. Scans
 * are driven by the zbar.scan.result system property, set before the scan button is tapped and
 * cleared in a finally block so no later tap sees an old code. Unread state is checked both
 * through view_read dots and through InfoAdapter data, via isRead and chatRows.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.telbetix.yichen.bean.home.InfoBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.category.category.CategoryFragment;
import com.telbetix.yichen.ui.home.home.HomeFragment;
import com.telbetix.yichen.ui.category.productlist.ProductListActivity;
import com.telbetix.yichen.ui.common.specexplain.SpecExpalinActivity;
import com.telbetix.yichen.ui.home.homesearch.HomeSearchActivity;
import com.telbetix.yichen.ui.home.infocenter.billdetails.BillDetailsActivity;
import com.telbetix.yichen.ui.home.infocenter.infocenter.InfoAdapter;
import com.telbetix.yichen.ui.home.infocenter.infocenter.InfoCenterActivity;
import com.telbetix.yichen.ui.home.infocenter.noticedetails.NoticeDetailsActivity;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.newsflash.newsflashdetails.NewsFlashDetailsActivity;
import com.telbetix.yichen.ui.webView.WebViewActivity;
import com.telbetix.yichen.utils.SPManager;

import host.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ShopTest {

    @Test
    public void homePageShowsBannerTickerShowcaseAndUnreadDotAndOpensEach() {
        server.user("13800000001", "secret1", "li@example.com");
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.tv_login);
        MainActivity main = device.waitFor(MainActivity.class, 5000);
        RecyclerView showcase = view(main, R.id.recycler_view);
        device.waitUntil(() -> showcase.getAdapter().getItemCount() > 0, 10000);
        // The showcase holds three sections with Air ducts first; view_read on the main screen is
        // the unread dot, visible here because messages are still unread.
        assertShows(main, "● ○", "Steel prices ease in May", "Air ducts", "Spiral round duct 200 mm", "Rectangular duct 400 x 200");
        assertEquals(3, showcase.getAdapter().getItemCount());
        device.waitUntil(() -> view(main, R.id.view_read).getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.VISIBLE, view(main, R.id.view_read).getVisibility());

        ((ViewGroup) ((ViewPager) ((ViewGroup) view(main, R.id.banner)).getChildAt(0))).getChildAt(0).performClick();
        // The first banner page opens WebViewActivity with its HTML as a data URL; the first
        // ticker item then opens news id 1.
        WebViewActivity web = device.waitFor(WebViewActivity.class, 5000);
        assertTrue(webUrl(web).startsWith("data:text/html,<h2>Spring duct offer"));
        device.back();
        ((ViewGroup) view(main, R.id.marquee_view)).getChildAt(0).performClick();
        assertEquals(1, device.waitFor(NewsFlashDetailsActivity.class, 5000).getIntent().getLongExtra("id", 0));
        device.back();

        View airDucts = showcase.getChildAt(0);
        ((RecyclerView) airDucts.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.ll_container).performClick();
        // getNextStartedActivity reads the recorded intents in order: the first Air ducts product
        // starts StandardDetailsActivity with product_id 101, and check more starts
        // ProductListActivity with id 1.
        Intent details = shadowOf(device.app).getNextStartedActivity();
        assertEquals(StandardDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101L, details.getSerializableExtra("product_id"));
        airDucts.findViewById(R.id.tv_check_more).performClick();
        Intent list = shadowOf(device.app).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1L, list.getSerializableExtra("id"));
    }

    @Test
    public void scanOpensTheSpecOrTheWebViewWithTheLinkOrText() {
        signIn("13800000002");
        MainActivity main = openMain();
        // A JSON code with productName, specification, length and orderNumber opens
        // SpecExpalinActivity with one labelled line per field; a URL is loaded as is, and any
        // other text is passed to loadDataWithBaseURL.
        scan(main, "{\"productName\":\"Spiral round duct\",\"specification\":\"200 mm\",\"length\":\"3 m\",\"orderNumber\":\"YC7\"}");
        SpecExpalinActivity spec = device.waitFor(SpecExpalinActivity.class, 5000);
        assertEquals(Arrays.asList("Product name: Spiral round duct", "Specification: 200 mm", "Length: 3 m", "Order number: YC7"),
                Device.texts(view(spec, R.id.ll_container)));
        device.back();
        scan(main, "https://example.com/duct?id=7");
        assertEquals("https://example.com/duct?id=7", webUrl(device.waitFor(WebViewActivity.class, 5000)));
        device.back();
        scan(main, "Batch 42");
        WebViewActivity web = device.waitFor(WebViewActivity.class, 5000);
        assertTrue(shadowOf((WebView) ((ViewGroup) view(web, R.id.my_web_view)).getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("Batch 42"));
        device.back();
        click(main, R.id.rb_category);
        // The category tab has its own scan button; a JSON code with only productName gives a
        // single line.
        System.setProperty("zbar.scan.result", "{\"productName\":\"Fire damper\"}");
        try {
            tab(main, CategoryFragment.class).findViewById(R.id.iv_scan).performClick();
        } finally {
            System.clearProperty("zbar.scan.result");
        }
        assertEquals(Arrays.asList("Product name: Fire damper"), Device.texts(view(device.waitFor(SpecExpalinActivity.class, 5000), R.id.ll_container)));
    }

    @Test
    public void homeSearchFindsProductsAndNewsTogether() {
        signIn("13800000003");
        click(openMain(), R.id.tv_search);
        HomeSearchActivity search = device.waitFor(HomeSearchActivity.class, 5000);
        // Input of only spaces is rejected with the input_search_content1 toast.
        search(search, "  ");
        assertEquals(search.getString(R.string.input_search_content1), ShadowToast.getTextOfLatestToast());
        search(search, "duct");
        TabLayout tabs = view(search, R.id.tab_layout);
        // Tab titles carry result counts, four products and one news item for duct.
        device.waitUntil(() -> "News (1)".equals(String.valueOf(tabs.getTabAt(1).getText())), 10000);
        assertEquals("Products (4)", String.valueOf(tabs.getTabAt(0).getText()));
        ViewPager pager = view(search, R.id.view_pager);
        pager.setCurrentItem(1);
        // instantiateItem returns the fragment already on page 1 so its list can be read; tapping
        // the news row opens NewsFlashDetailsActivity with id 3.
        RecyclerView news = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recycler_view);
        device.waitUntil(() -> news.getChildCount() > 0, 5000);
        assertEquals(Arrays.asList("Duct cleaning season starts", "2024-05-10 08:15"), Device.texts(news.getChildAt(0)));
        news.getChildAt(0).performClick();
        assertEquals(3, device.waitFor(NewsFlashDetailsActivity.class, 5000).getIntent().getLongExtra("id", 0));
    }

    @Test
    public void messageCentrePagesServerRowsAndMergesTheChatRowOnce() {
        signIn("13800000004");
        // Nine notices join what the server already holds; 11 rows on the first page is ten server
        // rows plus the merged chat row, and 13 after pulling up is twelve server rows, so three
        // were there before and the chat row was not added twice.
        for (int i = 1; i <= 9; i++) server.notice("Notice " + i, "Text " + i);
        // This received message from kefuchannelimid_181106, saved locally, becomes the chat row.
        Message chat = Message.createTxtSendMessage("Your quotation is ready", "me");
        chat.setDirection(Message.Direct.RECEIVE);
        chat.setFrom("kefuchannelimid_181106");
        ChatManager.getInstance().saveMessage(chat);
        click(openMain(), R.id.iv_notice);
        InfoCenterActivity centre = device.waitFor(InfoCenterActivity.class, 5000);
        RecyclerView list = view(centre, R.id.recycler_view);
        device.waitUntil(() -> list.getAdapter().getItemCount() == 11, 10000);
        assertEquals(1, chatRows(centre));
        swipeUp(view(centre, R.id.mRefreshLayout));
        device.waitUntil(() -> list.getAdapter().getItemCount() > 11, 10000);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(1, chatRows(centre));
    }

    @Test
    public void openingABillOrANoticeMarksItReadAndClearsItsDots() {
        signIn("13800000005");
        MainActivity main = openMain();
        // The main screen's dot starts visible because the seeded bill and notices are unread.
        device.waitUntil(() -> view(main, R.id.view_read).getVisibility() == View.VISIBLE, 10000);
        click(main, R.id.iv_notice);
        InfoCenterActivity centre = device.waitFor(InfoCenterActivity.class, 5000);
        RecyclerView list = view(centre, R.id.recycler_view);
        // Three rows: notices at 0 and 2 and a bill at 1.
        device.waitUntil(() -> list.getChildCount() == 3, 10000);
        assertEquals(Arrays.asList("Transaction messages", "2024/05/19", "Payment of 1200.00 received for order YC20240519001"),
                Device.texts(list.getChildAt(1)));

        // Opening the bill marks it read in the adapter data while the details are still open;
        // after going back its dot turns INVISIBLE while row 0 keeps its dot.
        list.getChildAt(1).performClick();
        BillDetailsActivity bill = device.waitFor(BillDetailsActivity.class, 5000);
        device.waitUntil(() -> Device.texts(bill.getWindow().getDecorView()).contains("Bank transfer"), 10000);
        assertTrue(Device.texts(bill.getWindow().getDecorView()).containsAll(Arrays.asList("Transaction successful",
                "YC20240519001", "2024/05/19 16:20:00", "Office block ducts", "Harbor office block", "3 periods", "Period 1")));
        // Tapping the project name shows it in full in an InfoDialog.
        click(bill, R.id.tv_project_name);
        device.waitUntil(() -> bill.getSupportFragmentManager().findFragmentByTag("InfoDialog") != null, 10000);
        View dialog = bill.getSupportFragmentManager().findFragmentByTag("InfoDialog").getView();
        assertEquals(Arrays.asList("Project name", "Harbor office block", "OK"), Device.texts(dialog));
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(() -> isRead(list, 1), 10000);
        device.back();
        device.waitUntil(() -> list.getChildAt(1).findViewById(R.id.view_read).getVisibility() == View.INVISIBLE, 10000);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_read).getVisibility());

        // Each notice is marked read the same way; once all three rows are read, returning to the
        // main screen hides its dot as GONE rather than INVISIBLE.
        list.getChildAt(0).performClick();
        NoticeDetailsActivity notice = device.waitFor(NoticeDetailsActivity.class, 5000);
        device.waitUntil(() -> Device.texts(notice.getWindow().getDecorView()).contains("Holiday delivery schedule"), 10000);
        assertTrue(Device.texts(notice.getWindow().getDecorView()).contains("Deliveries pause from June 1 to June 3."));
        device.waitUntil(() -> isRead(list, 0), 10000);
        device.back();
        list.getChildAt(2).performClick();
        device.waitFor(NoticeDetailsActivity.class, 5000);
        device.waitUntil(() -> isRead(list, 2), 10000);
        device.back();
        device.waitUntil(() -> list.getChildAt(2).findViewById(R.id.view_read).getVisibility() == View.INVISIBLE, 10000);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.view_read).getVisibility());
        device.back();
        device.waitUntil(() -> view(main, R.id.view_read).getVisibility() == View.GONE, 10000);
        assertEquals(View.GONE, view(main, R.id.view_read).getVisibility());
    }

    private static boolean isRead(RecyclerView list, int row) {
        // A row counts as read when its messageStatus is 1.
        return ((InfoAdapter) list.getAdapter()).getData().get(row).getMessageStatus() == 1;
    }

    /**
     * Counts rows whose mesType is 2; the message centre test expects exactly one such row before
     * and after loading more.
     */
    private static int chatRows(InfoCenterActivity centre) {
        int n = 0;
        for (InfoBean.RowsBean row : ((InfoAdapter) ((RecyclerView) view(centre, R.id.recycler_view)).getAdapter()).getData()) {
            if (row.getMesType() == 2) n++;
        }
        return n;
    }

    /**
     * Targets the home tab's scan button; the property is cleared even if the tap throws.
     */
    private void scan(Activity main, String code) {
        System.setProperty("zbar.scan.result", code);
        try {
            tab((MainActivity) main, HomeFragment.class).findViewById(R.id.iv_scan).performClick();
        } finally {
            System.clearProperty("zbar.scan.result");
        }
    }

    /**
     * Returns the URL last loaded by the WebView held as the first child of my_web_view.
     */
    private static String webUrl(Activity web) {
        return shadowOf((WebView) ((ViewGroup) view(web, R.id.my_web_view)).getChildAt(0)).getLastLoadedUrl();
    }
}
