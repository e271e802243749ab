/*
 * Exercises the valuation rule screens against the test server. Each test seeds rules as name and
 * type pairs, signs in through the login screen and opens the rule list. Helpers then find list
 * rows by their text, dialogs by fragment tag, and pickers as whatever screen replaces the setup
 * on top. fillIn brings the add-setup screen to a complete state, reading the toast each early
 * save raises, and leaves saving to the caller. Every tap runs the device's pending work so the
 * next lookup sees its effects.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.addvaluationrulesetup.AddValuationRuleSetupActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.editvaluationrulesetup.EditValuationRuleSetupActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.ValuationRuleActivity;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;

import host.Device;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTest {
    /**
     * Used both to create the server user and to type into the login form.
     */
    private static final String PHONE = "13800000002", PASSWORD = "secret2";
    /**
     * Set by loggedIn; tests that start screens from Main must sign in first.
     */
    private MainActivity main;

    /** Stands in for the inquiry form that picks a rule (NoInquiryFragment): keeps the result. */
    public static class Caller extends Fragment {
        /**
         * Null when the picker finished without RESULT_OK; otherwise the returned intent holding
         * the chosen rule.
         */
        Intent result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = resultCode == Activity.RESULT_OK ? data : null;
        }
    }

    /** Logs in through LoginActivity as a user with the given rules (name, type, ...). */
    private void loggedIn(String... namesAndTypes) {
        long uid = server.user(PHONE, PASSWORD);
        // Arguments go in pairs, so an odd count ends in an index error. Type 0 rules list under
        // Air duct rules and type 1 under Pipe rules, as the expected texts show.
        for (int i = 0; i < namesAndTypes.length; i += 2) server.rule(uid, namesAndTypes[i], namesAndTypes[i + 1]);
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        tap(view(login, R.id.tv_login));
        main = device.waitFor(MainActivity.class, 5000);
    }

    /** The rules screen as the Mine tab opens it. */
    private ValuationRuleActivity rules(String... namesAndTypes) {
        loggedIn(namesAndTypes);
        ValuationRuleActivity.start(main);
        // Waiting for the group header means the rule list has loaded before the caller reads it.
        return shows(device.waitFor(ValuationRuleActivity.class, 2000), "Air duct rules");
    }

    /** Waits until the screen shows the text (requests answered). */
    private <T extends Activity> T shows(T screen, String text) {
        assertShows(screen, text);
        return screen;
    }

    private void tap(View view) {
        view.performClick();
        // Running the device at once lets clicks that post work, such as starting a screen or
        // showing a dialog, take effect before the next lookup.
        device.run(0);
    }

    private static List<String> texts(Activity screen) {
        return Device.texts(screen.getWindow().getDecorView());
    }

    /** The row of a list whose text view textId shows text (waiting for it). */
    private View row(Activity screen, int textId, String text) {
        RecyclerView list = view(screen, R.id.recycler_view);
        // A one-element array lets the lambda report the row. If several rows match, the last
        // child scanned wins, and only rows the list has laid out are searched.
        View[] found = new View[1];
        device.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && text.equals(t.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, 3000);
        // The error lists the list's texts to show what was there instead.
        if (found[0] == null) throw new AssertionError("no row " + text + " in " + Device.texts(list));
        return found[0];
    }

    private View rule(Activity screen, String name) {
        return row(screen, R.id.tv_name, name);
    }

    private static View dialog(Activity screen, String name) {
        // Assumes the dialog is shown under that tag; otherwise the cast or the view lookup
        // throws.
        return ((DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag(name)).getView();
    }

    /** Types a name into the add, rename or copy dialog and confirms; a name is then waited for on the list. */
    private void name(Activity screen, String dialog, String name) {
        View view = dialog(screen, dialog);
        ((TextView) view.findViewById(R.id.et_name)).setText(name);
        tap(view.findViewById(R.id.tv_confirm));
        // The dialog rejects an empty name, as the toast checks show, so there is no row to wait
        // for.
        if (!name.isEmpty()) rule(screen, name);
    }

    private void delete(Activity screen, String... names) {
        tap(dialog(screen, "ConfirmDialog").findViewById(R.id.tv_confirm));
        // Waiting on the first name covers the reload; the others are then checked at once.
        device.waitUntil(() -> !texts(screen).contains(names[0]), 3000);
        for (String name : names) assertFalse(texts(screen).contains(name));
    }

    /** Taps a choice on the setup screen, then the value in the picker it opens. */
    private void pick(Activity setup, View choice, String value) {
        tap(choice);
        // Whatever screen replaces the setup on top is taken as the picker.
        Activity picker = device.waitUntil(() -> device.top() != setup, 2000);
        tap(row(picker, R.id.tv_value, value));
        // The picker closes after the choice, returning to a setup screen of the same class.
        device.waitFor(setup.getClass(), 2000);
    }

    private String toastAfterSave(Activity setup) {
        tap(view(setup, R.id.tv_save));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills in the setup of a rule without one: the least a complete setup needs, with a fixed interface type. */
    private AddValuationRuleSetupActivity fillIn(ValuationRuleActivity rules, String name) {
        tap(rule(rules, name));
        AddValuationRuleSetupActivity setup = device.waitFor(AddValuationRuleSetupActivity.class, 2000);
        // Saves before each missing choice show the order the screen checks: steel mill, then
        // material, then plate thickness grade once material, delivery form, panel and plate width
        // are set.
        assertEquals("Please select: Steel mill", toastAfterSave(setup));
        pick(setup, view(setup, R.id.tv_steel_mill), "Baosteel");
        assertEquals("Please select: Material requirements", toastAfterSave(setup));
        pick(setup, view(setup, R.id.tv_material), "Cold-rolled sheet");
        pick(setup, view(setup, R.id.tv_delivery_form), "Semi-finished");
        pick(setup, view(setup, R.id.tv_panel), "Flat");
        pick(setup, view(setup, R.id.tv_plate_width), "1000 mm");
        assertEquals("Please select: Plate thickness grade", toastAfterSave(setup));
        // Opens the foundation section before its plate thickness grade is picked.
        tap(view(setup, R.id.tv_foundation_setup));
        pick(setup, view(setup, R.id.tv_plate_thickness_grade), "Thickened");
        // The material's default plate thicknesses by size.
        assertEquals(Arrays.asList("0", "1000", "0.75 mm", "1000", "2000", "1.0 mm", "Delete"), Device.texts(view(setup, R.id.rv_foundation_setup)));
        tap(view(setup, R.id.tv_interface_setup));
        // Choosing a fixed interface makes the interface type required, and the chosen type then
        // needs a processing technology.
        tap(view(setup, R.id.rb_fixed_interface));
        assertEquals("Please select: Interface type", toastAfterSave(setup));
        pick(setup, view(setup, R.id.tv_fixed_interface_value), "Common flange");
        assertEquals("Please select: Common flange processing technology", toastAfterSave(setup));
        tap(view(setup, R.id.tv_process_setup));
        // The process list's first row belongs to the chosen interface type; tapping it opens the
        // technology choices.
        tap(rowIn(setup, R.id.rv_process_setup, 0));
        Activity technologies = device.waitUntil(() -> device.top() != setup, 2000);
        tap(row(technologies, R.id.tv_value, "Hand-made"));
        // The setup is left unsaved; callers tap save themselves.
        device.waitFor(AddValuationRuleSetupActivity.class, 2000);
        return setup;
    }

    private static View rowIn(Activity screen, int listId, int index) {
        // Returns null if the list has not laid out a child at that position.
        return ((RecyclerView) view(screen, listId)).getChildAt(index);
    }

    @Test
    public void rulesAreSetDefaultAndDeletedOneOrSeveral() {
        ValuationRuleActivity rules = rules("Office", "0", "Hall", "0", "Store", "0", "Pipes", "1");
        // Each rule row shows its name with Copy and Delete, and each group header shows its +
        // button.
        assertEquals(Arrays.asList("Valuation rules", "Edit", "Air duct rules", "+", "Office", "Copy", "Delete", "Hall", "Copy", "Delete",
                "Store", "Copy", "Delete", "Pipe rules", "+", "Pipes", "Copy", "Delete"), texts(rules));

        tap(view(rules, R.id.tv_operate));
        tap(view(rules, R.id.sl_bottom).findViewById(R.id.tv_delete));
        // In edit mode, Delete with no rule selected only raises this toast.
        assertEquals("Please select a valuation rule", ShadowToast.getTextOfLatestToast());
        tap(rule(rules, "Hall"));
        tap(view(rules, R.id.tv_set_up_default));
        shows(rules, "[Default] ");
        // The second tap on Hall deselects it, and Office and Store become selected. With two
        // rules selected the set-default button is hidden, and only those two are deleted.
        tap(rule(rules, "Hall"));
        tap(rule(rules, "Office"));
        tap(rule(rules, "Store"));
        assertEquals(View.GONE, view(rules, R.id.tv_set_up_default).getVisibility());
        tap(view(rules, R.id.sl_bottom).findViewById(R.id.tv_delete));
        delete(rules, "Office", "Store");
        tap(view(rules, R.id.tv_operate));
        // A row's own Delete removes just that rule after the same confirm dialog.
        tap(rule(rules, "Pipes").findViewById(R.id.tv_delete));
        delete(rules, "Pipes");
        assertEquals("Valuation rule deleted", ShadowToast.getTextOfLatestToast());

        device.back();
        // Reopening reloads from the server: Hall keeps its default mark, and the empty pipe group
        // shows only its header.
        ValuationRuleActivity.start(main);
        rules = shows(device.waitFor(ValuationRuleActivity.class, 2000), "Air duct rules");
        assertEquals(Arrays.asList("Valuation rules", "Edit", "Air duct rules", "+", "Hall", "[Default] ", "Copy", "Delete",
                "Pipe rules", "+"), texts(rules));
    }

    @Test
    public void rulesAreAddedRenamedAndCopiedButNeverUnnamed() {
        ValuationRuleActivity rules = rules("Office", "0", "Pipes", "1");
        tap(row(rules, R.id.tv_group, "Pipe rules").findViewById(R.id.iv_add));
        // The new rule goes into the group whose + was tapped, here Pipe rules.
        name(rules, "AddValuationRuleDialog", "");
        assertEquals("Please name the valuation rule", ShadowToast.getTextOfLatestToast());
        name(rules, "AddValuationRuleDialog", "Risers");
        tap(rule(rules, "Office").findViewById(R.id.tv_copy));
        name(rules, "CopyValuationRuleDialog", "");
        assertEquals("Please name the valuation rule", ShadowToast.getTextOfLatestToast());
        name(rules, "CopyValuationRuleDialog", "Office 2");
        // A long click on the name opens the rename dialog; running the device lets it show.
        rule(rules, "Office").findViewById(R.id.tv_name).performLongClick();
        device.run(0);
        name(rules, "AlterValuationRuleDialog", "");
        name(rules, "AlterValuationRuleDialog", "Head office");
        // The renamed rule keeps Office's place and its copy follows it; the added Risers ends the
        // pipe group.
        List<String> shown = Arrays.asList("Valuation rules", "Edit", "Air duct rules", "+", "Head office", "Copy", "Delete",
                "Office 2", "Copy", "Delete", "Pipe rules", "+", "Pipes", "Copy", "Delete", "Risers", "Copy", "Delete");
        assertEquals(shown, texts(rules));

        device.back();
        ValuationRuleActivity.start(main);
        // Waiting for Risers confirms the reopened list has loaded before it is compared.
        assertEquals(shown, texts(shows(device.waitFor(ValuationRuleActivity.class, 2000), "Risers")));
    }

    @Test
    public void pricingSetupIsSavedOnlyWhenComplete() {
        ValuationRuleActivity rules = rules("Office", "0", "Hall", "0");
        AddValuationRuleSetupActivity setup = fillIn(rules, "Hall");
        tap(view(setup, R.id.tv_save));
        device.waitFor(ValuationRuleActivity.class, 2000);

        // Saved: the rule now opens its setup for editing, with what was filled in.
        tap(rule(rules, "Hall"));
        EditValuationRuleSetupActivity edit = shows(device.waitFor(EditValuationRuleSetupActivity.class, 2000), "Baosteel");
        // Each value view is checked against the choice fillIn made, in the order of the values
        // array.
        int[] ids = {R.id.tv_material_value, R.id.tv_delivery_form_value, R.id.tv_panel_value, R.id.tv_plate_width_value,
                R.id.tv_plate_thickness_grade_value, R.id.tv_fixed_interface_value};
        String[] values = {"Cold-rolled sheet", "Semi-finished", "Flat", "1000 mm", "Thickened", "Common flange"};
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], ((TextView) view(edit, ids[i])).getText().toString());
        // Both sections are opened so their lists are laid out before their texts are read.
        tap(view(edit, R.id.tv_foundation_setup));
        tap(view(edit, R.id.tv_process_setup));
        assertEquals(Arrays.asList("0", "1000", "0.75 mm", "1000", "2000", "1.0 mm", "Delete"), Device.texts(view(edit, R.id.rv_foundation_setup)));
        assertEquals(Arrays.asList("Common flange processing technology", "Hand-made"), Device.texts(view(edit, R.id.rv_process_setup)));
        device.back();
        // Office was never set up, so it still opens the add screen.
        tap(rule(rules, "Office"));
        device.waitFor(AddValuationRuleSetupActivity.class, 2000);
    }

    @Test
    public void pricingSetupIsEditedAndShared() {
        ValuationRuleActivity rules = rules("Hall", "0");
        AddValuationRuleSetupActivity setup = fillIn(rules, "Hall");
        tap(view(setup, R.id.tv_save));
        device.waitFor(ValuationRuleActivity.class, 2000);

        tap(rule(rules, "Hall"));
        EditValuationRuleSetupActivity edit = shows(device.waitFor(EditValuationRuleSetupActivity.class, 2000), "Baosteel");
        // Only the steel mill changes; the reopen below checks that the saved material stayed.
        pick(edit, view(edit, R.id.tv_steel_mill), "Ansteel");
        tap(view(edit, R.id.tv_save));
        device.waitFor(ValuationRuleActivity.class, 2000);
        assertEquals("Changed successfully", ShadowToast.getTextOfLatestToast());

        tap(rule(rules, "Hall"));
        EditValuationRuleSetupActivity again = shows(device.waitFor(EditValuationRuleSetupActivity.class, 2000), "Ansteel");
        assertEquals("Cold-rolled sheet", ((TextView) view(again, R.id.tv_material_value)).getText().toString());
        tap(view(again, R.id.tv_share));
        // The share dialog appears only after the tap's work has run, so the wait polls for its
        // tag.
        device.waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null, 3000);
        tap(dialog(again, "ShareDialog").findViewById(R.id.tv_link));
        // Copy link puts a share address on the test server's host into the clipboard.
        assertTrue(ClipboardUtil.getText(again).startsWith(server.url() + "/share/"));
    }

    /** Another fixed interface type replaces the process row; the first type's row comes back with its technology. */
    @Test
    public void aNewFixedInterfaceTypeReplacesTheProcessRow() {
        AddValuationRuleSetupActivity setup = fillIn(rules("Hall", "0"), "Hall");
        pick(setup, view(setup, R.id.tv_fixed_interface_value), "German flange");
        assertEquals(Arrays.asList("German flange processing technology"), Device.texts(view(setup, R.id.rv_process_setup)));
        pick(setup, view(setup, R.id.tv_fixed_interface_value), "Common flange");
        assertEquals(Arrays.asList("Common flange processing technology", "Hand-made"), Device.texts(view(setup, R.id.rv_process_setup)));
    }

    /** A setup made elsewhere with a reinforcement type but no model still opens for editing. */
    @Test
    public void aSetupWhoseReinforcementTypeHasNoModelOpens() {
        ValuationRuleActivity rules = rules("Hall", "0");
        AddValuationRuleSetupActivity setup = fillIn(rules, "Hall");
        tap(view(setup, R.id.tv_save));
        device.waitFor(ValuationRuleActivity.class, 2000);
        // The add screen's id extra is the rule's id, used to write setup choices straight to the
        // server.
        long rule = setup.getIntent().getLongExtra("id", -1);
        server.setupChoice(UserUtil.getUserId(), rule, "duct_finished_reinforce_yes_no", "0");
        // The reinforcement type is written with no model choice at all.
        server.setupChoice(UserUtil.getUserId(), rule, "duct_finished_reinforce_type", "1");
        tap(rule(rules, "Hall"));
        EditValuationRuleSetupActivity edit = shows(device.waitFor(EditValuationRuleSetupActivity.class, 2000), "Baosteel");
        assertEquals("Angle iron", ((TextView) view(edit, R.id.tv_reinforcement_type_value)).getText().toString());
        // The edit screen still opens: the type is named and the model is shown blank.
        assertEquals("", ((TextView) view(edit, R.id.tv_reinforcement_model_value)).getText().toString());
    }

    @Test
    public void pickerShowsTheMenusRulesAndReturnsTheTappedOne() {
        loggedIn("Office", "0", "Hall", "0", "Pipes", "1");
        Caller caller = new Caller();
        // commitNow attaches the fragment at once, so it can start the picker and receive its
        // result.
        main.getSupportFragmentManager().beginTransaction().add(caller, "form").commitNow();
        ValuationRuleActivity.start(caller, 1L, 4);
        // Started from a fragment with these arguments, the screen acts as a picker and lists only
        // the air duct rules.
        ValuationRuleActivity picker = shows(device.waitFor(ValuationRuleActivity.class, 2000), "Hall");
        assertEquals(Arrays.asList("Valuation rules", "Edit", "Air duct rules", "+", "Office", "Copy", "Delete", "Hall", "Copy", "Delete"),
                texts(picker));

        // A rule added here joins the menu's rules; the others stay out.
        tap(row(picker, R.id.tv_group, "Air duct rules").findViewById(R.id.iv_add));
        name(picker, "AddValuationRuleDialog", "Roof");
        assertFalse(texts(picker).contains("Pipes"));
        // In picker mode a tapped rule finishes the screen with that rule as the result instead of
        // opening its setup.
        tap(rule(picker, "Roof"));
        device.waitFor(MainActivity.class, 2000);
        ValuationRulesBean picked = caller.result.getParcelableExtra("obj");
        assertEquals("Roof", picked.getName());
        // The new rule took the type of the group it was added to.
        assertEquals("0", picked.getType());
    }

    @Test
    public void aRuleTappedAfterGroupsFoldedOpensItsOwnSetup() {
        ValuationRuleActivity rules = rules("Office", "0", "Hall", "0", "Pipes", "1");
        // Each group is tapped twice, so both end unfolded again.
        for (String group : new String[]{"Pipe rules", "Air duct rules", "Pipe rules", "Air duct rules"}) {
            tap(row(rules, R.id.tv_group, group).findViewById(R.id.tv_group));
        }
        tap(rule(rules, "Pipes").findViewById(R.id.tv_name));
        // A pipe rule opens no setup screen, so the list stays on top.
        assertTrue(device.top() instanceof ValuationRuleActivity);
        tap(rule(rules, "Hall").findViewById(R.id.tv_name));
        // The setup opened must carry id 2, the id this test expects for Hall.
        assertEquals(2L, device.waitFor(AddValuationRuleSetupActivity.class, 2000).getIntent().getLongExtra("id", -1));
    }
}
