/*
 * Drives the shop app's category, product list, product search and standard product screens end to
 * end against the test server that ShopTest exposes as server, with device waiting for screens and
 * values. Each test signs a phone number in, seeds any extra products or inquiry forms, opens a
 * screen, then acts on views and asserts on their texts, adapter data, toasts, dialogs and started
 * activities. Data loads asynchronously, so every assertion is preceded by a wait on the same
 * condition. The private helpers read list state: expectFirst polls adapter data, while rows and
 * Device.texts read bound child views.
 */
package com.telbetix.yichen;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telbetix.yichen.ui.category.category.CategoryFragment;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.ui.category.productlist.ProductListActivity;
import com.telbetix.yichen.ui.category.productlist.ProductListAdapter;
import com.telbetix.yichen.ui.category.searchproduct.SearchProductActivity;
import com.telbetix.yichen.ui.home.home.HomeFragment;
import com.telbetix.yichen.ui.home.homesearch.HomeSearchActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.home.selectinquiryform.SelectInquiryFormActivity;
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.SPManager;

import host.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends ShopTest {

    @Test
    public void categoriesShowTheirChildrenAndAChildOpensItsProducts() {
        signIn("13800000021");
        MainActivity main = openMain();
        click(main, R.id.rb_category);
        View tab = tab(main, CategoryFragment.class);
        RecyclerView left = tab.findViewById(R.id.rv_category);
        RecyclerView right = tab.findViewById(R.id.rv_child_category);
        // Waiting for two children on the right covers both loads: the parent list has to arrive
        // and the children of its first entry have to be fetched before Round ducts and
        // Rectangular ducts can show.
        device.waitUntil(() -> right.getChildCount() == 2, 10000);
        assertEquals(Arrays.asList("Air ducts", "Fittings", "Custom ducts"), Device.texts(left));
        assertEquals(Arrays.asList("Round ducts", "Rectangular ducts"), Device.texts(right));
        // Tapping the second parent, Fittings, swaps the right-hand list to its children;
        // waitValue keeps polling until the texts match because the swap is asynchronous.
        left.getChildAt(1).performClick();
        List<String> fittings = Arrays.asList("Elbows", "Dampers");
        assertEquals(fittings, device.waitValue(fittings, () -> Device.texts(right), 5000));
        // Tapping Dampers, the second child, opens its product list; rows returns the texts of
        // each bound row in order, so a product without a shown price reads Awaiting quote and a
        // priced one reads as yuan with two decimals.
        right.getChildAt(1).performClick();
        ProductListActivity list = device.waitFor(ProductListActivity.class, 5000);
        assertEquals(Arrays.asList("Volume control damper 200 mm", "Awaiting quote", "Fire damper 70 C", "¥260.00"), rows(list));
    }

    @Test
    public void productListSortsByPriceOrSalesFiltersByPriceAndPages() {
        signIn("13800000022");
        // Ten products join category 11, with both numbers growing with i; the sort checks below
        // expect the first number to order by price (offcuts 1 to 4 at 10 to 40 come before the
        // 200 mm spiral duct, whose details page shows ¥45.00) and the second by sales.
        for (int i = 1; i <= 10; i++) server.product(11, "Duct offcut " + i, 10 * i, i);
        MainActivity main = openMain();
        ProductListActivity.start(main, 11L);
        ProductListActivity list = device.waitFor(ProductListActivity.class, 5000);
        RecyclerView rows = view(list, R.id.recycler_view);
        // The first page holds ten rows; pulling up loads the rest, and a total of 12 means
        // category 11 already holds two products besides the ten seeded here.
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 10, 10000);
        swipeUp(view(list, R.id.mRefreshLayout));
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 12, 10000);
        assertEquals(12, rows.getAdapter().getItemCount());

        // The first sales tap expects best sellers first (the 200 mm duct, shown elsewhere as Sold
        // 120pcs, leads) and the second tap lowest sales first; for price the first tap is
        // ascending and the second descending, as the expected lists show.
        click(list, R.id.tv_sales_volume);
        expectFirst(list, "Spiral round duct 200 mm", "Spiral round duct 300 mm", "Duct offcut 10");
        click(list, R.id.tv_sales_volume);
        expectFirst(list, "Duct offcut 1", "Duct offcut 2", "Duct offcut 3");
        click(list, R.id.tv_price);
        expectFirst(list, "Duct offcut 1", "Duct offcut 2", "Duct offcut 3", "Duct offcut 4", "Spiral round duct 200 mm");
        click(list, R.id.tv_price);
        expectFirst(list, "Duct offcut 10", "Duct offcut 9", "Duct offcut 8");

        // This first filter attempt leaves the minimum empty and is rejected with the
        // input_min_price toast; the price tab then stays selected and the filter tab stays
        // unmarked.
        click(list, R.id.tv_filter);
        View popup = shadowOf(device.app).getLatestPopupWindow().getContentView();
        type(popup, R.id.et_min_price, "");
        type(popup, R.id.et_max_price, "40");
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals(list.getString(R.string.input_min_price), ShadowToast.getTextOfLatestToast());
        assertTrue(view(list, R.id.tv_price).isSelected());
        assertFalse(view(list, R.id.tv_filter).isSelected());
        // The same popup view is used again, so the maximum field still holds 40 from the attempt
        // above and only the minimum changes, to 60.
        click(list, R.id.tv_filter);
        type(popup, R.id.et_min_price, "60");
        popup.findViewById(R.id.tv_confirm).performClick();
        // Four rows are expected, the ones whose values lie between 40 and 60: offcuts 4, 5 and 6
        // and the 200 mm duct at 45; a filter that succeeds marks the filter tab as selected.
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 4, 10000);
        expectFirst(list, "Spiral round duct 200 mm", "Duct offcut 4", "Duct offcut 5", "Duct offcut 6");
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(view(list, R.id.tv_filter).isSelected());

        // Asking for a category id the server does not know shows the No such category text on a
        // new list screen.
        ProductListActivity.start(main, 99L);
        ProductListActivity unknown = device.waitFor(ProductListActivity.class, 5000);
        device.waitUntil(() -> Device.texts(unknown.getWindow().getDecorView()).contains("No such category"), 10000);
        assertTrue(Device.texts(unknown.getWindow().getDecorView()).contains("No such category"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        signIn("13800000027");
        for (int i = 1; i <= 10; i++) server.product(11, "Duct offcut " + i, 10 * i, i);
        ProductListActivity.start(openMain(), 11L);
        ProductListActivity list = device.waitFor(ProductListActivity.class, 5000);
        RecyclerView rows = view(list, R.id.recycler_view);
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 10, 10000);
        // failNext makes the next product/getList call fail, so this request for the second page
        // ends with the Request failed toast.
        server.failNext("product/getList");
        swipeUp(view(list, R.id.mRefreshLayout));
        device.waitUntil(() -> "Request failed".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Pulling up again has to ask for page two once more: reaching 12 shows the two missed
        // rows arrived, whereas a page number that had moved on past the failure would ask for a
        // page beyond the 12 products and leave the count at 10.
        swipeUp(view(list, R.id.mRefreshLayout));
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 12, 10000);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchingProductsPagesAndANewKeywordStartsAtPageOne() {
        signIn("13800000023");
        // Eleven clamps join category 21, all matching the keyword duct.
        for (int i = 1; i <= 11; i++) server.product(21, "Duct clamp " + i, 5, 0);
        MainActivity main = openMain();
        click(main, R.id.rb_category);
        tab(main, CategoryFragment.class).findViewById(R.id.tv_search).performClick();
        SearchProductActivity search = device.waitFor(SearchProductActivity.class, 5000);
        // An empty keyword is rejected with the input_product_name toast.
        search(search, "");
        assertEquals(search.getString(R.string.input_product_name), ShadowToast.getTextOfLatestToast());
        search(search, "duct");
        RecyclerView rows = view(search, R.id.recycler_view);
        // duct matches the eleven seeded clamps plus four existing products (the home search
        // reports Products (4) for the same word), so the first page shows 10 and pulling up
        // brings the total to 15.
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 10, 10000);
        swipeUp(view(search, R.id.mRefreshLayout));
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 15, 10000);
        assertEquals(15, rows.getAdapter().getItemCount());
        // The count dropping from 15 to 1 shows that a new keyword discards the earlier rows and
        // starts again instead of appending.
        search(search, "elbow");
        device.waitUntil(() -> rows.getAdapter().getItemCount() == 1, 10000);
        assertEquals(Arrays.asList("Galvanized elbow 90 deg 200 mm", "¥18.50"), Device.texts(rows.getChildAt(0)));
        // A keyword without matches shows the search_null_content text.
        search(search, "copper");
        device.waitUntil(() -> Device.texts(search.getWindow().getDecorView()).contains(search.getString(R.string.search_null_content)), 10000);
        assertTrue(Device.texts(search.getWindow().getDecorView()).contains(search.getString(R.string.search_null_content)));

        // The home search keeps its products in the first ViewPager page; instantiateItem hands
        // back that page's fragment so its list can be watched through the same paging and keyword
        // reset.
        device.back();
        click(main, R.id.rb_home);
        tab(main, HomeFragment.class).findViewById(R.id.tv_search).performClick();
        HomeSearchActivity both = device.waitFor(HomeSearchActivity.class, 5000);
        search(both, "duct");
        View products = ((Fragment) ((ViewPager) view(both, R.id.view_pager)).getAdapter().instantiateItem(view(both, R.id.view_pager), 0)).getView();
        RecyclerView found = products.findViewById(R.id.recycler_view);
        device.waitUntil(() -> found.getAdapter().getItemCount() == 10, 10000);
        swipeUp(products.findViewById(R.id.mRefreshLayout));
        device.waitUntil(() -> found.getAdapter().getItemCount() == 15, 10000);
        search(both, "elbow");
        device.waitUntil(() -> found.getAdapter().getItemCount() == 1, 10000);
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void standardProductShowsItsDetailsSharesItsLinkAndCallsCustomerService() {
        signIn("13800000024");
        MainActivity main = openMain();
        StandardDetailsActivity.start(main, 101L);
        StandardDetailsActivity details = device.waitFor(StandardDetailsActivity.class, 5000);
        // Waiting on the title confirms product 101 has loaded; the page must then also show 1/2,
        // both prices, the sold count and the stock.
        device.waitUntil(() -> Device.texts(details.getWindow().getDecorView()).contains("Spiral round duct 200 mm"), 10000);
        assertTrue(Device.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("1/2", "¥45.00", "¥52.00", "Sold 120pcs", "Stock 78pcs")));
        // The description HTML is loaded as a data URL into the WebView that my_web_view holds as
        // its first child.
        assertEquals("data:text/html,<p>Galvanized spiral duct, 200 mm.</p>",
                shadowOf((WebView) ((ViewGroup) view(details, R.id.my_web_view)).getChildAt(0)).getLastLoadedUrl());

        // ShareDialog is added under the tag ShareDialog; its link entry puts server.url()
        // followed by /share/0/ and the product id on the clipboard.
        click(details, R.id.iv_share);
        device.waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null, 10000);
        ((ShareDialog) details.getSupportFragmentManager().findFragmentByTag("ShareDialog")).getView().findViewById(R.id.tv_link).performClick();
        assertEquals(server.url() + "/share/0/101", ClipboardUtil.getText(details));

        device.run(0);
        // Before helpdeskLogin this button leads to LoginActivity; after going back and signing
        // into the helpdesk, the same button opens ChatActivity with the kefuchannelimid_181106
        // service number.
        click(details, R.id.iv_customer_service);
        device.waitFor(LoginActivity.class, 10000);
        device.back();
        helpdeskLogin("chat-13800000024");
        click(details, R.id.iv_customer_service);
        ChatActivity chat = device.waitFor(ChatActivity.class, 10000);
        assertEquals("kefuchannelimid_181106", chat.getIntent().getStringExtra("extra_service_im_number"));
    }

    @Test
    public void addingAStandardProductAsksForLoginChecksItsStockAndFillsANewForm() {
        // This test starts signed out: the user exists on the server, the app launches to
        // LoginActivity and the details screen opens on top of it.
        server.user("13800000025", "secret1", "ann@example.com");
        SPManager.setIsFirstLaunch(false);
        device.launch();
        StandardDetailsActivity.start(device.waitFor(LoginActivity.class, 5000), 101L);
        StandardDetailsActivity details = device.waitFor(StandardDetailsActivity.class, 5000);
        device.waitUntil(() -> Device.texts(details.getWindow().getDecorView()).contains("Spiral round duct 200 mm"), 10000);
        // Joining while signed out sends the user to LoginActivity; logging in opens MainActivity,
        // and going back returns to the details screen, where joining now opens the spec dialog.
        click(details, R.id.tv_join_inquiry_form);
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, "13800000025");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.tv_login);
        device.waitFor(MainActivity.class, 10000);
        device.back();
        click(device.waitFor(StandardDetailsActivity.class, 5000), R.id.tv_join_inquiry_form);
        device.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vg_skuItem) != null, 10000);
        Dialog join = ShadowDialog.getLatestDialog();
        RecyclerView specs = join.findViewById(R.id.recycler_view);
        // The spec dialog lists two rows, Length and Thickness, each with two choices.
        device.waitUntil(() -> specs.getChildCount() == 2, 5000);
        specs.getAdapter().notifyDataSetChanged();
        List<String> sizes = Arrays.asList("Length", "1 m", "3 m", "Thickness", "0.5 mm", "0.8 mm");
        assertEquals(sizes, device.waitValue(sizes, () -> Device.texts(specs), 5000));

        ((TextView) join.findViewById(R.id.et_number)).setText("60");
        // Asking for 60 is refused with the stock_hint toast for 50 and the quantity field is
        // lowered to 50, so the second tap succeeds and shows the InfoDialog with both success
        // strings and OK.
        join.findViewById(R.id.tv_join_inquiry_form).performClick();
        device.waitUntil(() -> details.getString(R.string.stock_hint, 50).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("50", ((TextView) join.findViewById(R.id.et_number)).getText().toString());
        join.findViewById(R.id.tv_join_inquiry_form).performClick();
        device.waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("InfoDialog") != null, 10000);
        assertEquals(Arrays.asList(details.getString(R.string.join_the_inquiry_form_success1), details.getString(R.string.join_the_inquiry_form_success), "OK"),
                Device.texts(details.getSupportFragmentManager().findFragmentByTag("InfoDialog").getView()));

        ((ViewGroup) specs.getChildAt(0).findViewById(R.id.vg_skuItem)).getChildAt(0).performClick();
        // Tapping the first choice of the Length row leaves Length unchosen, so joining is refused
        // with the format_select toast naming Length.
        join.findViewById(R.id.tv_join_inquiry_form).performClick();
        assertEquals(details.getString(R.string.format_select, "Length"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormToAddToIsPickedFromTheOpenFormsOrMadeInTheInquiryTab() {
        signIn("13800000026");
        server.inquiryForm("13800000026", "Harbor office block", "Ground floor", "0");
        server.inquiryForm("13800000026", "Harbor office block", "First floor", "3");
        server.inquiryForm("13800000026", "Old depot", "Roof", "2");
        MainActivity main = openMain();
        StandardDetailsActivity.start(main, 102L);
        StandardDetailsActivity details = device.waitFor(StandardDetailsActivity.class, 5000);
        device.waitUntil(() -> Device.texts(details.getWindow().getDecorView()).contains("Spiral round duct 300 mm"), 10000);
        click(details, R.id.tv_join_inquiry_form);
        device.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vg_skuItem) != null, 10000);
        Dialog join = ShadowDialog.getLatestDialog();
        join.findViewById(R.id.tv_join_inquiry_form).performClick();

        SelectInquiryFormActivity picker = device.waitFor(SelectInquiryFormActivity.class, 5000);
        RecyclerView forms = view(picker, R.id.recycler_view);
        // One group row, Harbor office block, is expected; the Old depot form is not listed.
        // Tapping tv_group expands the group into its name, a Team label and its two forms.
        device.waitUntil(() -> forms.getChildCount() == 1, 10000);
        forms.getChildAt(0).findViewById(R.id.tv_group).performClick();
        List<String> expanded = Arrays.asList("Harbor office block", "Team", "Ground floor", "First floor");
        assertEquals(expanded, device.waitValue(expanded, () -> Device.texts(forms), 5000));
        // The team icon opens InquiryFormGroupInfoDialog with the group name and format_person for
        // one person.
        forms.getChildAt(0).findViewById(R.id.iv_team).performClick();
        device.waitUntil(() -> picker.getSupportFragmentManager().findFragmentByTag("InquiryFormGroupInfoDialog") != null, 10000);
        assertTrue(Device.texts(picker.getSupportFragmentManager().findFragmentByTag("InquiryFormGroupInfoDialog").getView())
                .containsAll(Arrays.asList("Harbor office block", picker.getString(R.string.format_person, 1))));
        // Child 2 is First floor (0 is the group, 1 Ground floor); picking it returns to the
        // details screen, where the still-open join dialog shows First floor and joining adds to
        // that form.
        forms.getChildAt(2).performClick();
        device.waitFor(StandardDetailsActivity.class, 5000);
        assertEquals("First floor", ((TextView) join.findViewById(R.id.tv_inquiry_form)).getText().toString());
        join.findViewById(R.id.tv_join_inquiry_form).performClick();
        device.waitUntil(() -> details.getString(R.string.join_the_inquiry_form_success1).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(details.getString(R.string.join_the_inquiry_form_success1), ShadowToast.getTextOfLatestToast());

        // Tapping the form name reopens the picker; its add button goes to MainActivity with the
        // inquiry tab checked and App holding product 102 with type standard.
        join.findViewById(R.id.tv_inquiry_form).performClick();
        click(device.waitFor(SelectInquiryFormActivity.class, 5000), R.id.tv_add);
        assertTrue(((RadioButton) view(device.waitFor(MainActivity.class, 5000), R.id.rb_inquiry)).isChecked());
        assertEquals(Long.valueOf(102), App.getReturnProductDetailsPage().getProductId());
        assertEquals("standard", App.getReturnProductDetailsPage().getProductType());
    }

    /** Waits for the list to start with these products, in this order. */
    private void expectFirst(ProductListActivity list, String... titles) {
        RecyclerView rows = view(list, R.id.recycler_view);
        List<String> first = new ArrayList<>();
        // Each poll refills first, so clear() is needed; titles come from adapter data, not views,
        // so rows off screen count too, and collection stops after titles.length entries.
        device.waitUntil(() -> {
            first.clear();
            for (ProductBean p : ((ProductListAdapter) rows.getAdapter()).getData()) if (first.size() < titles.length) first.add(p.getTitle());
            return first.equals(Arrays.asList(titles));
        }, 10000);
        // first is shared with the lambda, so after the wait it holds the last snapshot, which
        // this assertion compares with the expected titles.
        assertEquals(Arrays.asList(titles), first);
    }

    /**
     * Sets the text directly on the view, with no key events.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Waits for at least one bound child, then returns each bound row's texts in order; rows with
     * no view bound are left out.
     */
    private List<String> rows(android.app.Activity screen) {
        RecyclerView list = view(screen, R.id.recycler_view);
        device.waitUntil(() -> list.getChildCount() > 0, 10000);
        return Device.texts(list);
    }
}
