/*
 * Drives the app's team, delivery-address and invoice-title screens through their views against
 * the test server. Each test first seeds the server with users and teams and logs in through the
 * login screen. It then opens a screen by its start method, taps and types, and checks what is
 * shown. Every wait for a new screen also waits until no progress dialog is showing, so lists have
 * loaded before they are read. Results are read from toasts, view texts, selection states, result
 * intents and EventBus events.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.event.ProjectEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions.AccountPermissionsActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.addmember.AddMemberActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings.AddPermissionSettingsActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.createprojectteam.CreateProjectTeamActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.editpermissionsettings.EditPermissionSettingsActivity;
import com.telbetix.yichen.ui.mine.accountpermissions.projectsettings.ProjectSettingsActivity;
import com.telbetix.yichen.ui.mine.address.addaddress.AddAddressActivity;
import com.telbetix.yichen.ui.mine.address.address.AddressActivity;
import com.telbetix.yichen.ui.mine.address.editaddress.EditAddressActivity;
import com.telbetix.yichen.ui.mine.invoicerise.addinvoiceinfo.AddInvoiceInfoActivity;
import com.telbetix.yichen.ui.mine.invoicerise.editinvoiceinfo.EditInvoiceInfoActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicerise.InvoiceRiseActivity;
import com.telbetix.yichen.ui.mine.invoicerise.selectinvoice.SelectInvoiceActivity;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Project teams and permissions, delivery addresses and invoice titles, each opened by its start(Context). */
public class TeamsTest extends AppTest {
    /**
     * Every seeded user gets the same PASSWORD, so loggedIn can sign in as either phone.
     */
    private static final String ME = "13800000001", OTHER = "13800000002", PASSWORD = "secret1";

    /**
     * The user must already exist on the server with PASSWORD, or the wait for MainActivity fails.
     * Clearing the first-launch flag skips the guide pages, so the launch reaches the login
     * screen. The returned main screen is what the tests pass to each start method as its Context.
     */
    private MainActivity loggedIn(String phone) {
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.tv_login);
        return device.waitFor(MainActivity.class, 5000);
    }

    /**
     * Returns the instance that is on top, so tests can assertSame it against an earlier reference
     * to prove the existing screen came back rather than a new copy.
     */
    private <T extends Activity> T opened(Class<T> cls) {
        T activity = device.waitFor(cls, 5000);
        answered();
        return activity;
    }

    /** A tap, then the app runs on (butterknife takes the next tap only after the main looper ran). */
    private void tap(Activity activity, int id) {
        tap(view(activity, id));
    }

    private void tap(View view) {
        // A tap on a hidden view fails the test instead of firing a click no user could make.
        assertTrue(view.isShown());
        view.performClick();
        // Lets the main looper run what the click queued before the next step.
        device.run(0);
    }

    private void answered() {
        // True at once when no dialog was ever shown; the isShowing check means a dismissed
        // progress dialog still in the shown list counts as finished.
        device.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        }, 5000);
    }

    /**
     * The dialog is looked up by its fragment tag; a wrong tag yields null and the cast chain
     * throws. Waiting afterwards covers the request the confirm starts.
     */
    private void confirm(Activity activity, String dialog) {
        tap(((DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(dialog))
                .getView().findViewById(R.id.tv_confirm));
        answered();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = view(activity, R.id.recycler_view);
        // Only rows that are laid out have a view holder, so a position off screen gives null and
        // this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(Activity activity) {
        // Used where a test needs every text on the screen, mostly to check that one is absent.
        return Device.texts(activity.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static String toast() {
        // Only the latest toast is kept, so each check reads it straight after the tap that should
        // raise it.
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- project teams

    private AccountPermissionsActivity teams(String phone) {
        // The main screen returned by loggedIn is the Context that opens the team list.
        AccountPermissionsActivity.start(loggedIn(phone));
        return opened(AccountPermissionsActivity.class);
    }

    @Test
    public void createdTeamIsListedWithItsMakerAsHighMember() {
        server.user(ME, PASSWORD);
        AccountPermissionsActivity teams = teams(ME);
        // With only the user seeded, the list shows its empty text.
        assertShows(teams, "Project teams: nothing yet");
        tap(teams, R.id.iv_add);
        CreateProjectTeamActivity create = opened(CreateProjectTeamActivity.class);
        // With no name typed, confirming is refused with a toast and the create screen stays open.
        tap(create, R.id.tv_confirm);
        assertEquals("Please enter the project team name", toast());
        type(create, R.id.et_name, "Duct job A");
        tap(create, R.id.tv_confirm);
        // Creating returns to the same list instance, which now shows the team with its maker as
        // project manager.
        assertSame(teams, opened(AccountPermissionsActivity.class));
        assertShows(teams, "Duct job A", "Team settings", "User 0001", ME, "Project manager");
    }

    /**
     * Public and static, with an annotated public method, so EventBus can find and call the
     * subscriber; it records every ProjectEvent posted while registered.
     */
    public static class ProjectEvents {
        final List<ProjectEvent> seen = new ArrayList<>();

        @Subscriber
        public void on(ProjectEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void teamIsRenamedThenDissolved() {
        // The first user passed to team holds the high permission;
        // memberWithoutHighPermissionOnlyViews relies on this by passing ME second.
        server.team("Duct job A", server.user(ME, PASSWORD));
        ProjectEvents events = new ProjectEvents();
        EventBus.getDefault().register(events);
        AccountPermissionsActivity teams = teams(ME);
        // Row 0 is the team's own row, holding its settings icon; member rows follow from position
        // 1.
        tap(row(teams, 0).findViewById(R.id.iv_set_up));
        ProjectSettingsActivity settings = opened(ProjectSettingsActivity.class);
        assertEquals("Duct job A", text(settings, R.id.et_product_name));
        type(settings, R.id.et_product_name, "Duct job B");
        tap(settings, R.id.tv_save_change);
        confirm(settings, "ConfirmDialog");
        opened(AccountPermissionsActivity.class);
        // The renamed team is shown in the same list once the settings screen has closed.
        assertEquals("Duct job B", ((TextView) row(teams, 0).findViewById(R.id.tv_group)).getText().toString());

        tap(row(teams, 0).findViewById(R.id.iv_set_up));
        settings = opened(ProjectSettingsActivity.class);
        tap(settings, R.id.tv_dissolution_project);
        confirm(settings, "ConfirmDialog");
        opened(AccountPermissionsActivity.class);
        // Unregistering before the asserts keeps the bus from holding the collector when an
        // assertion fails.
        EventBus.getDefault().unregister(events);
        assertEquals(0, ((RecyclerView) view(teams, R.id.recycler_view)).getAdapter().getItemCount());
        assertShows(teams, "Project teams: nothing yet");
        // Rename and dissolve together post exactly one ProjectEvent.
        assertEquals(1, events.seen.size());
    }

    @Test
    public void memberIsInvitedByPhoneWithOnePermission() {
        server.team("Duct job A", server.user(ME, PASSWORD));
        server.user(OTHER, PASSWORD);
        AccountPermissionsActivity teams = teams(ME);
        tap(row(teams, 0).findViewById(R.id.iv_set_up));
        tap(opened(ProjectSettingsActivity.class), R.id.tv_add_member);
        AddMemberActivity add = opened(AddMemberActivity.class);
        // A well-formed phone with no account behind it.
        type(add, R.id.et_phone, "13999999999");
        tap(add, R.id.tv_confirm);
        // The add screen stays open, so the lookup request is waited for here before the toast is
        // read.
        answered();
        assertEquals("No user is registered with this phone number", toast());
        type(add, R.id.et_phone, OTHER);
        tap(add, R.id.tv_confirm);
        AddPermissionSettingsActivity permission = opened(AddPermissionSettingsActivity.class);
        // The permission screen opens for the user found by phone.
        assertEquals("User 0002", text(permission, R.id.tv_name));
        tap(permission, R.id.tv_save);
        assertEquals("Please select permissions", toast());
        // Row 1 selects one permission, the least a save accepts.
        tap(row(permission, 1));
        tap(permission, R.id.tv_save);

        // The one team list comes back to the top, with the screens above it gone.
        assertSame(teams, opened(AccountPermissionsActivity.class));
        assertShows(teams, "User 0001", "User 0002", OTHER);
        // Going back from the team list lands on the main screen, which shows that the settings,
        // add and permission screens were closed.
        device.back();
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void highMemberChangesAPermissionRemovesAMemberAndLeaves() {
        // Rows are then 0 the team, 1 ME as high member and 2 OTHER.
        server.team("Duct job A", server.user(ME, PASSWORD), server.user(OTHER, PASSWORD));
        AccountPermissionsActivity teams = teams(ME);
        tap(row(teams, 2));
        EditPermissionSettingsActivity edit = opened(EditPermissionSettingsActivity.class);
        // Leaving the team is offered only on one's own row.
        assertFalse(view(edit, R.id.tv_exit_team).isShown());
        // OTHER starts with the permission in row 1 selected.
        assertTrue(row(edit, 1).findViewById(R.id.tv_permission).isSelected());
        tap(row(edit, 0));
        tap(edit, R.id.tv_save);
        opened(AccountPermissionsActivity.class);
        // After the change, OTHER's name row carries a right-hand drawable, index 2 in left, top,
        // right, bottom order.
        assertNotNull(((TextView) row(teams, 2).findViewById(R.id.tv_user_name)).getCompoundDrawables()[2]);

        tap(row(teams, 2));
        edit = opened(EditPermissionSettingsActivity.class);
        // Reopening shows the permission saved in row 0 as selected.
        assertTrue(row(edit, 0).findViewById(R.id.tv_permission).isSelected());
        tap(edit, R.id.tv_remove_member);
        confirm(edit, "ConfirmDialog");
        opened(AccountPermissionsActivity.class);
        assertFalse(texts(teams).contains("User 0002"));

        tap(row(teams, 1));
        edit = opened(EditPermissionSettingsActivity.class);
        // On their own row, a high member can leave but is not offered removal.
        assertFalse(view(edit, R.id.tv_remove_member).isShown());
        tap(edit, R.id.tv_exit_team);
        confirm(edit, "ConfirmDialog");
        assertSame(teams, opened(AccountPermissionsActivity.class));
        // Once the only other member is removed and ME leaves, the list is back to its empty text.
        assertShows(teams, "Project teams: nothing yet");
    }

    @Test
    public void memberWithoutHighPermissionOnlyViews() {
        // OTHER is passed first, so OTHER holds the high permission and ME is a plain member.
        long boss = server.user(OTHER, PASSWORD);
        server.team("Duct job A", boss, server.user(ME, PASSWORD));
        AccountPermissionsActivity teams = teams(ME);
        // A plain member is not offered the team settings.
        assertFalse(texts(teams).contains("Team settings"));
        tap(row(teams, 1));
        EditPermissionSettingsActivity edit = opened(EditPermissionSettingsActivity.class);
        // A plain member gets no save, remove or leave action.
        for (int id : new int[]{R.id.tv_save, R.id.tv_remove_member, R.id.tv_exit_team}) assertFalse(view(edit, id).isShown());
        row(edit, 1).performClick();
        // Clicking a permission row leaves it unselected for a plain member.
        assertFalse(row(edit, 1).findViewById(R.id.tv_permission).isSelected());
    }

    // ---- delivery addresses

    private AddressActivity addresses() {
        server.user(ME, PASSWORD);
        AddressActivity.start(loggedIn(ME));
        return opened(AddressActivity.class);
    }

    /**
     * Collects shown WheelViews depth first, in child order; the tests take indexes 0, 1 and 2 as
     * the picker's three region wheels.
     */
    private static List<WheelView> wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView && view.isShown()) out.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The region picker, once the three region lists are in. */
    private Dialog picker() {
        // The region lists load behind progress dialogs, so the latest dialog is taken as the
        // picker only after it stops being one and every request has finished.
        device.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 5000);
        answered();
        return ShadowDialog.getLatestDialog();
    }

    /** The user taps the row steps below the middle of a wheel; the wheel settles there. */
    private void roll(WheelView wheel, int steps) {
        // Treats the wheel as five rows tall. For a wheel 500 px high with steps 1: 500/2 +
        // 1*500/5 = 350, one row below the middle at 250.
        float y = wheel.getHeight() / 2f + steps * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        // Gives the wheel time to settle; the wait after it covers region lists reloaded by the
        // change.
        device.run(400);
        answered();
    }

    private void address(AddressActivity list, String consignee, boolean isDefault) {
        tap(list, R.id.tv_add_address);
        AddAddressActivity add = opened(AddAddressActivity.class);
        type(add, R.id.et_consignee, consignee);
        type(add, R.id.et_telephone, "13911112222");
        tap(add, R.id.tv_select_address);
        // Confirms whatever region the picker opened on.
        tap(picker().findViewById(R.id.tv_ocnfirm));
        type(add, R.id.et_detailed_address, "12 Keyuan Road");
        ((Checkable) view(add, R.id.cb_set_up_default)).setChecked(isDefault);
        tap(add, R.id.tv_save);
        opened(AddressActivity.class);
    }

    @Test
    public void addressNeedsConsigneeAndPhoneAndTakesThePickedRegion() {
        AddressActivity list = addresses();
        assertShows(list, "Delivery address: nothing yet");
        tap(list, R.id.tv_add_address);
        AddAddressActivity add = opened(AddAddressActivity.class);
        tap(add, R.id.tv_save);
        // The consignee is checked first, then the phone number.
        assertEquals("Please enter the consignee", toast());
        type(add, R.id.et_consignee, "Chen Jing");
        tap(add, R.id.tv_save);
        assertEquals("Please enter the contact phone number", toast());
        type(add, R.id.et_telephone, "13911112222");
        tap(add, R.id.tv_select_address);
        Dialog picker = picker();
        assertEquals(Arrays.asList("Confirm", "Cancel"), Arrays.asList(((TextView) picker.findViewById(R.id.tv_ocnfirm)).getText().toString(), ((TextView) picker.findViewById(R.id.tv_close)).getText().toString()));
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // Moving the second wheel one row changes the city and resets the third wheel to its first
        // district.
        roll(wheels.get(1), 1);
        assertEquals(0, wheels.get(2).getCurrentItem());
        tap(picker.findViewById(R.id.tv_ocnfirm));
        // The picked names are joined with no separator.
        assertEquals("GuangdongShenzhenNanshan", text(add, R.id.tv_select_address));
        type(add, R.id.et_detailed_address, "12 Keyuan Road");
        ((Checkable) view(add, R.id.cb_set_up_default)).setChecked(true);
        tap(add, R.id.tv_save);
        opened(AddressActivity.class);
        // A default address is prefixed with [Default], and the region and detail are joined by a
        // tab.
        assertShows(list, "Chen Jing", "13911112222", "[Default] GuangdongShenzhenNanshan\t12 Keyuan Road");
    }

    @Test
    public void provinceWithoutCitiesRollsTheWheelsBack() {
        AddressActivity list = addresses();
        tap(list, R.id.tv_add_address);
        AddAddressActivity add = opened(AddAddressActivity.class);
        tap(add, R.id.tv_select_address);
        Dialog picker = picker();
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // The first roll moves to province 1; the second reaches a province with no cities, which
        // raises a toast and sends the wheel back to 1.
        roll(wheels.get(0), 1);
        roll(wheels.get(0), 1);
        assertEquals("City: nothing yet", toast());
        assertEquals(1, wheels.get(0).getCurrentItem());
        tap(picker.findViewById(R.id.tv_ocnfirm));
        // The confirmed region is that of province 1, not the empty one.
        assertEquals("ZhejiangHangzhouXihu", text(add, R.id.tv_select_address));
    }

    @Test
    public void addressesAreEditedPickedAndDeletedWithOneDefault() {
        AddressActivity list = addresses();
        address(list, "Chen Jing", true);
        address(list, "Wei Lan", false);
        tap(row(list, 1).findViewById(R.id.tv_edit_address));
        EditAddressActivity edit = opened(EditAddressActivity.class);
        assertEquals("Wei Lan", text(edit, R.id.et_consignee));
        // The id travels in the edit screen's intent extra "obj"; it is later passed as the
        // current address when picking.
        Long weiLan = edit.getIntent().<AddressBean>getParcelableExtra("obj").getId();
        type(edit, R.id.et_consignee, "Wei Lan Jr");
        ((Checkable) view(edit, R.id.cb_set_up_default)).setChecked(true);
        tap(edit, R.id.tv_save);
        opened(AddressActivity.class);
        List<String> shown = texts(list);
        // One row shows the region without the prefix and one with it, so only one default remains
        // after Wei Lan Jr took it over.
        assertTrue(shown.containsAll(Arrays.asList("GuangdongGuangzhouTianhe\t12 Keyuan Road", "[Default] GuangdongGuangzhouTianhe\t12 Keyuan Road", "Wei Lan Jr")));

        // Picking for an order: the current one is checked, a tap hands the row back.
        AddressActivity.start(list, 9, weiLan, true);
        AddressActivity pick = opened(AddressActivity.class);
        // The address passed as current, Wei Lan Jr in row 1, is shown checked.
        assertTrue(row(pick, 1).findViewById(R.id.iv_check).isSelected());
        tap(row(pick, 0));
        // A tap sets the activity result to the tapped row's address, here Chen Jing from row 0.
        assertEquals("Chen Jing", shadowOf(pick).getResultIntent().<AddressBean>getParcelableExtra("obj").getConsignee());

        tap(row(list, 0).findViewById(R.id.tv_edit_address));
        edit = opened(EditAddressActivity.class);
        tap(edit, R.id.tv_delete_address);
        confirm(edit, "ConfirmDialog");
        opened(AddressActivity.class);
        // Only one address is left after the delete.
        assertEquals(1, ((RecyclerView) view(list, R.id.recycler_view)).getAdapter().getItemCount());
        assertFalse(texts(list).contains("Chen Jing"));
    }

    // ---- invoice titles

    private InvoiceRiseActivity invoices() {
        server.user(ME, PASSWORD);
        InvoiceRiseActivity.start(loggedIn(ME));
        return opened(InvoiceRiseActivity.class);
    }

    /**
     * Waits for the type list to load, then sets the wheel directly rather than rolling it.
     */
    private void chooseType(Activity form, int item) {
        tap(form, R.id.tv_type);
        answered();
        View types = ((DialogFragment) ((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag("DictTypeDialog")).getView();
        ((WheelView) types.findViewById(R.id.wv_type)).setCurrentItem(item);
        tap(types.findViewById(R.id.tv_ocnfirm));
    }

    private void invoice(InvoiceRiseActivity list, String name, boolean isDefault) {
        tap(list, R.id.tv_add_invoice);
        AddInvoiceInfoActivity add = opened(AddInvoiceInfoActivity.class);
        type(add, R.id.et_name, name);
        type(add, R.id.et_tax_number, "91440101MA5C0001");
        // Item 0 is the type the edit screen later shows as General VAT invoice.
        chooseType(add, 0);
        ((Checkable) view(add, R.id.cb_set_up_default)).setChecked(isDefault);
        tap(add, R.id.tv_save);
        opened(InvoiceRiseActivity.class);
    }

    @Test
    public void invoiceTitleNeedsNameTaxNumberAndTypeAndIsViewed() {
        InvoiceRiseActivity list = invoices();
        assertEquals("Invoice title", text(list, R.id.tv_title));
        assertShows(list, "Invoice title: nothing yet");
        tap(list, R.id.tv_add_invoice);
        AddInvoiceInfoActivity add = opened(AddInvoiceInfoActivity.class);
        assertFalse(view(add, R.id.tv_delete).isShown());
        tap(add, R.id.tv_save);
        // The company name is checked first; with name and tax number filled, the missing type is
        // what is reported next.
        assertEquals("Please enter the company name", toast());
        type(add, R.id.et_name, "Wei Ducts Ltd");
        type(add, R.id.et_tax_number, "91440101MA5C0001");
        tap(add, R.id.tv_save);
        assertEquals("Please select the invoice type", toast());
        chooseType(add, 1);
        // Item 1 of the type wheel shows as Special VAT invoice.
        assertEquals("Special VAT invoice", text(add, R.id.tv_type));
        type(add, R.id.et_bank_account, "ICBC 6222 0000 1111");
        ((Checkable) view(add, R.id.cb_set_up_default)).setChecked(true);
        tap(add, R.id.tv_save);
        opened(InvoiceRiseActivity.class);
        // A default title is prefixed with [Default], as addresses are.
        assertShows(list, "[Default] Wei Ducts Ltd", "Special VAT invoice", "91440101MA5C0001");

        tap(row(list, 0));
        InvoiceDetailsActivity details = opened(InvoiceDetailsActivity.class);
        assertEquals("ICBC 6222 0000 1111", text(details, R.id.tv_bank_account));
        // The id comes from the details screen's intent extra "obj" and is reused to open the
        // title by id.
        Long id = details.getIntent().<InvoiceBean>getParcelableExtra("obj").getId();
        device.back();

        // Order screens show a title by its id.
        InvoiceDetailsActivity.start(list, id);
        details = opened(InvoiceDetailsActivity.class);
        assertEquals("Wei Ducts Ltd", text(details, R.id.tv_name));
        assertEquals("91440101MA5C0001", text(details, R.id.tv_tax_number));
        device.back();
        // An id 100 past a saved one matches no title, so the screen shows its not-found text.
        InvoiceDetailsActivity.start(list, id + 100);
        assertTrue(texts(opened(InvoiceDetailsActivity.class)).contains("Invoice title: not found"));
    }

    @Test
    public void invoiceTitlesAreEditedPickedAndDeletedWithOneDefault() {
        InvoiceRiseActivity list = invoices();
        invoice(list, "Wei Ducts Ltd", true);
        invoice(list, "Chen Steel Co", false);
        tap(row(list, 1).findViewById(R.id.tv_edit));
        EditInvoiceInfoActivity edit = opened(EditInvoiceInfoActivity.class);
        assertEquals("General VAT invoice", text(edit, R.id.tv_type));
        type(edit, R.id.et_name, "Chen Steel Group");
        ((Checkable) view(edit, R.id.cb_set_up_default)).setChecked(true);
        tap(edit, R.id.tv_save);
        opened(InvoiceRiseActivity.class);
        // Marking the second title default removes the prefix from the first.
        assertShows(list, "Wei Ducts Ltd", "[Default] Chen Steel Group");

        SelectInvoiceActivity.start(list, 9);
        SelectInvoiceActivity pick = opened(SelectInvoiceActivity.class);
        // The picking screen shows its selection hint.
        assertTrue(view(pick, R.id.tv_select_hint).isShown());
        tap(row(pick, 0));
        // A tap sets the activity result to the tapped row's title, here Wei Ducts Ltd from row 0.
        assertEquals("Wei Ducts Ltd", shadowOf(pick).getResultIntent().<InvoiceBean>getParcelableExtra("obj").getBusinessName());

        tap(row(list, 0).findViewById(R.id.tv_edit));
        edit = opened(EditInvoiceInfoActivity.class);
        tap(edit, R.id.tv_delete);
        confirm(edit, "ConfirmDialog");
        opened(InvoiceRiseActivity.class);
        // After the delete, only Chen Steel Group remains.
        assertEquals(1, ((RecyclerView) view(list, R.id.recycler_view)).getAdapter().getItemCount());
        assertFalse(texts(list).contains("Wei Ducts Ltd"));
    }
}
