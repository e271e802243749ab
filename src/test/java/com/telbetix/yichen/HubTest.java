/*
 * Exercises the Mine tab of the main screen end to end under Robolectric. Each test registers a
 * user on the shared server fixture, launches the app, logs in through LoginActivity and switches
 * to the Mine tab, then drives that tab's views. The hub helpers look views up only inside the
 * MineFragment's view, and opens taps an entry and reads the intent it queued from the shadow
 * application. One test checks the shown user and where every shortcut leads. The other ends the
 * chat session, renames the user on the server and checks that logging in again from the customer
 * service entry refreshes the same MainActivity.
 */
package com.telbetix.yichen;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.chat.utils.ChatUtils;
import com.telbetix.yichen.ui.inquiry.inquiry.inquiry.InquiryFragment;
import com.telbetix.yichen.ui.inquiry.inquirylist.CancelledActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.NoInquiryActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.QuotationActivity;
import com.telbetix.yichen.ui.inquiry.inquirylist.QuotedPriceActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.mine.MineFragment;
import com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions.AccountPermissionsActivity;
import com.telbetix.yichen.ui.mine.address.address.AddressActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicerise.InvoiceRiseActivity;
import com.telbetix.yichen.ui.mine.mybill.MyBillActivity;
import com.telbetix.yichen.ui.mine.mymaterial.MyMaterialActivity;
import com.telbetix.yichen.ui.mine.myproduct.MyProductActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaleorder.AfterSaleOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.alreadyproducedorder.AlreadyProducedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.closedorder.ClosedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.completedorder.CompletedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder.ConfirmedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.OrderCenterActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.settledorder.SettledOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder.StayReceivingGoodsOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.StaySettlementOrderActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.ValuationRuleActivity;
import com.telbetix.yichen.ui.mine.setup.setup.SetUpActivity;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HubTest extends AppTest {
    /**
     * Credentials registered with the server at the start of each test, before hub() logs in with
     * them.
     */
    private static final String PHONE = "13800000001", PASSWORD = "secret1";

    /** A view of the Mine tab (other tabs hold views of the same ids). */
    private static View hub(MainActivity main, int id) {
        // Searches the attached fragments rather than the activity window, so a same-id view
        // belonging to another tab is never returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView().findViewById(id);
        }
        // Fails the test with a plain message when no MineFragment is attached, instead of
        // returning null for a later call to dereference.
        throw new AssertionError("no Mine tab");
    }

    private static String name(MainActivity main) {
        return ((TextView) hub(main, R.id.tv_name)).getText().toString();
    }

    /** Launch, log in through LoginActivity and open the Mine tab. */
    private MainActivity hub() {
        // Set before launch so startup does not take its first-launch path, and logIn can expect
        // LoginActivity next.
        SPManager.setIsFirstLaunch(false);
        device.launch();
        logIn();
        // Waits up to 5000 ms for the MainActivity that the login leads to.
        MainActivity main = device.waitFor(MainActivity.class, 5000);
        click(main, R.id.rb_mine);
        // Lets queued work run so the tab switch settles before callers look up Mine views.
        device.run(0);
        return main;
    }

    private void logIn() {
        // Shared by hub() and the re-login test. It only submits the form, so each caller waits
        // for whatever screen follows.
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
    }

    /** Taps the entry and answers the screen it starts (taken before the device opens it, so Main stays on top). */
    private String opens(MainActivity main, int id) {
        hub(main, id).performClick();
        // getNextStartedActivity consumes the queued intent, so each call sees only the screen its
        // own click started. A null intent becomes "nothing", so an entry that starts nothing
        // fails with a readable mismatch.
        Intent next = shadowOf(device.app).getNextStartedActivity();
        device.run(0);
        return next == null ? "nothing" : next.getComponent().getClassName();
    }

    @Test
    public void hubShowsTheUserAndEveryShortcutOpensItsScreen() {
        // Registers the user first; otherwise hub() would log in with credentials the server does
        // not know.
        server.user(PHONE, PASSWORD);
        MainActivity main = hub();
        assertEquals("User 0001", name(main));
        // Once logged in, the Mine tab hides its login entry.
        assertFalse(hub(main, R.id.tv_login).isShown());
        // Pairs of view id and expected activity class. Both the avatar and the edit link lead to
        // MyMaterialActivity.
        Object[][] shortcuts = {{R.id.iv_set_up, SetUpActivity.class}, {R.id.iv_user, MyMaterialActivity.class},
                {R.id.tv_edit, MyMaterialActivity.class}, {R.id.tv_account_permissions, AccountPermissionsActivity.class},
                {R.id.tv_invoice_rise, InvoiceRiseActivity.class}, {R.id.tv_receiving_address, AddressActivity.class},
                {R.id.tv_my_bill, MyBillActivity.class}, {R.id.tv_my_product, MyProductActivity.class},
                {R.id.tv_valuation_rules, ValuationRuleActivity.class}, {R.id.tv_my_order, OrderCenterActivity.class},
                {R.id.tv_stay_settlement, StaySettlementOrderActivity.class}, {R.id.tv_stay_receiving_goods, StayReceivingGoodsOrderActivity.class},
                {R.id.tv_confirmed, ConfirmedOrderActivity.class}, {R.id.tv_already_produced, AlreadyProducedOrderActivity.class},
                {R.id.tv_completed, CompletedOrderActivity.class}, {R.id.tv_settled, SettledOrderActivity.class},
                {R.id.tv_after_sale, AfterSaleOrderActivity.class}, {R.id.tv_closed, ClosedOrderActivity.class},
                {R.id.tv_no_inquiry, NoInquiryActivity.class}, {R.id.tv_quotation, QuotationActivity.class},
                {R.id.tv_quoted_price, QuotedPriceActivity.class}, {R.id.tv_cancelled, CancelledActivity.class},
                {R.id.tv_my_customer_service, ChatActivity.class}};
        for (Object[] s : shortcuts) {
            // The resource entry name is the failure message, so a mismatch names the entry, for
            // example tv_my_bill, instead of a bare integer id.
            assertEquals(main.getResources().getResourceEntryName((int) s[0]), ((Class<?>) s[1]).getName(), opens(main, (int) s[0]));
        }
        // This click is not intercepted by opens, so customerServiceChat works with the chat
        // screen it starts; back then returns to the main screen.
        hub(main, R.id.tv_my_customer_service).performClick();
        customerServiceChat();
        device.back();
        // My inquiry starts no screen. It switches MainActivity to its Inquiry tab, which is
        // checked through the radio button state and a visible InquiryFragment.
        hub(main, R.id.tv_my_inquiry).performClick();
        device.run(0);
        assertTrue(((RadioButton) view(main, R.id.rb_inquiry)).isChecked());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InquiryFragment && f.isVisible()));
    }

    @Test
    public void hubRefreshesOnANewLogin() {
        // Keeps the user id so the same user can be renamed on the server later.
        long uid = server.user(PHONE, PASSWORD);
        MainActivity main = hub();
        // The helpdesk session ended: the customer service entry asks for a new login.
        ChatUtils.logout();
        device.run(0);
        // The rename happens after the first login, so the new name can only appear through data
        // loaded by the coming login.
        server.rename(uid, "Chen Jing");
        hub(main, R.id.tv_my_customer_service).performClick();
        logIn();
        // The same MainActivity instance must come back rather than a new one, and its Mine tab
        // must show the renamed user.
        assertEquals(main, device.waitFor(MainActivity.class, 5000));
        assertEquals("Chen Jing", name(main));
    }
}
