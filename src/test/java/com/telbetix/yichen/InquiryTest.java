/*
 * Robolectric tests of the Inquiry tab and the screens it opens: collapsible groups of inquiry
 * forms with their status, price and product count, dialogs that create groups and forms, edit
 * mode with copy and delete, drag between groups, search, the per-status list screens and the
 * return-to-product button. Most tests start from openTab, which seeds the signed-in user's forms
 * and products on the server, opens MainActivity on the Inquiry tab and stores the activity and
 * fragment in main and tab for later lookups. The helpers then find rows by their text, wait for
 * dialog fragments by tag, read the latest drop-down and toast, and take the intent of the screen
 * started last. Group rows load collapsed, so a test expands a group with toggle before it checks
 * or taps a form, and again after anything that reloads the list.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbetix.yichen.app.App;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.home.selectinquiryform.SelectInquiryFormActivity;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder.ConfirmOrderActivity;
import com.telbetix.yichen.ui.inquiry.inquiry.inquiry.InquiryFragment;
import com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry.SearchInquiryActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.CancelledActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.NoInquiryActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.QuotationActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.QuotedPriceActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.UserUtil;

import host.Device;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Inquiry tab: groups of inquiry forms, search, the lists by status and their batch actions. */
@Config(qualifiers = "h800dp")
public class InquiryTest extends ShopTest {
    /**
     * Each test class signs in with its own number, so the forms seeded here belong to this user
     * only.
     */
    private static final String PHONE = "13800000061";

    /**
     * Set by openTab or directly by a test. Later steps click views, read strings and look up
     * fragments through it.
     */
    private MainActivity main;
    /**
     * The InquiryFragment found inside main. Its child fragment manager holds the tab's dialogs,
     * and its view holds the list and the bottom bar.
     */
    private Fragment tab;

    /**
     * Signs in with group Tower A holding "Floor 1" (not inquired, 2 ducts) and "Floor 2" (quoted, 3 ducts at 68.00),
     * plus the forms given (group, form, status), and opens the Inquiry tab.
     */
    private RecyclerView openTab(String... more) {
        signIn(PHONE);
        // The status codes come out as labels in the asserted rows: "0" shows Not inquired, "2"
        // Quoted, "1" Quoting, "4" Confirmed, "5" Expired, and "3" forms appear in the Cancelled
        // list.
        server.inquiryForm(PHONE, "Tower A", "Floor 1", "0");
        server.inquiryForm(PHONE, "Tower A", "Floor 2", "2");
        // The varargs are read in triples of group, form and status. A length that is not a
        // multiple of three throws ArrayIndexOutOfBoundsException on the last partial triple.
        for (int i = 0; i < more.length; i += 3) server.inquiryForm(PHONE, more[i], more[i + 1], more[i + 2]);
        server.inquiryProducts(PHONE, "Floor 1", 102, "1011", 2);
        server.inquiryProducts(PHONE, "Floor 2", 102, "1011", 3);
        main = openMain();
        click(main, R.id.rb_inquiry);
        device.run(100);
        // Scans every fragment because the tab's tag is not known. If none is an InquiryFragment,
        // tab stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof InquiryFragment) tab = f;
        RecyclerView rows = tab.getView().findViewById(R.id.recycler_view);
        // The list fills after the network answer. Waiting for the first child keeps callers from
        // reading an empty list.
        device.waitUntil(() -> rows.getChildCount() > 0, 10000);
        return rows;
    }

    /** Taps a group's name, which expands or collapses it. */
    private void toggle(RecyclerView rows, String group) {
        row(rows, group).findViewById(R.id.tv_group).performClick();
        device.run(100);
    }

    private static View row(RecyclerView rows, String text) {
        // Matches the first visible child whose texts contain the string exactly. The error lists
        // every text in the list, so a miss shows what was there instead.
        for (int i = 0; i < rows.getChildCount(); i++) if (Device.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + Device.texts(rows));
    }

    private View dialog(FragmentManager fm, String tag) {
        // A dialog fragment is committed first and gets its view later. Waiting for both keeps
        // findViewById off a null view.
        device.waitUntil(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null, 5000);
        return fm.findFragmentByTag(tag).getView();
    }

    private void confirm(FragmentManager fm) {
        dialog(fm, "ConfirmDialog").findViewById(R.id.tv_confirm).performClick();
    }

    /** The list of the drop-down shown last (none yet: an empty view). */
    private RecyclerView popupRows() {
        PopupWindow pop = shadowOf(device.app).getLatestPopupWindow();
        // With no drop-down shown yet, this returns an empty list rather than null, so a polling
        // caller sees no texts and keeps waiting instead of failing.
        return pop == null ? new RecyclerView(device.app) : pop.getContentView().findViewById(R.id.recycler_view);
    }

    private void toast(String text) {
        // The assertion after the wait compares the latest toast again, so a timeout fails with
        // both texts in the message.
        device.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The list screen's rows once they show the text. */
    private RecyclerView rows(Activity screen, String text) {
        // Lists on the status screens load asynchronously. Waiting for a known text, such as a
        // group name, ensures the rows are bound.
        RecyclerView rows = view(screen, R.id.recycler_view);
        device.waitUntil(() -> Device.texts(rows).contains(text), 10000);
        return rows;
    }

    /** The screen started last (not yet opened), with its extra "obj". */
    private <T> T started(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns. Each call checks a different
        // start, and a later call does not see this one again.
        Intent intent = shadowOf(device.app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The extra is cast to the caller's type without a check. A wrong T fails only where the
        // value is used.
        return intent.getParcelableExtra("obj");
    }

    @Test
    public void groupsShowTheirFormsWithStatusPriceAndCount() {
        signIn(PHONE);
        main = openMain();
        click(main, R.id.rb_inquiry);
        View tabView = tab(main, InquiryFragment.class);
        // With no forms on the server, the tab shows format_not_content filled in with the
        // inquiry_form name.
        String none = main.getString(R.string.format_not_content, main.getString(R.string.inquiry_form));
        device.waitUntil(() -> Device.texts(tabView).contains(none), 10000);
        assertTrue(Device.texts(tabView).contains(none));

        server.inquiryForm(PHONE, "Tower A", "Floor 1", "0");
        server.inquiryForm(PHONE, "Tower A", "Floor 2", "2");
        server.inquiryForm(PHONE, "Tower B", "Roof", "1");
        server.inquiryForm(PHONE, "Tower B", "Attic", "4");
        server.inquiryForm(PHONE, "Tower B", "Porch", "5");
        server.inquiryProducts(PHONE, "Floor 2", 102, "1011", 3);
        server.inquiryProducts(PHONE, "Attic", 102, "1011", 1);
        server.inquiryProducts(PHONE, "Porch", 102, "1011", 2);
        // Tapping the title reloads the tab, which picks up the forms seeded after the first,
        // empty load.
        click(main, R.id.tv_title);
        RecyclerView rows = tabView.findViewById(R.id.recycler_view);
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        // After a load both groups are collapsed, and each shows only its name and its Team and
        // Delete actions.
        assertEquals(Arrays.asList("Tower A", "Team", "Delete", "Tower B", "Team", "Delete"), Device.texts(rows));
        toggle(rows, "Tower A");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Expanding Tower A inserts its forms and an add row under it. The price is the sum over
        // products: Floor 2 has 3 at 68.00, so 3 × 68.00 = ¥204.00. A not-inquired form offers
        // Inquire, and a quoted one offers Get quotation.
        assertEquals(Arrays.asList("Tower A", "Team", "Delete",
                "Floor 1", "Not inquired", today, "0 products in total", "Inquire", "Move",
                "Floor 2", "Quoted", "¥204.00", today, "3 products in total", "Get quotation", "Move",
                "+ New inquiry form", "Tower B", "Team", "Delete"), Device.texts(rows));
        // Three taps expand, collapse and expand again, which checks that a collapsed group
        // reopens with the same rows.
        toggle(rows, "Tower B");
        toggle(rows, "Tower B");
        toggle(rows, "Tower B");
        assertEquals(Arrays.asList("Roof", "Quoting", today, "0 products in total", "Move"), Device.texts(row(rows, "Roof")));
        // Attic holds 1 product, so its price is ¥68.00. Porch holds 2, so 2 × 68.00 = ¥136.00,
        // and an expired form offers Inquire again.
        assertEquals(Arrays.asList("Attic", "Confirmed", "¥68.00", today, "1 products in total", "Get quotation", "Move"), Device.texts(row(rows, "Attic")));
        assertEquals(Arrays.asList("Porch", "Expired", "¥136.00", today, "2 products in total", "Inquire", "Move"), Device.texts(row(rows, "Porch")));

        // With the tech permission in the team, the price cell of the quoted form shows the status
        // text instead of ¥204.00.
        server.permission(UserUtil.getUserId(), "Wei Ducts", "tech");
        click(main, R.id.tv_title);
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        toggle(rows, "Tower A");
        assertEquals(Arrays.asList("Floor 2", "Quoted", "Quoted", today, "3 products in total", "Get quotation", "Move"), Device.texts(row(rows, "Floor 2")));
    }

    @Test
    public void aGroupIsMadeForAProjectTeamAndAFormInAGroup() {
        RecyclerView rows = openTab();
        click(main, R.id.iv_add);
        View d = dialog(tab.getChildFragmentManager(), "CreateInquiryFormGroupDialog");
        d.findViewById(R.id.tv_confirm).performClick();
        // The dialog checks its fields in order: team first, then name. Each confirm with a
        // missing field shows that field's toast and leaves the dialog open.
        toast(main.getString(R.string.select_project_team_hint));
        d.findViewById(R.id.tv_team).performClick();
        List<String> teams = Arrays.asList("Wei Ducts");
        // The team drop-down loads asynchronously, so this polls the latest popup until it lists
        // exactly the expected names.
        assertEquals(teams, device.waitValue(teams, () -> Device.texts(popupRows()), 5000));
        popupRows().getChildAt(0).performClick();
        d.findViewById(R.id.tv_type).performClick();
        List<String> types = Arrays.asList("Ventilation", "Air conditioning", "Smoke exhaust");
        assertEquals(types, device.waitValue(types, () -> Device.texts(popupRows()), 5000));
        // Index 1 picks Air conditioning from the three types shown.
        popupRows().getChildAt(1).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        toast(main.getString(R.string.name_inquiry_form_group));
        type(d, R.id.et_name, "Tower B");
        d.findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        // A successful create dismisses the dialog and reloads the tab, which shows two collapsed
        // groups.
        assertNull(tab.getChildFragmentManager().findFragmentByTag("CreateInquiryFormGroupDialog"));
        assertEquals(Arrays.asList("Tower A", "Team", "Delete", "Tower B", "Team", "Delete"), Device.texts(rows));

        toggle(rows, "Tower B");
        // The add row exists only while its group is expanded, which is why Tower B is toggled
        // first.
        row(rows, "+ New inquiry form").findViewById(R.id.tv_add_inquiry_form).performClick();
        View f = dialog(tab.getChildFragmentManager(), "CreateInquiryFormDialog");
        f.findViewById(R.id.tv_confirm).performClick();
        toast(main.getString(R.string.name_inquiry_form));
        type(f, R.id.et_name, "Lobby");
        f.findViewById(R.id.tv_confirm).performClick();
        // The dialog closes first and the reload follows. Both waits are needed before the new
        // form can be looked up.
        device.waitUntil(() -> tab.getChildFragmentManager().findFragmentByTag("CreateInquiryFormDialog") == null, 10000);
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        toggle(rows, "Tower B");
        assertEquals(Arrays.asList("Lobby", "Not inquired"), Device.texts(row(rows, "Lobby")).subList(0, 2));
    }

    @Test
    public void aGroupShowsItsTeamAndIsDeletedWhenNoFormIsQuotedOrOrdered() {
        // Tower B holds only a not-inquired form, while Tower A holds the quoted Floor 2. Deleting
        // Tower A is refused and deleting Tower B succeeds.
        RecyclerView rows = openTab("Tower B", "Roof", "0");
        row(rows, "Tower A").findViewById(R.id.iv_team).performClick();
        View info = dialog(tab.getChildFragmentManager(), "InquiryFormGroupInfoDialog");
        // format_person with 1 gives the member count shown under the team name.
        assertEquals(Arrays.asList("Tower A", "Wei Ducts", main.getString(R.string.format_person, 1)), Device.texts(info).subList(0, 3));
        info.findViewById(R.id.iv_close).performClick();

        row(rows, "Tower A").findViewById(R.id.tv_delete).performClick();
        confirm(tab.getChildFragmentManager());
        toast("This group holds forms being quoted or ordered");
        row(rows, "Tower B").findViewById(R.id.tv_delete).performClick();
        confirm(tab.getChildFragmentManager());
        toast(main.getString(R.string.delete_success));
        device.waitUntil(() -> rows.getChildCount() == 1, 10000);
        assertEquals(Arrays.asList("Tower A", "Team", "Delete"), Device.texts(rows));
    }

    @Test
    public void aLongPressEntersEditModeToCopyOrDeleteForms() {
        RecyclerView rows = openTab();
        View bar = tab.getView().findViewById(R.id.sl_bottom);
        TextView count = tab.getView().findViewById(R.id.tv_select_number);
        toggle(rows, "Tower A");
        // Outside edit mode, the drag handle only shows a hint toast, and the bottom bar stays
        // hidden.
        row(rows, "Floor 1").findViewById(R.id.iv_drag).performClick();
        assertEquals(main.getString(R.string.drag_hint), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
        row(rows, "Floor 1").findViewById(R.id.cl_container).performClick();
        // A plain tap opens the form's details and passes the form bean in the "obj" extra.
        SelectInquiryFormBean opened = started(InquiryDetailsActivity.class);
        assertEquals("Floor 1", opened.getInquiryForm());

        // A long press turns on edit mode and selects the pressed form, so the counter starts at
        // 1.
        row(rows, "Floor 1").findViewById(R.id.cl_container).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Selected 1 inquiry forms", count.getText().toString());
        click(main, R.id.tv_copy);
        confirm(tab.getChildFragmentManager());
        toast(main.getString(R.string.copy_success1));
        // The copy reloads the tab, which collapses the groups and clears the selection. After it,
        // the counter reads 0 and the group must be expanded again.
        device.waitUntil(() -> rows.getChildCount() == 1, 10000);
        toggle(rows, "Tower A");
        assertEquals("Selected 0 inquiry forms", count.getText().toString());
        bar.findViewById(R.id.tv_delete).performClick();
        assertEquals(main.getString(R.string.select_inquiry_form_hint), ShadowToast.getTextOfLatestToast());
        device.run(50);

        row(rows, "Floor 2").findViewById(R.id.cl_container).performClick();
        bar.findViewById(R.id.tv_delete).performClick();
        confirm(tab.getChildFragmentManager());
        // Floor 2 is quoted, so a batch delete that includes it is refused as a whole.
        toast("A form being quoted or ordered can't be deleted");
        // A second tap on a selected form deselects it. After that only the copy is selected,
        // giving the count of 1.
        row(rows, "Floor 2").findViewById(R.id.cl_container).performClick();
        row(rows, "Floor 1 (copy)").findViewById(R.id.cl_container).performClick();
        assertEquals("Selected 1 inquiry forms", count.getText().toString());
        device.run(50);
        assertTrue(row(rows, "Floor 1 (copy)").findViewById(R.id.iv_check).isSelected());
        bar.findViewById(R.id.tv_delete).performClick();
        confirm(tab.getChildFragmentManager());
        toast(main.getString(R.string.delete_success));
        device.waitUntil(() -> rows.getChildCount() == 1, 10000);
        toggle(rows, "Tower A");
        assertFalse(Device.texts(rows).contains("Floor 1 (copy)"));

        // The first back press ends edit mode and hides the bar, while MainActivity stays on top.
        device.back();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(main, device.top());
    }

    @Test
    public void aFormDraggedIntoAnotherGroupMovesThere() {
        RecyclerView rows = openTab("Tower B", "Roof", "0");
        toggle(rows, "Tower A");
        toggle(rows, "Tower B");
        View from = row(rows, "Floor 1"), handle = from.findViewById(R.id.iv_drag);
        int[] h = new int[2], r = new int[2];
        handle.getLocationInWindow(h);
        rows.getLocationInWindow(r);
        // Coordinates are relative to the list. The point sits 2 px inside the handle, and dy =
        // (Tower B top + 1) − (Floor 1 top), which moves the finger to just below the top of Tower
        // B's header.
        float x = h[0] - r[0] + 2, y = h[1] - r[1] + 2, dy = row(rows, "Tower B").getTop() + 1 - from.getTop();
        long t = SystemClock.uptimeMillis();
        // The down event and the long press on the handle start the drag. The moves that follow
        // carry the form toward Tower B.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        handle.performLongClick();
        for (int i = 1; i <= 3; i++) {
            // Each move repeats the same target position, with 50 ms of the main looper after it,
            // so the list can react to the held position before the finger lifts.
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy, 0));
            device.run(50);
        }
        // Success is judged by order in the flattened texts: Floor 1 must come after the Tower B
        // header and before Roof.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        // moved in place, without reloading the tab (which would collapse the groups)
        device.waitUntil(() -> Device.texts(rows).indexOf("Floor 1") > Device.texts(rows).indexOf("Tower B"), 5000);
        List<String> texts = Device.texts(rows);
        assertTrue(texts.toString(), texts.indexOf("Floor 1") > texts.indexOf("Tower B") && texts.indexOf("Roof") > texts.indexOf("Floor 1"));

        // the stand-in holds the move before the tab is reloaded
        long roof = server.inquiryForm(PHONE, server.formId(PHONE, "Roof")).get("sheetListId").getAsLong();
        // A form's group is its sheetListId. Floor 1 has moved once its id equals the one Roof
        // already had in Tower B.
        device.waitUntil(() -> server.inquiryForm(PHONE, server.formId(PHONE, "Floor 1")).get("sheetListId").getAsLong() == roof, 5000);
        click(main, R.id.tv_title);
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        toggle(rows, "Tower B");
        texts = Device.texts(rows);
        // After the reload only Tower B is expanded, so Floor 1 being found after its header
        // confirms the stored move.
        assertTrue(texts.toString(), texts.indexOf("Floor 1") > texts.indexOf("Tower B"));
    }

    @Test
    public void searchFindsFormsByNameWithinAStatus() {
        RecyclerView tabRows = openTab("Tower B", "Roof", "0");
        click(main, R.id.iv_search);
        SearchInquiryActivity search = device.waitFor(SearchInquiryActivity.class, 5000);
        // search comes from the base class. An empty query shows the input hint toast instead of
        // searching.
        search(search, "");
        assertEquals(search.getString(R.string.input_search_inquiry_form_name), ShadowToast.getTextOfLatestToast());
        search(search, "Floor");
        RecyclerView rows = rows(search, "Tower A");
        // Search results group the hits like the tab, but the header offers only Team, with no
        // Delete.
        assertEquals(Arrays.asList("Tower A", "Team"), Device.texts(rows));
        toggle(rows, "Tower A");
        // Both forms whose names contain "Floor" are found. Roof in Tower B is not.
        assertEquals(Arrays.asList("Floor 1", "Floor 2"), names(rows));
        // A query matching the group name also brings up that group with its forms.
        search(search, "Tower B");
        rows(search, "Tower B");
        toggle(rows, "Tower B");
        // Search rows use rl_container as their tap target, unlike the cl_container of the tab
        // rows.
        row(rows, "Roof").findViewById(R.id.rl_container).performClick();
        assertEquals("Roof", this.<SelectInquiryFormBean>started(InquiryDetailsActivity.class).getInquiryForm());

        // Starting search with "2" limits the hits to quoted forms, so "Floor" now finds only
        // Floor 2.
        SearchInquiryActivity.start(main, "2");
        SearchInquiryActivity quoted = device.waitFor(SearchInquiryActivity.class, 5000);
        search(quoted, "Floor");
        rows = rows(quoted, "Tower A");
        toggle(rows, "Tower A");
        assertEquals(Arrays.asList("Floor 2"), names(rows));
    }

    @Test
    public void statusListsSubmitCancelCopyDeleteAndOrderSelectedForms() {
        // Floor 3 is not inquired and has no products. Floor 4 has status "3" and appears later in
        // the Cancelled list.
        openTab("Tower A", "Floor 3", "0", "Tower A", "Floor 4", "3");
        NoInquiryActivity.start(main);
        NoInquiryActivity none = device.waitFor(NoInquiryActivity.class, 5000);
        RecyclerView rows = rows(none, "Tower A");
        toggle(rows, "Tower A");
        assertEquals(Arrays.asList("Floor 1", "Floor 3"), names(rows));
        row(rows, "Floor 1").findViewById(R.id.cl_container).performLongClick();
        row(rows, "Floor 3").findViewById(R.id.cl_container).performClick();
        click(none, R.id.tv_inquiry);
        // Submitting is refused if any selected form has no products, and the toast names that
        // form.
        toast("\"Floor 3\" has no products");
        row(rows, "Floor 3").findViewById(R.id.cl_container).performClick();
        click(none, R.id.tv_inquiry);
        toast(none.getString(R.string.inquiry_success));
        // After the submit, Floor 1 leaves this list. Reloaded and collapsed, the list shows only
        // the two header texts of Tower A.
        device.waitUntil(() -> Device.texts(rows).size() == 2, 10000);
        toggle(rows, "Tower A");
        assertEquals(Arrays.asList("Floor 3"), names(rows));
        row(rows, "Floor 3").findViewById(R.id.cl_container).performClick();
        click(none, R.id.tv_delete);
        confirm(none.getSupportFragmentManager());
        toast(none.getString(R.string.delete_success));
        device.back();
        device.back();

        QuotationActivity.start(main);
        QuotationActivity quoting = device.waitFor(QuotationActivity.class, 5000);
        RecyclerView quotingRows = rows(quoting, "Tower A");
        toggle(quotingRows, "Tower A");
        // Floor 1 is now being quoted after its submit. A long press selects it for the cancel.
        row(quotingRows, "Floor 1").findViewById(R.id.cl_container).performLongClick();
        click(quoting, R.id.tv_cancel_inquiry);
        confirm(quoting.getSupportFragmentManager());
        toast(quoting.getString(R.string.cancel_inquiry_success));
        helpdeskLogin("chat-" + PHONE);
        click(quoting, R.id.iv_customer_service);
        customerServiceChat();
        device.back();
        device.back();
        device.back();

        CancelledActivity.start(main);
        CancelledActivity cancelled = device.waitFor(CancelledActivity.class, 5000);
        RecyclerView cancelledRows = rows(cancelled, "Tower A");
        toggle(cancelledRows, "Tower A");
        // The cancelled form joins Floor 4, which was seeded with status "3".
        assertEquals(Arrays.asList("Floor 1", "Floor 4"), names(cancelledRows));
        // tv_operate on a cancelled row copies it. The copy appears later in the Not inquired list
        // as "Floor 1 (copy)".
        row(cancelledRows, "Floor 1").findViewById(R.id.tv_operate).performClick();
        confirm(cancelled.getSupportFragmentManager());
        toast(cancelled.getString(R.string.copy_success));
        device.back();

        QuotedPriceActivity.start(main);
        QuotedPriceActivity quoted = device.waitFor(QuotedPriceActivity.class, 5000);
        RecyclerView quotedRows = rows(quoted, "Tower A");
        toggle(quotedRows, "Tower A");
        assertEquals(Arrays.asList("Floor 2", "¥204.00"), Device.texts(row(quotedRows, "Floor 2")).subList(0, 2));
        row(quotedRows, "Floor 2").findViewById(R.id.cl_container).performLongClick();
        click(quoted, R.id.tv_order);
        ConfirmOrderBean order = started(ConfirmOrderActivity.class);
        // The order takes the selected forms' total, 3 × 68.00 = 204.00, and their names.
        assertEquals(new BigDecimal("204.00"), order.getTotalPrice());
        assertEquals("Floor 2", order.getInquiryFormList().get(0).getInquiryFormName());
        device.run(50);
        // Cancelling the quote does not put Floor 2 back among the not-inquired forms: that list
        // then shows only the copy.
        click(quoted, R.id.tv_cancel_quote);
        confirm(quoted.getSupportFragmentManager());
        toast(quoted.getString(R.string.cancel_inquiry_success));

        NoInquiryActivity.start(main);
        NoInquiryActivity again = device.waitFor(NoInquiryActivity.class, 5000);
        RecyclerView againRows = rows(again, "Tower A");
        toggle(againRows, "Tower A");
        // Floor 3 was deleted and Floor 1 was submitted, so only the copy made in the Cancelled
        // screen remains here.
        assertEquals(Arrays.asList("Floor 1 (copy)"), names(againRows));
    }

    @Test
    public void returnGoesBackToTheProductPageOnce() {
        openTab("Tower A", "Floor 3", "3");
        View back = tab.getView().findViewById(R.id.tv_return);
        // The return button shows only after a product was added to a form from a product page.
        assertEquals(View.GONE, back.getVisibility());
        click(main, R.id.rb_category);
        StandardDetailsActivity.start(main, 102L);
        StandardDetailsActivity details = device.waitFor(StandardDetailsActivity.class, 5000);
        device.waitUntil(() -> Device.texts(details.getWindow().getDecorView()).contains("Spiral round duct 300 mm"), 10000);
        click(details, R.id.tv_join_inquiry_form);
        // The join dialog is a plain Dialog, not a fragment. The wait needs its SKU view before
        // its button can be tapped.
        device.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.vg_skuItem) != null, 10000);
        Dialog join = ShadowDialog.getLatestDialog();
        join.findViewById(R.id.tv_join_inquiry_form).performClick();
        // Adding on the form picker returns to MainActivity with the return target set, so the
        // button shows.
        click(device.waitFor(SelectInquiryFormActivity.class, 5000), R.id.tv_add);
        device.waitFor(MainActivity.class, 5000);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(102L, device.waitFor(StandardDetailsActivity.class, 5000).getIntent().getLongExtra("product_id", -1));
        // Returning clears the stored target. That is why, after coming back, the button is hidden
        // again and shows only once.
        assertNull(App.getReturnProductDetailsPage());
        device.back();
        device.waitFor(MainActivity.class, 5000);
        device.run(100);
        assertEquals(View.GONE, back.getVisibility());
    }

    /**
     * Only shown tv_name views count. Group headers and rows of collapsed groups add nothing, so
     * the list is the visible form names in order.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.isShown()) names.add(((TextView) name).getText().toString());
        }
        return names;
    }
}
