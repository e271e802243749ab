/*
 * Drives the app through Robolectric end to end against a test server. Each test seeds a user,
 * team and inquiry form on the server, logs in through the real login screen, opens a screen with
 * its start method, and asserts on texts, toasts, dialogs and server state. Every tap or screen
 * switch is followed by answered(), which waits for progress dialogs to close, so assertions read
 * settled screens. The fields me and form are set by quoted() or by a test before the helpers and
 * assertions that use them. List rows are scrolled into view before they are read, since only
 * bound rows have views.
 */
package com.telbetix.yichen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.common.quotation.productsheet.ProductSheetFragment;
import com.telbetix.yichen.ui.common.quotation.quotationsheet.QuotationSheetFragment;
import com.telbetix.yichen.ui.inquiry.confirmorder.SelectWayDialog;
import com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder.ConfirmOrderActivity;
import com.telbetix.yichen.ui.inquiry.confirmorder.selectbankaccount.SelectBankAccountActivity;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.alreadyplaceorder.AlreadyPlaceOrderFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue.BeOverdueFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry.NoInquiryFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.quotation.QuotationFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice.QuotedPriceFragment;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.address.address.AddressActivity;
import com.telbetix.yichen.ui.mine.invoicerise.selectinvoice.SelectInvoiceActivity;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.math.BigDecimal;
import java.util.List;

import host.Device;
import host.ShadowPdfDocument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forms being quoted, quoted, expired and ordered (InquiryDetailsActivity's fragments), their quotation and product
 * sheets, and placing an order; screens opened by their start(..) after logging in.
 */
@Config(shadows = ShadowPdfDocument.class)
public class PlaceOrderTest extends AppTest {
    /**
     * Credentials the server account is created with in each test and then typed into the login
     * screen.
     */
    private static final String ME = "13800000005", PASSWORD = "secret5";
    /**
     * me holds the user id returned by server.user, and form holds the form id returned by
     * server.quote. A test that seeds its own data sets them again.
     */
    private long me, form;

    /**
     * Clears the first-launch flag so that launching leads to LoginActivity. It then types the
     * credentials and waits up to 5 s for MainActivity; the user must already exist on the server.
     */
    private MainActivity login() {
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, ME);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        return device.waitFor(MainActivity.class, 5000);
    }

    /** Logged in, with a form "Form A" quoted for that many days: 2 round ducts (45), 4 elbows (18.5), 1 custom duct (150). */
    private MainActivity quoted(int validDays) {
        // The seeding order matters: the team and form refer to the user by phone, and the quote
        // refers to the form by name. Worked total: 2 × 45 + 4 × 18.5 + 150 = 90 + 74 + 150 =
        // 314.00, the sum the sheet and confirm-order tests expect.
        me = server.user(ME, PASSWORD);
        server.team("Tower", me);
        server.inquiryForm(ME, "Tower list", "Form A", "0");
        form = server.quote(ME, "Form A", validDays, 101, "1001,1003", 2, 104, "1031", 4, 201, "", 1);
        return login();
    }

    /**
     * Blocks until no ProgressDialog among the shown dialogs is still showing, failing after 5 s.
     * It then runs the device 50 ms more before the caller asserts.
     */
    private void answered() {
        device.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        }, 5000);
        device.run(50);
    }

    private void tap(View view) {
        // Requires the view to be on screen, so a tap on a hidden control fails the test instead
        // of still triggering its listener.
        assertTrue(view.isShown());
        view.performClick();
        answered();
    }

    /**
     * Waits up to 5 s for the screen to become the current activity and for its loading to settle,
     * then returns it typed.
     */
    private <T extends Activity> T open(Class<T> screen) {
        T activity = device.waitFor(screen, 5000);
        answered();
        return activity;
    }

    /** The dialog shown over the screen (in it or in one of its fragments). */
    private static DialogFragment dialog(FragmentActivity activity) {
        // Throws rather than returning null, so a test that expects a dialog fails with the
        // activity's name.
        DialogFragment dialog = dialog(activity.getSupportFragmentManager());
        if (dialog == null) throw new AssertionError("no dialog on " + Device.name(activity));
        return dialog;
    }

    /**
     * Searches depth-first over the manager's fragments. The first visible DialogFragment wins;
     * otherwise the child fragments of each added fragment are searched. Returns null when none is
     * found at any depth.
     */
    private static DialogFragment dialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isVisible()) return (DialogFragment) f;
            DialogFragment inner = f.isAdded() ? dialog(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private View row(RecyclerView rv, int position) {
        // Scrolling first makes the position bound, because findViewHolderForAdapterPosition
        // returns null for a position with no bound holder. After 5 s the error reports the
        // adapter's item count.
        rv.scrollToPosition(position);
        device.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
        return holder.itemView;
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> page) {
        // Returns the view of the first fragment of that class even when it is not the visible
        // page, so both pager pages can be read. shown() below is the variant that needs
        // visibility.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView();
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        // The sheet pages keep their list inside the nested scroll view, so the lookup goes
        // through it.
        return page(activity, page).findViewById(R.id.nested_scroll_view).findViewById(R.id.recycler_view);
    }

    private List<String> texts(RecyclerView rv) {
        List<String> texts = new ArrayList<>();
        // Visits every adapter position in order, scrolling each into view, so rows beyond the
        // screen are included. For the product sheet this proves that no row anywhere holds
        // "Summary".
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) texts.addAll(Device.texts(row(rv, i)));
        return texts;
    }

    @Test
    public void quotationAndProductSheetsShareAsPdfAndGoToCustomerService() throws Exception {
        // The quotation sheet has one row per product group plus a summary row. The groups are air
        // ducts 2 × 45 = 90.00, elbows 4 × 18.5 = 74.00 and custom ducts 150.00, and row 3 holds
        // the total 314.00.
        QuotationSheetActivity.start(quoted(7), form);
        QuotationSheetActivity sheet = open(QuotationSheetActivity.class);
        RecyclerView quotation = list(sheet, QuotationSheetFragment.class);
        assertEquals(4, quotation.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Air ducts", "2pcs", "Subtotal: 90.00 yuan", "Product", "Spiral round duct 200 mm", "Specification", "1 m, 0.5 mm"),
                Device.texts(row(quotation, 0)).subList(0, 7));
        assertTrue(Device.texts(row(quotation, 1)).contains("Subtotal: 74.00 yuan"));
        assertEquals(Arrays.asList("Summary", "Total amount", "314.00", "Delivery", "To be agreed"), Device.texts(row(quotation, 3)).subList(0, 5));

        ((ViewPager) view(sheet, R.id.view_pager)).setCurrentItem(1);
        answered();
        // The product page, pager item 1, lists the same three groups without the summary row.
        RecyclerView product = list(sheet, ProductSheetFragment.class);
        assertEquals(3, product.getAdapter().getItemCount());
        assertTrue(Device.texts(row(product, 2)).containsAll(Arrays.asList("Custom ducts", "Subtotal: 150.00 yuan", "Custom rectangular duct")));
        assertFalse(texts(product).contains("Summary"));

        // Storage permissions are granted before tapping share, since sharing writes the PDF to a
        // file that the test then reads back.
        shadowOf(device.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sheet, R.id.iv_share);
        answered();
        DialogFragment share = dialog(sheet);
        assertTrue(share instanceof ShareDialog);
        // The share dialog carries the generated file as its "file" argument, and its first bytes
        // must be the PDF header.
        File pdf = (File) share.getArguments().getSerializable("file");
        assertEquals("Product sheet.pdf", pdf.getName());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF-"));
        share.dismiss();
        answered();
        // Customer service opened from the sheet receives the same PDF file as its "file" extra.
        click(sheet, R.id.iv_customer_service);
        ChatActivity chat = customerServiceChat();
        assertEquals(pdf, chat.getIntent().getSerializableExtra("file"));
    }

    @Test
    public void aSheetOfAFormNotYetQuotedFailsAndItsRetryLoadsTheSameSheet() {
        // Form B is seeded with status "1" and no quote. Both sheet pages therefore show the
        // no-quotation message, and the share icon stays hidden.
        me = server.user(ME, PASSWORD);
        server.team("Tower", me);
        server.inquiryForm(ME, "Tower list", "Form B", "1");
        QuotationSheetActivity.start(login(), server.formId(ME, "Form B"));
        QuotationSheetActivity sheet = open(QuotationSheetActivity.class);
        assertTrue(Device.texts(page(sheet, QuotationSheetFragment.class)).contains("This form has no quotation yet"));
        assertFalse(view(sheet, R.id.iv_share).isShown());
        ((ViewPager) view(sheet, R.id.view_pager)).setCurrentItem(1);
        answered();
        View products = page(sheet, ProductSheetFragment.class);
        assertTrue(Device.texts(products).contains("This form has no quotation yet"));
        // The quote is added on the server only after the failure, so the retry button on the
        // product page must fetch again. It then shows one group of 3 items at a subtotal of
        // 204.00, and share becomes visible.
        server.quote(ME, "Form B", 7, 102, "1011", 3);
        tap(products.findViewById(R.id.tv_operate));
        RecyclerView product = list(sheet, ProductSheetFragment.class);
        assertEquals(1, product.getAdapter().getItemCount());
        assertTrue(Device.texts(row(product, 0)).contains("Subtotal: 204.00 yuan"));
        assertTrue(view(sheet, R.id.iv_share).isShown());
    }

    /**
     * Compares the latest toast with the string resource, so it checks the exact hint the screen
     * chose.
     */
    private void toast(int text) {
        assertEquals(device.app.getString(text), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps a row of the list inside the dialog currently shown over the activity, as used for the
     * delivery and packing choices.
     */
    private void pick(FragmentActivity activity, int position) {
        RecyclerView rv = dialog(activity).getView().findViewById(R.id.recycler_view);
        tap(row(rv, position));
    }

    private List<String> texts(Activity activity) {
        return Device.texts(activity.getWindow().getDecorView());
    }

    /** The total at the bottom of the confirm-order screen. */
    private String total(ConfirmOrderActivity confirm) {
        List<String> texts = texts(confirm);
        return texts.get(texts.size() - 2);
    }

    @Test
    public void reviewAQuotedFormOrderItChoosingAddressAccountWaysAndInvoiceThenViewTheOrderedForm() {
        MainActivity main = quoted(7);
        // With accounts, delivery ways and packing ways withheld, nothing is preselected on the
        // confirm screen, and each missing choice can be checked one at a time.
        server.offer("bankAccounts", false);
        server.offer("deliveryWays", false);
        server.offer("packingWays", false);
        InquiryDetailsActivity details = details(main, form, "Form A");
        JsonObject f = server.inquiryForm(ME, form);
        List<String> texts = texts(details);
        // The server's times use dashes while the screen shows slashes, hence the replace.
        assertTrue(texts.contains("Quote time: " + f.get("bjTime").getAsString().replace('-', '/')));
        assertTrue(texts.contains("Inquiry time: " + f.get("xjTime").getAsString().replace('-', '/')));
        // A 7-day quote viewed just after quoting has less than seven full days left, so the
        // remaining time reads 6 days plus hours and minutes.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Valid for: 6天\\d{2}时\\d{2}分")));
        tap(view(details, R.id.tv_immediately_order));
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        assertShows(confirm, "Select a delivery address", "Select a receiving account", "Form A", "7 products in total");
        assertEquals("¥314.00", total(confirm));
        // The first order row's quotation link opens this form's sheet, checked through the "id"
        // extra. Going back returns to the confirm screen.
        tap(row((RecyclerView) view(confirm, R.id.recycler_view), 0).findViewById(R.id.tv_check_quote_order));
        assertEquals(form, open(QuotationSheetActivity.class).getIntent().getLongExtra("id", -1));
        device.back();
        confirm = open(ConfirmOrderActivity.class);
        // Ordering is validated in a fixed sequence: address, receiving account, delivery way,
        // then packing way. Each step below fills one gap, and the next order tap shows the next
        // hint.
        tap(view(confirm, R.id.tv_order));
        toast(R.string.select_address_hint);

        // The address is added through the API while the confirm screen is open. It is then picked
        // on the address list, which returns to the confirm screen with its name filled in.
        RetrofitClient.getMineService().addAddress("Li Lei", "13911112222", "Jiangsu Suzhou", "12 Keyuan Road", "Y").blockingFirst();
        tap(view(confirm, R.id.cl_address));
        AddressActivity addresses = open(AddressActivity.class);
        tap(row((RecyclerView) view(addresses, R.id.recycler_view), 0));
        confirm = open(ConfirmOrderActivity.class);
        assertEquals("Li Lei", ((TextView) view(confirm, R.id.tv_name)).getText().toString());
        tap(view(confirm, R.id.tv_order));
        toast(R.string.select_bank_account_hint);
        tap(view(confirm, R.id.cl_account));
        // While accounts are withheld, the account list shows only the empty message.
        assertShows(open(SelectBankAccountActivity.class), "Receiving account: nothing yet");
        device.back();

        server.offer("bankAccounts", true);
        confirm = open(ConfirmOrderActivity.class);
        tap(view(confirm, R.id.cl_account));
        SelectBankAccountActivity accounts = open(SelectBankAccountActivity.class);
        // Choosing row 1 shows that account's bank, ICBC, Suzhou Industrial Park, on the confirm
        // screen.
        tap(row((RecyclerView) view(accounts, R.id.recycler_view), 1));
        confirm = open(ConfirmOrderActivity.class);
        assertEquals("ICBC, Suzhou Industrial Park", ((TextView) view(confirm, R.id.tv_bank)).getText().toString());
        tap(view(confirm, R.id.tv_order));
        toast(R.string.select_delivery_way_hint);
        tap(view(confirm, R.id.tv_select_delivery_way));
        // With delivery ways withheld, tapping the delivery selector shows a toast instead of
        // opening the dialog.
        assertEquals("Delivery method: nothing yet", ShadowToast.getTextOfLatestToast());

        server.offer("deliveryWays", true);
        tap(view(confirm, R.id.tv_select_delivery_way));
        assertTrue(dialog(confirm) instanceof SelectWayDialog);
        // Picking position 2 selects express freight at 320.50, which raises the total from 314.00
        // to 314.00 + 320.50 = 634.50.
        pick(confirm, 2);
        assertShows(confirm, "Express freight", "¥320.50");
        assertEquals("¥634.50", total(confirm));
        tap(view(confirm, R.id.tv_order));
        toast(R.string.select_page_way_hint);
        server.offer("packingWays", true);
        tap(view(confirm, R.id.tv_select_page_way));
        // Packing row 1 is the wooden crate at 80.00, so once the invoice is chosen the total is
        // 634.50 + 80.00 = 714.50.
        pick(confirm, 1);

        RetrofitClient.getMineService().addInvoiceInfo("Wei Ducts", "91320500", null, null, null, "2", "N").blockingFirst();
        tap(view(confirm, R.id.tv_select_invoice));
        SelectInvoiceActivity invoices = open(SelectInvoiceActivity.class);
        tap(row((RecyclerView) view(invoices, R.id.recycler_view), 0));
        confirm = open(ConfirmOrderActivity.class);
        assertShows(confirm, "Wooden crate", "¥80.00", "Special VAT invoice");
        assertEquals("¥714.50", total(confirm));
        // Ordering needs a confirming dialog. Success closes both the confirm screen and the
        // details screen it came from.
        tap(view(confirm, R.id.tv_order));
        tap(dialog(confirm).getView().findViewById(R.id.tv_confirm));
        toast(R.string.place_an_order_success);
        assertTrue(confirm.isFinishing());
        assertTrue(details.isFinishing());
        // The form's status becomes "4". The order records this form, the full 714.50 including
        // freight and packing, order status "0" and the invoice id.
        assertEquals("4", server.inquiryForm(ME, form).get("status").getAsString());
        JsonObject order = server.orderStatus(me, "Form A", null);
        assertEquals(form, order.get("sheetId").getAsLong());
        assertEquals(new BigDecimal("714.50"), order.get("totalPrice").getAsBigDecimal());
        assertEquals("0", order.get("orderStatus").getAsString());
        assertTrue(order.get("invoiceId").getAsLong() > 0);

        // When reopened, the form shows the ordered page with the order time and the quoted
        // 314.00, without freight or packing.
        details = details(device.waitFor(MainActivity.class, 5000), form, "Form A");
        assertTrue(shown(details, AlreadyPlaceOrderFragment.class) != null);
        f = server.inquiryForm(ME, form);
        assertShows(details, "Quote time: " + f.get("bjTime").getAsString().replace('-', '/'),
                "Order time: " + f.get("xdTime").getAsString().replace('-', '/'), "¥314.00");

        // The order's details show the ways chosen.
        OrderDetailsActivity.start(details, form, order.get("orderNumber").getAsString());
        assertShows(open(OrderDetailsActivity.class), "Delivery: Express freight", "Packaging: Wooden crate");
    }

    @Test
    public void theDefaultAddressAndTheFirstAccountAndWaysArePreselected() {
        // Two addresses are added, and the second, marked "Y", is the one preselected, so the
        // choice follows that flag and not the order of adding. The first account and ways are
        // preselected too; pick-up costs 0.00, so the total stays 314.00.
        MainActivity main = quoted(7);
        RetrofitClient.getMineService().addAddress("Han Mei", "13911113333", "Jiangsu Suzhou", "1 Renmin Road", "N").blockingFirst();
        RetrofitClient.getMineService().addAddress("Li Lei", "13911112222", "Jiangsu Suzhou", "12 Keyuan Road", "Y").blockingFirst();
        tap(view(details(main, form, "Form A"), R.id.tv_immediately_order));
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class);
        assertShows(confirm, "Li Lei", "Bank of China, Suzhou Branch", "Pick up at the factory", "¥0.00", "Bundled");
        assertEquals("¥314.00", total(confirm));
    }

    private InquiryDetailsActivity details(Activity from, long id, String name) {
        // Only the id and name are given to the screen; the bean's other two values are null.
        InquiryDetailsActivity.start(from, new SelectInquiryFormBean(id, null, null, name));
        return open(InquiryDetailsActivity.class);
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> page) {
        // Unlike page(), returns the fragment only if it is visible, and null otherwise, so
        // callers can assert which page is showing.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (page.isInstance(f) && f.isVisible()) return page.cast(f);
        return null;
    }

    @Test
    public void cancelAFormBeingQuotedOrQuoted() {
        // Form C has products but no quote, so its details open on the quoting page. Cancelling
        // and confirming shows the no-inquiry page and sets the status to "3".
        me = server.user(ME, PASSWORD);
        server.team("Tower", me);
        server.inquiryForm(ME, "Tower list", "Form C", "1");
        long id = server.inquiryProducts(ME, "Form C", 102, "1011", 3);
        InquiryDetailsActivity details = details(login(), id, "Form C");
        QuotationFragment quotation = shown(details, QuotationFragment.class);
        assertTrue(Device.texts(quotation.getView()).containsAll(Arrays.asList("Form C", "Quoting", "Quantity: 3")));
        tap(quotation.getView().findViewById(R.id.tv_cancel_quote));
        tap(dialog(details).getView().findViewById(R.id.tv_confirm));
        assertEquals("Quotation cancelled", ShadowToast.getTextOfLatestToast());
        answered();
        assertTrue(shown(details, NoInquiryFragment.class) != null);
        assertEquals("3", server.inquiryForm(ME, id).get("status").getAsString());

        // A quoted form is cancelled from its quoted-price page with the same result. Its details
        // are started from the current details screen.
        server.inquiryForm(ME, "Tower list", "Form A", "0");
        form = server.quote(ME, "Form A", 7, 101, "1001,1003", 2);
        details = details(details, form, "Form A");
        tap(shown(details, QuotedPriceFragment.class).getView().findViewById(R.id.tv_cancel_quote));
        tap(dialog(details).getView().findViewById(R.id.tv_confirm));
        assertTrue(shown(details, NoInquiryFragment.class) != null);
        assertEquals("3", server.inquiryForm(ME, form).get("status").getAsString());
    }

    @Test
    public void anInvalidOrExpiredQuotationIsInquiredAgain() {
        // A quote valid for 0 days still opens the quoted-price page, but it shows an expired
        // dialog. Confirming it re-inquires, returning to the quoting page with status "1".
        MainActivity main = quoted(0);
        InquiryDetailsActivity details = details(main, form, "Form A");
        assertTrue(shown(details, QuotedPriceFragment.class) != null);
        DialogFragment invalid = dialog(details);
        assertTrue(Device.texts(invalid.getView()).contains("This quotation has expired"));
        tap(invalid.getView().findViewById(R.id.tv_confirm));
        assertTrue(shown(details, QuotationFragment.class) != null);
        assertEquals("1", server.inquiryForm(ME, form).get("status").getAsString());

        server.inquiryForm(ME, "Tower list", "Form D", "0");
        // A quote with -1 valid days opens the overdue page instead, and its re-inquiry button has
        // the same effect.
        long expired = server.quote(ME, "Form D", -1, 102, "1011", 3);
        details = details(main, expired, "Form D");
        assertTrue(shown(details, BeOverdueFragment.class) != null);
        tap(view(details, R.id.tv_re_inquiry));
        assertTrue(shown(details, QuotationFragment.class) != null);
        assertEquals("1", server.inquiryForm(ME, expired).get("status").getAsString());
    }
}
