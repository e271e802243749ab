/*
 * Robolectric tests that drive the order screens of the app against the server fixture inherited
 * from AppTest: each test registers a user, seeds orders, logs in, then opens a screen through its
 * static start method. The tests work the screens through the helpers below. Those helpers tap
 * only views that are shown and wait until no ProgressDialog is showing. They also find
 * RecyclerView rows by adapter position, search nested fragment managers for the visible dialog,
 * and poll for the intent a tap starts. The me field links the calls: server.user must set it
 * before order() or any server call that takes it, and loggedIn() must run before a screen's start
 * method is given the MainActivity.
 */
package com.telbetix.yichen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.addinvoiceinfo.AddInvoiceInfoActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.BillOfParcelsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.billofparcelsdetails.BillOfParcelsDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.selectinvoice.SelectInvoiceActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.alreadyproducedorder.AlreadyProducedOrderActivity;
import com.telbetix.yichen.adapter.expandable.ExpandableQuickAdapter;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaleorder.AfterSaleOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.searchaftersaleorder.SearchAfterSaleOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.completedorder.CompletedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.settledorder.SettledOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder.ConfirmedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder.SearchConfirmedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder.StayReceivingGoodsOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.receivedgoodsorderdetails.ReceivedGoodsOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.SearchStaySettlementActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.StaySettlementOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.settledorderdetails.SettledOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers.UploadPaymentVouchersActivity;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.widget.SearchView;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.cyclesettlementorderdetails.CycleSettlementOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.OrderCenterActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.logisticsstatus.LogisticsStatusFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus.SettlementStatusFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.SearchOrderCenterActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchlogisticsstatus.SearchLogisticsStatusFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchsettlementstatus.SearchSettlementStatusFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementcycleorder.StaySettlementCycleOrderFragment;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementsingleorder.StaySettlementSingleOrderFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import host.Device;
import host.ShadowPdfDocument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order lists, receipt, search, unsettled orders with their vouchers, and order details, each opened by its start(Context) after logging in. */
@Config(shadows = ShadowPdfDocument.class)
public class OrdersTest extends AppTest {
    /**
     * Credentials used twice: registered with server.user at the start of each test and typed into
     * the login form by loggedIn, so both sides always agree.
     */
    private static final String ME = "13800000001", PASSWORD = "secret1";
    /**
     * Id returned by server.user; JUnit builds a fresh instance for each test method, so every
     * test assigns it before seeding orders.
     */
    private long me;

    /**
     * Sets the first-launch flag to false before launching, types ME and PASSWORD, taps login, and
     * returns the MainActivity that follows; both waits pass a 5000 limit to waitFor.
     */
    private MainActivity loggedIn() {
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, ME);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        return device.waitFor(MainActivity.class, 5000);
    }

    /** Types the text into the screen's search field and searches, as the keyboard's search key does. */
    private void search(Activity screen, String text) {
        SearchView field = view(screen, R.id.search_view);
        field.setText(text);
        // SearchView is handed itself as the TextView, with IME_ACTION_SEARCH and a null KeyEvent,
        // the same arguments an editor-action callback gets from the keyboard; answered() then
        // waits out the request it starts.
        field.onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null);
        answered();
    }

    /**
     * Treats "no ProgressDialog currently showing" as the sign that pending requests were
     * answered. Dismissed dialogs stay in ShadowDialog's shown list, which is why each one's
     * isShowing() is checked. After the condition holds or 5000 passes, device.run(50) gives
     * queued work a short extra run.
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
        // performClick runs the listener even on a hidden or detached view, so the isShown
        // assertion makes a tap on something the user could not see fail the test.
        assertTrue(view.isShown());
        view.performClick();
        answered();
    }

    /** An order of mine in the inquiry list, at that status, its periods' amounts when settling; its number. */
    private String order(String list, String sheet, String orderStatus, int... periods) {
        // Every seeded order shares project "Tower", date 2026-12-01, category "Ducts", quantity 2
        // and price "100"; the product is named "Elbow " plus the sheet. In the first test this
        // shows as "2 products in total, ¥200.00", which is 2 × 100.
        server.order(me, "Tower", sheet, "2026-12-01", false, "Ducts", "Elbow " + sheet, 2, "100", "0.5");
        // Puts the order into the named list with the given status and spec "500x300", plus any
        // period amounts, and returns the order number the tests compare against extras and shown
        // text.
        return server.orderState(me, list, orderStatus, "500x300", periods);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Waits for the screen, then for its first loading to finish, so later assertions see
        // loaded lists rather than an empty adapter.
        T activity = device.waitFor(screen, 5000);
        answered();
        return activity;
    }

    private View row(RecyclerView rv, int position) {
        // A RecyclerView only has holders for laid-out positions, so the row is scrolled to first
        // and its holder polled for. If the holder is still null, the error reports the item
        // count, height, shown flag, pending layout, layout manager and child count, run together
        // without separators.
        rv.scrollToPosition(position);
        device.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount() + " h=" + rv.getHeight() + rv.isShown() + rv.isLayoutRequested() + rv.getLayoutManager() + rv.getChildCount());
        return holder.itemView;
    }

    private List<String> texts(RecyclerView rv, int position) {
        // Text of every text view in the row as a list. Tests use contains for single values and
        // toString() when the order matters.
        return Device.texts(row(rv, position));
    }

    /** Confirms the dialog shown over the screen (in it or in one of its fragments). */
    private void confirm(FragmentActivity activity) {
        // Looks through the activity's fragment manager and all nested child managers. If no
        // visible DialogFragment exists, dialog returns null and getView() fails with a
        // NullPointerException.
        DialogFragment dialog = dialog(activity.getSupportFragmentManager());
        tap(dialog.getView().findViewById(R.id.tv_confirm));
    }

    /**
     * Depth-first search. At each level a fragment is checked itself before its children, and
     * earlier fragments in getFragments() win. Only added fragments are searched into. Returns
     * null when nothing visible is found.
     */
    private static DialogFragment dialog(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isVisible()) return (DialogFragment) f;
            DialogFragment inner = f.isAdded() ? dialog(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The intent a tap on the view starts, after the requests it makes (the screen it opens is not followed). */
    private Intent started(View view) {
        assertTrue(view.isShown());
        view.performClick();
        Intent intent = null;
        // Polls for up to 5000 ms of wall-clock time. Each round advances the paused main looper
        // by 20 ms, so delayed posts and request callbacks run, then takes the next started
        // intent. Returns null if none arrives. getNextStartedActivity consumes the intent, so
        // each started intent is seen once.
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            intent = shadowOf(device.app).getNextStartedActivity();
        }
        return intent;
    }

    /** Scrolls the view into sight and puts a finger on its place on the screen (the touch goes to whatever shows there); the intent it starts, if any. */
    private Intent touched(View view) {
        // With immediate set to true, scrolling parents move at once to bring the view's whole
        // rectangle on screen. The looper is idled so the new positions are laid out before the
        // view's location is read.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates. A view at (40, 600) with size 200×80 is
        // touched at (140, 640).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and UP go to the root view with the same timestamp. Whatever view is on top at that
        // point receives them, which may not be the given view. A null result means the touch
        // started no activity.
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(device.app).getNextStartedActivity();
    }

    @Test
    public void statusListsAreGroupedWithTheActionOfEachStatus() {
        me = server.user(ME, PASSWORD);
        // Each status sends its order to a different list, as the checks below show. Sheets 1 and
        // 2 (statuses 0 and 7) share the North wing group of the confirmed list, sheet 4 (status
        // 6) shows under completed, sheet 5 (status 4) under after-sale.
        order("North wing", "Floor 1", "0");
        order("North wing", "Floor 2", "7");
        order("South wing", "Floor 3", "1");
        String completed = order("South wing", "Floor 4", "6");
        order("East wing", "Floor 5", "4");
        // Floor 6 is seeded with true as the fifth argument and then put in West wing at status 3
        // with one amount of 300. It is the one order the settled list shows, at ¥300.00.
        server.order(me, "Tower", "Floor 6", "2026-12-01", true, "Ducts", "Tee", 1, "300", "0.5");
        server.orderState(me, "West wing", "3", "500x300", 300);
        MainActivity main = loggedIn();
        ConfirmedOrderActivity.start(main);
        Activity list = open(ConfirmedOrderActivity.class);
        RecyclerView rv = view(list, R.id.recycler_view);
        // Lists start with group rows only. Tapping tv_group expands the group, so one North wing
        // group becomes 3 items: the group and its two orders.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, 0).contains("North wing"));
        tap(row(rv, 0).findViewById(R.id.tv_group));
        assertEquals(3, rv.getAdapter().getItemCount());
        // The whole row is compared as a string, so the order of its texts (team, sheet, date,
        // count, amount) is checked too.
        assertEquals("[Team, Floor 1, 2026-12-01, 2 products in total, ¥200.00]", texts(rv, 1).toString());
        assertTrue(texts(rv, 2).containsAll(java.util.Arrays.asList("Floor 2", "Under review", "View quotation")));
        tap(row(rv, 1));
        assertTrue(device.top() instanceof OrderDetailsActivity);

        CompletedOrderActivity.start(main);
        list = open(CompletedOrderActivity.class);
        rv = view(list, R.id.recycler_view);
        tap(row(rv, 0).findViewById(R.id.tv_group));
        assertTrue(texts(rv, 1).containsAll(java.util.Arrays.asList("Floor 4", "Write review", "View quotation")));
        // The left button of a completed order starts the evaluation screen. Its order_number
        // extra must equal the number order() returned for Floor 4.
        Intent evaluate = started(row(rv, 1).findViewById(R.id.tv_left_operate));
        assertTrue(evaluate.getComponent().getClassName().endsWith("OrderEvaluationActivity"));
        assertEquals(completed, evaluate.getStringExtra("order_number"));

        AfterSaleOrderActivity.start(main);
        FragmentActivity afterSale = open(AfterSaleOrderActivity.class);
        rv = view(afterSale, R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(row(rv, 0).findViewById(R.id.tv_group));
        assertTrue(texts(rv, 1).toString(), texts(rv, 1).containsAll(java.util.Arrays.asList("Floor 5", "In after-sale")));
        // The after-sale rows show their after-sale status, as its own adapter binds them.
        assertEquals("In after-sale", ((TextView) row(rv, 1).findViewById(R.id.tv_status)).getText().toString());
        // Tapping the whole after-sale row, not a button, starts the after-sale details screen.
        assertTrue(started(row(rv, 1)).getComponent().getClassName().endsWith("AfterSaleDetailsActivity"));
        // The search screen opened from the after-sale list must show the same status and open the
        // same details screen.
        tap(view(afterSale, R.id.iv_search));
        Activity search = open(SearchAfterSaleOrderActivity.class);
        search(search, "Floor 5");
        rv = view(search, R.id.recycler_view);
        tap(row(rv, 0).findViewById(R.id.tv_group));
        assertEquals("In after-sale", ((TextView) row(rv, 1).findViewById(R.id.tv_status)).getText().toString());
        assertTrue(started(row(rv, 1)).getComponent().getClassName().endsWith("AfterSaleDetailsActivity"));

        SettledOrderActivity.start(main);
        rv = view(open(SettledOrderActivity.class), R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(row(rv, 0).findViewById(R.id.tv_group));
        assertTrue(texts(rv, 1).toString(), texts(rv, 1).containsAll(java.util.Arrays.asList("Floor 6", "¥300.00")));
        tap(row(rv, 1));
        FragmentActivity settled = open(SettlementOrderDetailsActivity.class);
        // A settled order opens the settlement details activity with the settled fragment in its
        // container.
        assertTrue(settled.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SettledOrderDetailsFragment);
    }

    /** A group's details still on the way while another group is tapped: they are kept for their own group only. */
    @Test
    public void groupDetailsStayOnTheirGroupWhenAnotherIsTappedMeanwhile() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "0");
        order("South wing", "Floor 2", "0");
        ConfirmedOrderActivity.start(loggedIn());
        FragmentActivity list = open(ConfirmedOrderActivity.class);
        RecyclerView rv = view(list, R.id.recycler_view);
        // The order of groups comes from the server, so the South wing position is found by its
        // text rather than assumed.
        int south = texts(rv, 0).contains("South wing") ? 0 : 1;
        // The first tap opens the group dialog and waits for it, then the dialog is dismissed
        // before the race below.
        tap(row(rv, south).findViewById(R.id.iv_team));
        dialog(list.getSupportFragmentManager()).dismiss();
        // Both team icons are looked up before any further click, so the same views are clicked
        // even if rows rebind in between.
        View north = row(rv, 1 - south).findViewById(R.id.iv_team), southTeam = row(rv, south).findViewById(R.id.iv_team);
        // performClick without answered(): the North wing request is still pending when South wing
        // is tapped.
        north.performClick();
        tap(southTeam);
        tap(southTeam);
        // The dialog is found by its tag. Its text must name South wing even though the North wing
        // answer could arrive after South wing was tapped.
        List<String> shown = Device.texts(list.getSupportFragmentManager().findFragmentByTag("InquiryFormGroupInfoDialog").getView());
        assertTrue(shown.toString(), shown.contains("South wing"));
    }

    @Test
    public void confirmReceiptOfSeveral() {
        me = server.user(ME, PASSWORD);
        // Floors 1 and 3 share status 2 and Floor 2 has status 4, all in North wing.
        order("North wing", "Floor 1", "2");
        order("North wing", "Floor 2", "4");
        order("North wing", "Floor 3", "2");
        StayReceivingGoodsOrderActivity.start(loggedIn());
        Activity list = open(StayReceivingGoodsOrderActivity.class);
        RecyclerView rv = view(list, R.id.recycler_view);
        tap(row(rv, 0).findViewById(R.id.tv_group));
        // The bottom selection bar is hidden until selection mode starts.
        assertFalse(view(list, R.id.sl_bottom).isShown());
        // A long click starts selection with row 1. The next plain tap adds row 2, giving
        // "Selected 2 orders".
        row(rv, 1).performLongClick();
        answered();
        tap(row(rv, 2));
        assertTrue(Device.texts(view(list, R.id.sl_bottom)).contains("Selected 2 orders"));
        tap(view(list, R.id.tv_receiving_goods));
        confirm((FragmentActivity) list);
        // After the receipt is confirmed, the reloaded list holds 2 items with Floor 3 at row 1.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, 1).contains("Floor 3"));
    }

    @Test
    public void searchInsideAStatusList() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "0");
        order("North wing", "Roof", "0");
        order("South wing", "Roof", "1");
        SearchConfirmedOrderActivity.start(loggedIn());
        Activity search = open(SearchConfirmedOrderActivity.class);
        // An empty search shows the input_search_inquiry_form_name toast instead of searching.
        search(search, "");
        assertEquals(search.getString(R.string.input_search_inquiry_form_name), ShadowToast.getTextOfLatestToast());
        // Both North wing orders are status 0, and South wing's Roof is status 1. So "Roof" finds
        // one group, North wing, holding one order, which expands to 2 items.
        search(search, "Roof");
        RecyclerView rv = view(search, R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, 0).contains("North wing"));
        tap(row(rv, 0).findViewById(R.id.iv_team));
        DialogFragment team = dialog(((FragmentActivity) search).getSupportFragmentManager());
        assertTrue(Device.texts(team.getView()).contains("North wing"));
        team.dismiss();
        ((SearchConfirmedOrderActivity) search).searchOrderListFailed("-2", "Offline");
        android.view.ViewGroup screen = (android.view.ViewGroup) rv.getParent();
        tap(screen.getChildAt(screen.getChildCount() - 1).findViewById(R.id.tv_operate));
        assertEquals(1, ((ExpandableQuickAdapter) rv.getAdapter()).getGroupList().size());
        tap(row(rv, 0).findViewById(R.id.tv_group));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, 1).contains("Roof"));
        tap(row(rv, 1));
        assertTrue(device.top() instanceof OrderDetailsActivity);
    }

    /**
     * Must follow a tap that opens the picker. The last intent in device.outside is taken as the
     * one the picker sent out. A 40×40 RGB PNG written to the cache dir is returned as its
     * RESULT_OK answer, and the helper then waits to be back on the upload screen.
     */
    private void pickPicture() throws Exception {
        Activity picker = device.waitFor(PictureSelectorActivity.class, 2000);
        Intent gallery = device.outside.get(device.outside.size() - 1);
        File photo = new File(device.app.getCacheDir(), "voucher.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        device.waitFor(UploadPaymentVouchersActivity.class, 2000);
        answered();
    }

    /** Uploads the vouchers on the screen: refused while a group has no picture (none, or one removed), then with one picture. */
    private void uploadVouchers(String... expected) throws Exception {
        UploadPaymentVouchersActivity upload = open(UploadPaymentVouchersActivity.class);
        RecyclerView groups = view(upload, R.id.recycler_view);
        // Row 0 of the groups list must show every expected text, for example sheet, period labels
        // and amounts.
        assertTrue(texts(groups, 0).toString(), texts(groups, 0).containsAll(java.util.Arrays.asList(expected)));
        tap(view(upload, R.id.tv_upload));
        // With no picture, the upload is refused with the upload_payment_vouchers_hint toast and
        // the screen stays on top.
        assertEquals(upload.getString(R.string.upload_payment_vouchers_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(device.top() == upload);
        // Row 0 of a group's picture list is the add slot while the group has no picture. After a
        // pick, that row holds the picture and its iv_close button.
        tap(row((RecyclerView) row(groups, 0).findViewById(R.id.rv_picture), 0).findViewById(R.id.iv_add_picture));
        pickPicture();
        // Removing the only picture makes the group empty again, so the next upload must also
        // leave the screen on top.
        tap(row((RecyclerView) row(groups, 0).findViewById(R.id.rv_picture), 0).findViewById(R.id.iv_close));
        tap(view(upload, R.id.tv_upload));
        assertTrue(device.top() == upload);
        tap(row((RecyclerView) row(groups, 0).findViewById(R.id.rv_picture), 0).findViewById(R.id.iv_add_picture));
        pickPicture();
        tap(view(upload, R.id.tv_upload));
        // With one picture the upload goes through and the screen finishes.
        assertTrue(upload.isFinishing() || upload.isDestroyed());
    }

    @Test
    public void payUnsettledPeriodsInOrderWithVouchers() throws Exception {
        // Storage and camera permissions are granted up front for the picture picker used by
        // uploadVouchers.
        shadowOf(device.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        me = server.user(ME, PASSWORD);
        // Floor 1 has two periods, 120 and 80. The cycle for 2026-12 has amounts 150 and 250.
        // Floor 3 is seeded like the settled order of the first test and must not appear in the
        // search below.
        order("North wing", "Floor 1", "3", 120, 80);
        order("South wing", "Floor 2", "3");
        server.cycle(me, "2026-12", 150, 250);
        server.order(me, "Tower", "Floor 3", "2026-12-01", true, "Ducts", "Tee", 1, "300", "0.5");
        server.orderState(me, "North wing", "3", "500x300", 300);
        StaySettlementOrderActivity.start(loggedIn());
        FragmentActivity screen = open(StaySettlementOrderActivity.class);
        // Customer service is tapped only after the chat client reports a login, with a 3000 limit
        // on the wait.
        device.waitUntil(() -> ChatClient.getInstance().isLoggedInBefore(), 3000);
        tap(view(screen, R.id.iv_customer_service));
        customerServiceChat();
        device.back();
        tap(view(screen, R.id.iv_search));
        Activity search = open(SearchStaySettlementActivity.class);
        search(search, "Floor");
        RecyclerView found = view(search, R.id.recycler_view);
        tap(row(found, 0).findViewById(R.id.tv_group));
        assertTrue(texts(found, 1).contains("Floor 1"));
        assertFalse(Device.texts(found).contains("Floor 3"));
        device.back();
        // Fragment 0 of the pager holds the single-order page. Its one item is the group row;
        // tapping it exposes row 1 with the nested periods list.
        RecyclerView rv = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        tap(row(rv, 0));
        RecyclerView periods = row(rv, 1).findViewById(R.id.recycler_view);
        // After the first pair of period taps the latest toast is select_sort_periods. The second
        // pair leaves both periods chosen: the upload screen then lists Period 1 ¥120.00, Period 2
        // ¥80.00 and ¥200.00, which is 120 + 80.
        tap(row(periods, 0));
        tap(row(periods, 1));
        assertEquals(screen.getString(R.string.select_sort_periods), ShadowToast.getTextOfLatestToast());
        tap(row(periods, 0));
        tap(row(periods, 1));
        tap(row(rv, 0).findViewById(R.id.tv_upload));
        uploadVouchers("North wing", "Floor 1", "Period 1", "¥120.00", "Period 2", "¥80.00", "¥200.00");
        answered();
        // The periods list is looked up again after the upload rather than reusing the earlier
        // reference, and its first period must now read "Under review".
        periods = row(rv, 1).findViewById(R.id.recycler_view);
        assertTrue(texts(periods, 0).toString().contains("Under review"));

        ((android.support.v4.view.ViewPager) view(screen, R.id.view_pager)).setCurrentItem(1);
        answered();
        // Page 1 of the pager holds the cycle fragment, at index 1 of the activity's fragments
        // once it is shown.
        RecyclerView cycles = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        assertEquals(1, cycles.getAdapter().getItemCount());
        assertTrue(texts(cycles, 0).contains("2026-12"));
        tap(row(cycles, 0));
        assertTrue(texts(cycles, 1).contains("South wing"));
        tap(row(cycles, 1).findViewById(R.id.tv_upload));
        // The cycle upload shows its first amount, 150, as Period 1 for South wing.
        uploadVouchers("South wing", "Period 1", "¥150.00");
    }

    /** Opens the details of the only order of the list screen just opened. */
    private FragmentActivity details(Class<? extends Activity> screen) {
        // Opens the list, expands its first group and taps the first order under it.
        RecyclerView rv = view(open(screen), R.id.recycler_view);
        tap(row(rv, 0).findViewById(R.id.tv_group));
        tap(row(rv, 1));
        return open(OrderDetailsActivity.class);
    }

    @Test
    public void orderDetailsActByStatus() throws Exception {
        me = server.user(ME, PASSWORD);
        String number = order("North wing", "Floor 1", "0");
        MainActivity main = loggedIn();
        ConfirmedOrderActivity.start(main);
        FragmentActivity details = details(ConfirmedOrderActivity.class);
        List<String> shown = Device.texts(details.getWindow().getDecorView());
        // The order time and the update time are shown in two different date formats, both for
        // 2026-12-01.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Floor 1", number, "Invoice: Not requested", "Order time: 2026/12/01 10:00:00", "Updated: 2026年12月01日10时")));
        // Row 2 of the details list is a product row. Its image starts the standard details screen
        // with int extra "number" equal to 2.
        Intent product = started(row(view(details, R.id.recycler_view), 2).findViewById(R.id.iv_img));
        assertEquals(StandardDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(2, product.getIntExtra("number", 0));

        device.waitUntil(() -> ChatClient.getInstance().isLoggedInBefore(), 3000);
        tap(view(details, R.id.iv_customer_service));
        // The chat screen's intent carries an OrderInfo under "obj" whose content holds this
        // order's number.
        OrderInfo order = customerServiceChat().getIntent().getParcelableExtra("obj");
        assertEquals(number, order.getContent().getString("order_number"));
        device.back();

        Intent repurchase = started(view(details, R.id.tv_repurchase));
        assertEquals(InquiryDetailsActivity.class.getName(), repurchase.getComponent().getClassName());
        // Repurchase passes a SelectInquiryFormBean under "obj" naming the same sheet.
        assertEquals("Floor 1", repurchase.<SelectInquiryFormBean>getParcelableExtra("obj").getInquiryForm());
        // Cancel and undo alternate: after a confirmed cancel, tv_cancel_close is shown, and after
        // its confirmed undo, tv_cancel_order is shown again.
        tap(view(details, R.id.tv_cancel_order));
        confirm(details);
        assertTrue(view(details, R.id.tv_cancel_close).isShown());
        tap(view(details, R.id.tv_cancel_close));
        confirm(details);
        assertTrue(view(details, R.id.tv_cancel_order).isShown());
    }

    @Test
    public void orderDetailsSpecOfWidthOnly() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "0");
        // The spec is overwritten with "500x", which has no height. The product row must still
        // show the width "500".
        server.orderState(me, "North wing", "0", "500x");
        ConfirmedOrderActivity.start(loggedIn());
        List<String> shown = texts(view(details(ConfirmedOrderActivity.class), R.id.recycler_view), 2);
        assertTrue(shown.toString(), shown.contains("500"));
    }

    @Test
    public void orderDetailsInvoiceHeaderAndDelete() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "1");
        order("South wing", "Floor 2", "6");
        MainActivity main = loggedIn();
        AlreadyProducedOrderActivity.start(main);
        FragmentActivity details = details(AlreadyProducedOrderActivity.class);
        // The check-details link stays hidden until an invoice is requested.
        assertFalse(view(details, R.id.tv_check_details).isShown());
        tap(view(details, R.id.iv_more));
        // The more button opens a popup window, read from the application shadow, and its invoice
        // entry leads to invoice selection.
        tap(shadowOf(device.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_operate_invoice));
        SelectInvoiceActivity pick = open(SelectInvoiceActivity.class);
        tap(view(pick, R.id.tv_add_invoice));
        FragmentActivity add = open(AddInvoiceInfoActivity.class);
        type(add, R.id.et_name, "Wei Ducts Ltd");
        type(add, R.id.et_tax_number, "91440101MA5C0001");
        tap(view(add, R.id.tv_type));
        tap(((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("DictTypeDialog")).getView().findViewById(R.id.tv_ocnfirm));
        tap(view(add, R.id.tv_save));
        // Saving returns to invoice selection, and row 0, the invoice just added, is picked to go
        // back to the same details screen.
        open(SelectInvoiceActivity.class);
        tap(row(view(pick, R.id.recycler_view), 0));
        open(OrderDetailsActivity.class);
        assertTrue(Device.texts(details.getWindow().getDecorView()).contains("Invoice: Requested"));
        tap(view(details, R.id.tv_check_details));
        assertTrue(Device.texts(open(InvoiceDetailsActivity.class).getWindow().getDecorView()).contains("Wei Ducts Ltd"));
        device.back();
        device.back();
        // Reopening the details from the list must show the check-details link, so the invoice
        // request outlasted the screen.
        AlreadyProducedOrderActivity.start(main);
        details(AlreadyProducedOrderActivity.class);
        assertTrue(view(device.top(), R.id.tv_check_details).isShown());

        CompletedOrderActivity.start(main);
        details = details(CompletedOrderActivity.class);
        assertEquals(InquiryDetailsActivity.class.getName(), started(view(details, R.id.tv_re_order)).getComponent().getClassName());
        tap(view(details, R.id.iv_more));
        tap(shadowOf(device.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete_order));
        confirm(details);
        // After the only completed order is deleted, the completed list shows its empty text.
        assertTrue(Device.texts(open(CompletedOrderActivity.class).getWindow().getDecorView()).contains("Completed orders: nothing yet"));
    }

    @Test
    public void billsOfParcels() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "2");
        // The second parcel has no delivery person, which later triggers the null_delivery_boy
        // toast.
        server.parcel(me, "Elbows", "Wang Lei");
        server.parcel(me, "Pipes", null);
        StayReceivingGoodsOrderActivity.start(loggedIn());
        FragmentActivity details = details(StayReceivingGoodsOrderActivity.class);
        RecyclerView products = view(details, R.id.recycler_view);
        // Touches go through the window, so these checks are for what is actually reachable at
        // each view's place, not just which listener is attached.
        assertTrue(touched(row(products, 2).findViewById(R.id.tv_apply_after_sale)).getComponent().getClassName().endsWith("ApplyAfterSaleActivity"));
        assertEquals(null, touched(row(products, 0).findViewById(R.id.tv_operate)));
        // Confirm-receipt is hidden after the first touch on row 0's tv_operate. The tap further
        // down asserts it is shown after the second touch.
        assertFalse(view(details, R.id.tv_confirm_receiving_goods).isShown());
        View batch = view(details, R.id.rl_bottom_edit);
        assertEquals(null, touched(batch.findViewById(R.id.tv_select_all)));
        assertTrue(touched(batch.findViewById(R.id.tv_apply_after_sale)).getComponent().getClassName().endsWith("ApplyAfterSaleActivity"));
        assertEquals(null, touched(row(products, 0).findViewById(R.id.tv_operate)));
        tap(view(details, R.id.tv_confirm_receiving_goods));
        confirm(details);
        // After the receipt is confirmed, the same activity swaps its container to the
        // received-goods fragment.
        assertTrue(details.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ReceivedGoodsOrderDetailsFragment);
        tap(view(details, R.id.tv_check_bill_of_parcels));
        Activity bills = open(BillOfParcelsActivity.class);
        RecyclerView rv = view(bills, R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(rv, 1).contains("Pipes"));
        tap(row(rv, 1).findViewById(R.id.iv_info));
        assertEquals(bills.getString(R.string.null_delivery_boy), ShadowToast.getTextOfLatestToast());
        tap(row(rv, 0).findViewById(R.id.iv_info));
        // Info on the parcel with a delivery person opens a dialog showing that person's name.
        assertTrue(Device.texts(dialog(((FragmentActivity) bills).getSupportFragmentManager()).getView()).contains("Wang Lei"));
        tap(row(rv, 0));
        BillOfParcelsDetailsActivity bill = open(BillOfParcelsDetailsActivity.class);
        List<String> shown = Device.texts(view(bill, R.id.recycler_view));
        // Bill details list the product name, the spec and the quantity 2 seeded by order().
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Elbow Floor 1", "500x300", "2")));
        shadowOf(device.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(view(bill, R.id.iv_share));
        // The share dialog gets the generated PDF as a Serializable "file" argument. It must be
        // named after the bill_of_parcels string and be non-empty.
        File pdf = (File) bill.getSupportFragmentManager().findFragmentByTag("ShareDialog").getArguments().getSerializable("file");
        assertEquals(bill.getString(R.string.bill_of_parcels) + ".pdf", pdf.getName());
        assertTrue(pdf.length() > 0);
        device.waitUntil(() -> ChatClient.getInstance().isLoggedInBefore(), 3000);
        tap(view(bill, R.id.iv_customer_service));
        // Customer service from the bill sends the same File in the chat intent's "file" extra.
        assertEquals(pdf, customerServiceChat().getIntent().getSerializableExtra("file"));
    }

    /** The recycler view of the pager's fragment of that class. */
    private static RecyclerView page(FragmentActivity screen, Class<? extends Fragment> fragment) {
        // The first fragment in the activity's manager that is an instance of the class, even a
        // subclass, gives the recycler view. An AssertionError names the class when none is found.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    @Test
    public void orderCentreByLogisticsAndSettlementAndItsSearch() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "0");
        order("North wing", "Roof", "6");
        order("South wing", "Roof", "3", 100, 100);
        OrderCenterActivity.start(loggedIn());
        FragmentActivity centre = open(OrderCenterActivity.class);
        device.waitUntil(() -> ChatClient.getInstance().isLoggedInBefore(), 3000);
        tap(view(centre, R.id.iv_customer_service));
        customerServiceChat();
        device.back();
        RecyclerView logistics = page(centre, LogisticsStatusFragment.class);
        // The logistics page holds 2 group rows. Expanding row 0 shows Floor 1 and Roof at rows 1
        // and 2.
        assertEquals(2, logistics.getAdapter().getItemCount());
        tap(row(logistics, 0).findViewById(R.id.tv_group));
        assertTrue(texts(logistics, 1).contains("Floor 1"));
        assertTrue(texts(logistics, 2).contains("Roof"));
        ((android.support.v4.view.ViewPager) view(centre, R.id.view_pager)).setCurrentItem(1);
        answered();
        RecyclerView settlement = page(centre, SettlementStatusFragment.class);
        // Only the South wing order, status 3 with two periods, is on the settlement page.
        assertEquals(1, settlement.getAdapter().getItemCount());
        assertTrue(texts(settlement, 0).contains("South wing"));

        tap(view(centre, R.id.iv_search));
        FragmentActivity search = open(SearchOrderCenterActivity.class);
        search(search, "Roof");
        RecyclerView found = page(search, SearchLogisticsStatusFragment.class);
        // Searching "Roof" fills both search pages. The logistics results expand to a row whose
        // evaluation button starts the evaluation screen, and the settlement results hold one
        // item.
        assertEquals(2, found.getAdapter().getItemCount());
        tap(row(found, 0).findViewById(R.id.tv_group));
        Intent evaluate = started(row(found, 1).findViewById(R.id.tv_order_evaluation_operate));
        assertTrue(evaluate.getComponent().getClassName().endsWith("OrderEvaluationActivity"));
        assertEquals(1, page(search, SearchSettlementStatusFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void settlementOrderDetailsSingleAndCycle() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "3", 120, 80);
        String number = order("South wing", "Floor 2", "3");
        server.cycle(me, "2026-12", 150, 250);
        StaySettlementOrderActivity.start(loggedIn());
        FragmentActivity screen = open(StaySettlementOrderActivity.class);
        RecyclerView rv = page(screen, StaySettlementSingleOrderFragment.class);
        // Row 0 expands the group, and row 1, the Floor 1 order, opens its settlement details,
        // showing the first period's 120 as unpaid.
        tap(row(rv, 0));
        tap(row(rv, 1));
        FragmentActivity single = open(SettlementOrderDetailsActivity.class);
        String shown = Device.texts(single.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("120") && shown.contains("Unpaid"));
        // Choosing the first row of the payment schedule makes the button read "Upload payment
        // voucher", and it starts the upload screen.
        tap(row(view(single, R.id.rv_payment_schedule), 0));
        assertEquals("Upload payment voucher", ((android.widget.TextView) view(single, R.id.tv_upload_payment_vouchers)).getText().toString());
        Intent upload = started(view(single, R.id.tv_upload_payment_vouchers));
        assertEquals(UploadPaymentVouchersActivity.class.getName(), upload.getComponent().getClassName());
        device.back();
        ((android.support.v4.view.ViewPager) view(screen, R.id.view_pager)).setCurrentItem(1);
        answered();
        RecyclerView cycles = page(screen, StaySettlementCycleOrderFragment.class);
        // Two levels are expanded here, rows 0 and then 1, before row 2 shows the Floor 2 order.
        // Its cl_container opens the cycle details with both amounts, 150 and 250.
        tap(row(cycles, 0));
        tap(row(cycles, 1));
        assertTrue(texts(cycles, 2).contains("Floor 2"));
        tap(row(cycles, 2).findViewById(R.id.cl_container));
        FragmentActivity cycle = open(SettlementOrderDetailsActivity.class);
        shown = Device.texts(cycle.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Floor 2") && shown.contains("150") && shown.contains("250"));
        assertTrue(cycle.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CycleSettlementOrderDetailsFragment);

        // The settlement notification of a cycle order opens it as a cycle order too.
        String push = "{\"type\":12,\"param\":{\"order\":{\"sheetId\":" + cycle.getIntent().getLongExtra("inquiry_form_id", -1)
                + ",\"orderNumber\":\"" + number + "\",\"isPeriod\":\"Y\"}}}";
        // setPackage limits the broadcast to receivers in the app's own package.
        device.app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(device.app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"data\":" + new Gson().toJson(push) + "}"));
        // A new instance must come on top, since the cycle screen is itself a
        // SettlementOrderDetailsActivity.
        device.waitUntil(() -> device.top() instanceof SettlementOrderDetailsActivity && device.top() != cycle, 5000);
        answered();
        assertTrue(((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CycleSettlementOrderDetailsFragment);

        // Its product rows, the last with the order's summary.
        RecyclerView products = view(device.top(), R.id.recycler_view);
        // Item count minus one is the last row, which holds the sheet's product name and the order
        // number.
        List<String> last = texts(products, products.getAdapter().getItemCount() - 1);
        assertTrue(last.toString(), last.containsAll(java.util.Arrays.asList("Elbow Floor 2", number)));
    }

    @Test
    public void backAfterReceiptInBatchMode() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "2");
        StayReceivingGoodsOrderActivity.start(loggedIn());
        FragmentActivity details = details(StayReceivingGoodsOrderActivity.class);
        // Row 0's tv_operate is touched once before the status changes on the server.
        tap(row(view(details, R.id.recycler_view), 0).findViewById(R.id.tv_operate));
        // Received meanwhile: pulling down shows the received order; Back then leaves.
        server.orderStatus(me, "Floor 1", "3");
        View pull = view(details, R.id.mRefreshLayout);
        long t = android.os.SystemClock.uptimeMillis();
        // A down at (100, 100) and an up at (100, 800) 100 ms later, with no move events in
        // between. The wait below checks for the received-goods fragment rather than for any
        // refresh call.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 800, 0));
        device.waitUntil(() -> details.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ReceivedGoodsOrderDetailsFragment, 5000);
        device.back();
        // One Back press must finish the details activity.
        assertTrue(details.isFinishing());
    }
}
