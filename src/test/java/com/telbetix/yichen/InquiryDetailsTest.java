/*
 * Drives the inquiry form details screen through its main flows: quantity and stock checks, spec
 * changes, batch remarks and deletion, parts for non-standard products, valuation rules, renaming,
 * submission with its per-status screens, a quoted form's links, and an empty form. open signs in
 * and has the server create a form under group Tower A with the given status and products. It then
 * reaches the form from the Inquiry tab by expanding the first group and tapping its first form.
 * The row, reload, confirm and dialog helpers each wait on the device until the list, adapter data
 * or fragment dialog they need exists.
 */
package com.telbetix.yichen;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.ui.category.category.CategoryFragment;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.alreadyplaceorder.AlreadyPlaceOrderFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryform.AlterInquiryFormDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryformgroup.AlterInquiryFormGroupDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue.BeOverdueFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry.NoInquiryFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.quotation.QuotationFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice.QuotedPriceFragment;
import com.telbetix.yichen.ui.webView.PicPreviewActivity;
import com.telbetix.yichen.ui.inquiry.inquiry.inquiry.InquiryFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.AlterNumberDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.SelectStandardSpecDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.batchremark.BatchRemarkActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.getparts.GetPartsActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.ValuationRuleActivity;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.OperateNumberView;

import host.Device;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InquiryDetailsTest extends ShopTest {
    /**
     * Phone number every test signs in with; forms and products are created on the server under
     * it.
     */
    private static final String PHONE = "13800000061";

    /** Logs in and opens the user's form of that name (made with that status and products) from the Inquiry tab. */
    private InquiryDetailsActivity open(String sheetName, String status, Object... products) {
        // The form and its products are created before the main screen opens, so the Inquiry tab's
        // first load already includes them.
        signIn(PHONE);
        server.inquiryForm(PHONE, "Tower A", sheetName, status);
        server.inquiryProducts(PHONE, sheetName, products);
        MainActivity main = openMain();
        click(main, R.id.rb_inquiry);
        RecyclerView rows = tab(main, InquiryFragment.class).findViewById(R.id.recycler_view);
        // Row 0 is the group header. Tapping its tv_group expands it, so row 1 becomes the first
        // form of the group.
        device.waitUntil(() -> rows.getChildCount() > 0, 10000);
        rows.getChildAt(0).findViewById(R.id.tv_group).performClick();
        device.waitUntil(() -> rows.getChildCount() > 1, 5000);
        rows.getChildAt(1).findViewById(R.id.cl_container).performClick();
        return device.waitFor(InquiryDetailsActivity.class, 5000);
    }

    /** The row at that adapter position of the details list, scrolled into view. */
    private View row(InquiryDetailsActivity details, int position) {
        device.waitUntil(() -> details.findViewById(R.id.recycler_view) != null, 5000);
        RecyclerView list = view(details, R.id.recycler_view);
        // Waits for the view and then for the adapter to hold more than position items, because
        // the data arrives after the screen opens.
        device.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 5000);
        // RecyclerView only has holders for laid-out rows, so the list scrolls to the target and
        // waits for the layout pass before reading its holder.
        list.scrollToPosition(position);
        device.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Reloads the form from the stand-in and waits until the list holds the rows of the answer. */
    private void reload(InquiryDetailsActivity details) {
        // The wait compares references, so it ends as soon as the first data item is a different
        // object, which happens once the reload replaces the data.
        Object before = first(details);
        details.refreshInquiryFormDetails();
        device.waitUntil(() -> first(details) != before, 5000);
    }

    private static Object first(InquiryDetailsActivity details) {
        // Reads the BaseQuickAdapter's backing data list. get(0) throws on an empty list, so
        // reload only suits forms that have rows.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(details, R.id.recycler_view)).getAdapter()).getData().get(0);
    }

    /**
     * Overload taking a View root, used for dialog views. Calls with an activity still go to the
     * inherited type.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void quantityChangesCheckStockAndCountAtEveryLevel() {
        // Rows as the assertions use them: 0 is the form header, 1 is the Air ducts menu with
        // products at 2 and 3, and 4 is the Fittings menu with its product at 5.
        InquiryDetailsActivity details = open("Level 1", "0", 101, "1001,1003", 2, 102, "1012", 10, 104, "1031", 1);
        assertEquals(Arrays.asList("Air ducts", "Fittings"), Arrays.asList(text(row(details, 1), R.id.tv_name), text(row(details, 4), R.id.tv_name)));
        // Get parts stays disabled for this form; the parts test uses a product with empty spec
        // ids.
        assertFalse(view(details, R.id.tv_get_parts).isEnabled());
        // + on the second product of its menu changes that product
        row(details, 3).findViewById(R.id.tv_plus).performClick();
        // Plus raises row 3 from 10 to 11 and leaves row 2 at 2, so the menu total becomes 2 + 11
        // = 13.
        device.waitUntil(() -> text(row(details, 3), R.id.et_number).equals("11"), 5000);
        assertEquals("2", text(row(details, 2), R.id.et_number));
        assertEquals(details.getString(R.string.format_all_count, 13), text(row(details, 1), R.id.tv_number));
        // typed: more than in stock is refused with the stock left, which the dialog then holds
        row(details, 3).findViewById(R.id.et_number).performClick();
        AlterNumberDialog dialog = (AlterNumberDialog) ShadowDialog.getLatestDialog();
        ((OperateNumberView) dialog.findViewById(R.id.operate_number_view)).setNumber(20);
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        // Asking for 20 is refused with a toast naming 12 as the stock, and the dialog lowers its
        // number to 12, so the second confirm succeeds.
        assertEquals(details.getString(R.string.stock_hint, 12), ShadowToast.getTextOfLatestToast());
        assertEquals(12, ((OperateNumberView) dialog.findViewById(R.id.operate_number_view)).getNumber());
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(() -> !dialog.isShowing(), 5000);
        assertEquals("12", text(row(details, 3), R.id.et_number));
        // The menu total is now 2 + 12 = 14.
        assertEquals(details.getString(R.string.format_all_count, 14), text(row(details, 1), R.id.tv_number));
        // the stand-in kept it: a reload shows the same
        reload(details);
        assertEquals("12", text(row(details, 3), R.id.et_number));
    }

    @Test
    public void aStandardProductTakesAnotherSpecWhenItsStockSuffices() {
        InquiryDetailsActivity details = open("Level 1", "0", 101, "1001,1003", 2);
        // tv_edit on a standard product opens SelectStandardSpecDialog, whose list holds two spec
        // rows.
        row(details, 2).findViewById(R.id.tv_edit).performClick();
        device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectStandardSpecDialog, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView specs = dialog.findViewById(R.id.recycler_view);
        device.waitUntil(() -> specs.getChildCount() == 2, 5000);
        ((ViewGroup) specs.getChildAt(1).findViewById(R.id.vg_skuItem)).getChildAt(1).performClick();
        ((ViewGroup) specs.getChildAt(0).findViewById(R.id.vg_skuItem)).getChildAt(1).performClick();
        ((OperateNumberView) dialog.findViewById(R.id.operate_number_view)).setNumber(10);
        // The second option of each spec row is picked and 10 pieces requested. Confirm is refused
        // with a stock of 8, and the dialog is confirmed again.
        dialog.findViewById(R.id.tv_confirm).performClick();
        // the new spec's stock is checked (8 pieces of 3 m, 0.8 mm)
        device.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals(details.getString(R.string.stock_hint, 8), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(() -> !dialog.isShowing(), 5000);
        // Device.texts lists the row's texts in order. The row now shows the new spec with 8
        // pieces, and the menu total is 8 because it holds only this product.
        assertEquals(Arrays.asList("1", "Spiral round duct 200 mm", "Length:", "3 m", "Thickness:", "0.8 mm", "Awaiting quote", "Spec", "-", "8", "+"),
                Device.texts(row(details, 2)));
        assertEquals(details.getString(R.string.format_all_count, 8), text(row(details, 1), R.id.tv_number));
    }

    /** Confirms the dialog the details screen's fragment shows. */
    private void confirm(InquiryDetailsActivity details) {
        // These dialogs are child fragments of the fragment in fl_container, not of the activity.
        // The wait therefore polls that child manager until a DialogFragment has a view.
        Fragment screen = details.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        device.waitUntil(() -> screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment && f.getView() != null), 5000);
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            // Clicks confirm on every DialogFragment found, so callers expect only one to be
            // showing.
            if (f instanceof DialogFragment) f.getView().findViewById(R.id.tv_confirm).performClick();
        }
    }

    @Test
    public void selectedProductsAreRemarkedOrDeleted() {
        InquiryDetailsActivity details = open("Level 1", "0", 101, "1001,1003", 2, 102, "1012", 3, 104, "1031", 1);
        // tv_operate on the header row turns on edit mode, which shows the bottom bar.
        row(details, 0).findViewById(R.id.tv_operate).performClick();
        device.waitUntil(() -> view(details, R.id.rl_bottom_edit).isShown(), 5000);
        assertTrue(view(details, R.id.rl_bottom_edit).isShown());
        click(details, R.id.tv_delete);
        // Delete with nothing selected only shows the select-a-product hint.
        assertEquals(details.getString(R.string.select_product_hint), ShadowToast.getTextOfLatestToast());
        // Selects rows 2 and 5, one product under each menu.
        row(details, 2).performClick();
        row(details, 5).performClick();
        view(details, R.id.rl_bottom_edit).findViewById(R.id.tv_remarks).performClick();
        BatchRemarkActivity remark = device.waitFor(BatchRemarkActivity.class, 5000);
        type(remark, R.id.et_region, "B1");
        type(remark, R.id.et_system, "Supply air");
        click(remark, R.id.tv_submit);
        device.waitFor(InquiryDetailsActivity.class, 5000);
        // The remark fields are joined with '|', and the empty third field still leaves a trailing
        // separator. Row 3 was not selected, so it shows no remark.
        assertEquals("B1|Supply air|", text(row(details, 2), R.id.tv_remarks));
        assertFalse(row(details, 3).findViewById(R.id.tv_remarks).isShown());

        // Delete applies to the same selection after the confirm dialog. Six rows lose two
        // products plus the Fittings header, which is left empty, so three remain. The other Air
        // ducts product moves up to row 2 and edit mode ends.
        click(details, R.id.tv_delete);
        confirm(details);
        device.waitUntil(() -> ((RecyclerView) view(details, R.id.recycler_view)).getAdapter().getItemCount() == 3, 5000);
        assertEquals("Spiral round duct 300 mm", text(row(details, 2), R.id.tv_name));
        assertFalse(view(details, R.id.rl_bottom_edit).isShown());
    }

    @Test
    public void partsForNonStandardProductsAreAddedOnceAndReplacedWhenGotAgain() {
        // Its only product has empty spec ids, and Get parts is offered for it.
        InquiryDetailsActivity details = open("Level 1", "0", 201, "", 3);
        device.waitUntil(() -> details.findViewById(R.id.tv_get_parts) != null, 5000);
        for (int round = 0; round < 2; round++) {
            click(details, R.id.tv_get_parts);
            // On the second round, because parts were already added, a prompt shown as a
            // DialogFragment of the activity comes first and is confirmed to replace them.
            if (round == 1) {
                device.waitUntil(() -> details.getSupportFragmentManager().getFragments().size() > 1, 5000);
                for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment) f.getView().findViewById(R.id.tv_confirm).performClick();
                }
            }
            GetPartsActivity parts = device.waitFor(GetPartsActivity.class, 5000);
            RecyclerView list = view(parts, R.id.recycler_view);
            // One product group with two accessories. The first starts at 6, and plus makes it 7
            // before saving.
            device.waitUntil(() -> list.getChildCount() == 1 && ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_view)).getChildCount() == 2, 5000);
            RecyclerView accessories = list.getChildAt(0).findViewById(R.id.recycler_view);
            assertEquals(Arrays.asList("Custom rectangular duct", "Galvanized elbow 90 deg 200 mm", "200 mm", "-", "6", "+", "pcs",
                    "Volume control damper 200 mm", "Manual", "-", "3", "+", "pcs"), Device.texts(list));
            accessories.getChildAt(0).findViewById(R.id.tv_plus).performClick();
            device.waitUntil(() -> Device.texts(accessories.getChildAt(0)).contains("7"), 5000);
            click(parts, R.id.tv_save);
            device.waitFor(InquiryDetailsActivity.class, 5000);
            // The list reaches 5 rows after both rounds, so getting parts again replaces the
            // earlier parts instead of adding to them.
            device.waitUntil(() -> ((RecyclerView) view(details, R.id.recycler_view)).getAdapter().getItemCount() == 5, 5000);
        }
        assertEquals("Fittings", text(row(details, 3), R.id.tv_name));
        // After the second round the Fittings total is 7 + 3 = 10, which is one set of parts.
        assertEquals(details.getString(R.string.format_all_count, 10), text(row(details, 3), R.id.tv_number));
    }

    @Test
    public void aMenusValuationRuleIsChangedFromTheRulesOfItsType() {
        InquiryDetailsActivity details = open("Level 1", "0", 101, "1001,1003", 2);
        // Waits until the list is bound before the rules are added and the form is refreshed.
        row(details, 1);
        // Two rules with "0" and one with "1" as the last argument. The menu shows Economy, and
        // the picker must leave out Pipes.
        for (String rule : new String[]{"Economy", "Premium"}) server.rule(UserUtil.getUserId(), rule, "0");
        server.rule(UserUtil.getUserId(), "Pipes", "1");
        details.refreshInquiryFormDetails();
        device.waitUntil(() -> row(details, 1).findViewById(R.id.tv_alter_rules).isShown(), 5000);
        assertEquals("Economy", text(row(details, 1), R.id.tv_rules));
        row(details, 1).findViewById(R.id.tv_alter_rules).performClick();
        ValuationRuleActivity picker = device.waitFor(ValuationRuleActivity.class, 5000);
        RecyclerView rules = view(picker, R.id.recycler_view);
        device.waitUntil(() -> Device.texts(rules).contains("Premium"), 5000);
        assertFalse(Device.texts(rules).contains("Pipes"));
        // Clicks each visible rule row whose texts contain Premium.
        for (int i = 0; i < rules.getChildCount(); i++) if (Device.texts(rules.getChildAt(i)).contains("Premium")) rules.getChildAt(i).performClick();
        device.waitFor(InquiryDetailsActivity.class, 5000);
        // Picking a rule returns to the details screen, which asks for confirmation before
        // applying it.
        confirm(details);
        device.waitUntil(() -> text(row(details, 1), R.id.tv_rules).equals("Premium"), 5000);
        assertEquals("Premium", text(row(details, 1), R.id.tv_rules));
    }

    /** The dialog of that class the details screen's fragment shows. */
    private View dialog(InquiryDetailsActivity details, Class<?> dialog) {
        // Dialogs are found by a tag equal to the class's simple name, in the container fragment's
        // child manager.
        FragmentManager fm = details.getSupportFragmentManager().findFragmentById(R.id.fl_container).getChildFragmentManager();
        device.waitUntil(() -> fm.findFragmentByTag(dialog.getSimpleName()) != null, 5000);
        return fm.findFragmentByTag(dialog.getSimpleName()).getView();
    }

    @Test
    public void theFormAndItsGroupAreRenamedByLongPress() {
        InquiryDetailsActivity details = open("Level 1", "0", 101, "1001,1003", 2);
        row(details, 0).findViewById(R.id.tv_child).performLongClick();
        View rename = dialog(details, AlterInquiryFormDialog.class);
        // An empty name is refused with the input hint, and the dialog stays open for the next
        // try.
        type(rename, R.id.et_name, "");
        rename.findViewById(R.id.tv_confirm).performClick();
        assertEquals(details.getString(R.string.input_inquiry_form_name), ShadowToast.getTextOfLatestToast());
        type(rename, R.id.et_name, "Level 1 west");
        device.run(100);
        rename.findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(() -> text(row(details, 0), R.id.tv_child).equals("Level 1 west"), 5000);
        row(details, 0).findViewById(R.id.tv_group).performLongClick();
        rename = dialog(details, AlterInquiryFormGroupDialog.class);
        type(rename, R.id.et_name, "Tower A2");
        rename.findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(() -> text(row(details, 0), R.id.tv_group).equals("Tower A2"), 5000);
        // The reload shows that both names were stored on the server.
        reload(details);
        assertEquals(Arrays.asList("Tower A2", "Level 1 west"), Arrays.asList(text(row(details, 0), R.id.tv_group), text(row(details, 0), R.id.tv_child)));
    }

    @Test
    public void aSubmittedFormIsBeingQuotedAndEachStatusHasItsScreen() {
        InquiryDetailsActivity details = open("Level 1", "0", 101, "1001,1003", 2);
        device.waitUntil(() -> details.findViewById(R.id.tv_submit_inquiry) != null, 5000);
        // Submit asks for confirmation. The container then shows QuotationFragment with a
        // cancel-quote action and an inquiry time holding today's date as yyyy/MM/dd.
        click(details, R.id.tv_submit_inquiry);
        confirm(details);
        device.waitUntil(() -> details.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof QuotationFragment, 5000);
        assertTrue(view(details, R.id.tv_cancel_quote).isShown());
        assertTrue(((TextView) view(details, R.id.tv_inquiry_time)).getText().toString().contains(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        Class<?>[] screens = {QuotedPriceFragment.class, AlreadyPlaceOrderFragment.class, BeOverdueFragment.class, NoInquiryFragment.class};
        // Paired by index with screens: status 2 shows QuotedPriceFragment, 4
        // AlreadyPlaceOrderFragment, 5 BeOverdueFragment and 3 NoInquiryFragment.
        String[] states = {"2", "4", "5", "3"};
        for (int i = 0; i < states.length; i++) {
            server.inquiryForm(PHONE, "Tower A", "Form " + states[i], states[i]);
            long id = server.inquiryProducts(PHONE, "Form " + states[i], 102, "1011", 1);
            // Started directly with the id returned by inquiryProducts, bypassing the Inquiry tab.
            InquiryDetailsActivity.start(details, new SelectInquiryFormBean(id, null, null, "Form " + states[i]));
            InquiryDetailsActivity shown = device.waitFor(InquiryDetailsActivity.class, 5000);
            device.waitUntil(() -> shown.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null, 5000);
            assertEquals(screens[i], shown.getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass());
        }
    }

    @Test
    public void aQuotedFormShowsItsQuotationPictureGoesToCustomerServiceAndAProductOpensItsDetails() {
        InquiryDetailsActivity details = open("Level 1", "2", 101, "1001,1003", 2);
        // The header row of a quoted form shows the group, the form name and the ¥90.00 total.
        assertEquals(Arrays.asList("Tower A", "Level 1", "¥90.00"), Device.texts(row(details, 0)));
        click(details, R.id.tv_check_quotation);
        device.waitFor(PicPreviewActivity.class, 5000);
        device.back();
        // Signs in to the helpdesk before the icon is tapped, so the tap leads into the chat that
        // customerServiceChat drives.
        helpdeskLogin("chat-" + PHONE);
        click(details, R.id.iv_customer_service);
        customerServiceChat();
        device.back();
        // The image of the product in row 2 opens its standard details screen, whose window text
        // must include the product name.
        row(details, 2).findViewById(R.id.iv_img).performClick();
        StandardDetailsActivity product = device.waitFor(StandardDetailsActivity.class, 5000);
        device.waitUntil(() -> Device.texts(product.getWindow().getDecorView()).contains("Spiral round duct 200 mm"), 5000);
    }

    @Test
    public void anEmptyFormOffersToGoAddProductsOnTheCategoryTab() {
        // No products are passed, so the form is empty and its header offers tv_operate.
        InquiryDetailsActivity details = open("Empty", "0");
        device.waitUntil(() -> details.findViewById(R.id.tv_operate) != null && details.findViewById(R.id.tv_operate).isShown(), 5000);
        click(details, R.id.tv_operate);
        MainActivity main = device.waitFor(MainActivity.class, 5000);
        assertTrue(tab(main, CategoryFragment.class).isShown());
        // After the tab switch, the app's selected inquiry form is still the empty form.
        assertEquals("Empty", App.getSelectInquiryForm().getInquiryForm());
    }
}
