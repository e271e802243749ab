/*
 * Walks a made-to-size product through its screens. These are the details screen with a 3D model
 * built from the server's file, the size and spec rows whose dependent values and unit price come
 * back from the server, adding the product to an inquiry form, and editing that form row in
 * EditSpecActivity. The private fields of ModelSurfaceView and ModelRenderer are read by
 * reflection, and a label tap is simulated by calling the surface view's listener directly. Spec
 * rows are found by their visible name through row(), which returns null until the row is laid
 * out, so most steps wait on it. Prices and stored rows are checked against what the server
 * reports.
 */
package com.telbetix.yichen;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderSubmitBean;
import com.telbetix.yichen.bean.mine.ApplyAfterSaleBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.ui.inquiry.inquiry.inquiry.InquiryFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.ui.category.category.CategoryFragment;
import com.telbetix.yichen.ui.category.productlist.ProductListActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.home.nonstandarddetails.JoinNonStandardInquiryFormDialog;
import com.telbetix.yichen.ui.home.nonstandarddetails.NonStandardDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.editspec.EditSpecActivity;
import com.telbetix.yichen.ui.home.nonstandarddetails.specsize.SpecSizeFragment;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.multiple.DictByLocalMultipleActivity;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.OperateNumberView;
import com.telbetix.yichen.widget.model3d.MeshModel;
import com.telbetix.yichen.widget.model3d.ModelRenderer;
import com.telbetix.yichen.widget.model3d.ModelSurfaceView;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;

import host.Device;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Non-standard products: details with the 3D model, sizes and specs, adding to an inquiry form, editing the spec there. */
@Config(qualifiers = "w400dp-h1600dp")
public class NonStandardTest extends ShopTest {

    @Test
    public void aNonStandardProductShowsItsModelRelatedProductsShareAndService() throws Exception {
        signIn("13800000031");
        MainActivity main = openMain();
        click(main, R.id.rb_category);
        View tab = tab(main, CategoryFragment.class);
        RecyclerView left = tab.findViewById(R.id.rv_category);
        RecyclerView right = tab.findViewById(R.id.rv_child_category);
        // The left category list has three entries; the third holds the "Made to size" child
        // category.
        device.waitUntil(() -> left.getChildCount() == 3, 10000);
        left.getChildAt(2).performClick();
        device.waitUntil(() -> Device.texts(right).contains("Made to size"), 10000);
        right.getChildAt(0).performClick();
        ProductListActivity list = device.waitFor(ProductListActivity.class, 5000);
        RecyclerView rows = view(list, R.id.recycler_view);
        // Two products are listed; the first is the custom duct, whose id 201 appears in the share
        // link checked further down.
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        rows.getChildAt(0).performClick();
        NonStandardDetailsActivity details = device.waitFor(NonStandardDetailsActivity.class, 5000);
        // model() waits for the surface view and reads the renderer's mesh by reflection.
        MeshModel stl = model(details);
        assertEquals(36, stl.getVertexCount());
        // The server's STL is a box 200 × 100 × 300 centred on the origin.
        assertArrayEquals(new float[]{-100, -50, -150, 1}, stl.getBoundingBox().getMin(), 0);
        assertArrayEquals(new float[]{100, 50, 150, 1}, stl.getBoundingBox().getMax(), 0);
        List<String> labels = new ArrayList<>();
        // getSubText must be the empty string before any size is entered; a null would print as
        // "null" and the list would not match.
        for (TextTexTureData d : labels(details)) labels.add(d.getText() + d.getSubText());
        assertEquals(Arrays.asList("W = ", "H = ", "L = "), labels);
        assertTrue(Device.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("Custom rectangular duct", "Basic parameters", "Width", "Common flange")));

        // The model frame stays hidden until tv_switch is pressed. The switch then hides the
        // banner and relabels itself with R.string.plane, and a second press brings the banner
        // back.
        assertEquals(View.GONE, view(details, R.id.fl_model).getVisibility());
        click(details, R.id.tv_switch);
        assertEquals(View.VISIBLE, view(details, R.id.fl_model).getVisibility());
        assertEquals(View.GONE, view(details, R.id.banner).getVisibility());
        assertEquals(details.getString(R.string.plane), ((TextView) view(details, R.id.tv_switch)).getText().toString());
        device.run(0);
        click(details, R.id.tv_switch);
        assertEquals(View.VISIBLE, view(details, R.id.banner).getVisibility());

        device.run(0);
        click(details, R.id.iv_more);
        DrawerLayout drawer = view(details, R.id.drawer_layout);
        // The drawer slides as frames are drawn, which Robolectric does not do by itself.
        device.waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END);
        }, 10000);
        // Child 1 of the drawer layout is the end drawer, which lists the related products.
        assertTrue(Device.texts(drawer.getChildAt(1))
                .containsAll(Arrays.asList("Custom rectangular duct", "Custom reducer")));

        device.run(0);
        click(details, R.id.iv_share);
        device.waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null, 10000);
        ((ShareDialog) details.getSupportFragmentManager().findFragmentByTag("ShareDialog")).getView().findViewById(R.id.tv_link).performClick();
        // The link ends with the product id 201.
        assertEquals(server.url() + "/share/0/201", ClipboardUtil.getText(details));

        helpdeskLogin("chat-13800000031");
        click(details, R.id.tv_customer_service);
        ChatActivity chat = device.waitFor(ChatActivity.class, 10000);
        assertEquals("kefuchannelimid_181106", chat.getIntent().getStringExtra("extra_service_im_number"));

        // Each reopen builds a new details screen, which loads the swapped file. The OBJ file
        // keeps the same box and the PLY file the same 36 vertices.
        server.file3D(201, "duct.obj", null);
        assertArrayEquals(new float[]{100, 50, 150, 1}, model(reopen(main, 201)).getBoundingBox().getMax(), 0);
        server.file3D(201, "duct.ply", null);
        assertEquals(36, model(reopen(main, 201)).getVertexCount());
        // For a truncated STL the model stays null and no surface view is added. model() returns
        // once the open_model_error toast shows.
        server.file3D(201, "broken.stl", "solid duct\nfacet normal 0 0 1\n".getBytes());
        NonStandardDetailsActivity broken = reopen(main, 201);
        assertEquals(null, model(broken));
        assertEquals(0, ((ViewGroup) view(broken, R.id.fl_model)).getChildCount());
    }

    @Test
    public void sizesAndSpecsGetTheirDependentValuesAndPriceFromTheStandIn() throws Exception {
        signIn("13800000032");
        NonStandardDetailsActivity details = reopen(openMain(), 201);
        // Waiting for the model first makes sure the labels exist before their sub-texts are read.
        model(details);
        // The entered "400.0" is shown normalised to "400".
        enter(details, "Width", "400.0");
        waitValue(details, "Width", "400");
        // Sheet thickness depends on both sizes and stays empty until Height is also given.
        assertEquals("", value(details, "Sheet thickness"));
        enter(details, "Height", "200");
        waitValue(details, "Sheet thickness", "0.6");
        enter(details, "Length", "1000");
        // A price appears only once Length completes the three sizes.
        waitValue(details, "Unit price", "228.00");
        // 1.20 equals 2 × (0.4 + 0.2) × 1, the outside surface in m² of a 400 × 200 mm duct 1 m
        // long.
        assertEquals("1.20", value(details, "Area (m²)"));
        // The model's labels follow the spec values entered in the rows.
        assertEquals("400", label(details, "W = ").getSubText());
        assertEquals("1000", label(details, "L = ").getSubText());

        pick(details, "Interface type", "Angle iron flange");
        // The angle iron flange adds 18.00 to the 228.00 price of the common flange.
        waitValue(details, "Unit price", "246.00");
        waitValue(details, "Interface type", "Angle iron flange");
        pick(details, "Seam types", "Welded");
        // Seam types is a multiple choice: the preselected Pittsburgh lock stays and Welded is
        // appended, joined with a comma.
        waitValue(details, "Seam types", "Pittsburgh lock,Welded");
        pick(details, "Reinforcement", "Angle iron");
        waitValue(details, "Reinforcement", "Angle iron");

        // A fractional length is refused with a toast.
        enter(details, "Length", "10.5");
        device.waitUntil(() -> "Length must be a positive whole number".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("Length must be a positive whole number", ShadowToast.getTextOfLatestToast());

        // The info icon opens SpecInfoDialog in the child fragment manager of the spec fragment,
        // not in the activity's fragment manager.
        row(details, "Width").findViewById(R.id.iv_info).performClick();
        Fragment spec = spec(details);
        device.waitUntil(() -> spec.getChildFragmentManager().findFragmentByTag("SpecInfoDialog") != null, 5000);
        assertTrue(Device.texts(spec.getChildFragmentManager().findFragmentByTag("SpecInfoDialog").getView())
                .containsAll(Arrays.asList("Width", "Outside width of the duct in mm")));
    }

    @Test
    public void addingToAFormNeedsTheWholeSpecAndTheFormsValuationRule() throws Exception {
        signIn("13800000033");
        // Two rules are created for the same user; the form row ends up with the first one, rule.
        long rule = server.rule(UserUtil.getUserId(), "Pipe rule", "1");
        long other = server.rule(UserUtil.getUserId(), "Pipe rule B", "1");
        MainActivity main = openMain();
        NonStandardDetailsActivity details = reopen(main, 202);
        device.run(0);
        // Joining before any size is entered names the first missing one, Width, in the toast.
        click(details, R.id.tv_join_inquiry_form);
        assertEquals(details.getString(R.string.format_input, "Width"), ShadowToast.getTextOfLatestToast());
        // Product 202 at 400 × 200 × 1000 prices at 141.60 per unit, and three are added.
        join(details, 3, "141.60");
        assertTrue(Device.texts(details.getSupportFragmentManager().findFragmentByTag("InfoDialog").getView())
                .contains(details.getString(R.string.join_the_inquiry_form_success1)));
        // The stored row holds the quantity, the price, the form's rule, the product's nine sheet
        // entries and its connector.
        JsonObject item = server.inquiryItem("13800000033");
        assertEquals(3, item.get("num").getAsInt());
        assertEquals("141.60", item.get("price").getAsBigDecimal().setScale(2).toPlainString());
        assertEquals(rule, item.get("userDuctRuteId").getAsLong());
        assertEquals(9, item.getAsJsonArray("sheetNonStandardProductList").size());
        JsonObject connector = item.getAsJsonArray("specificationConnectorVOList").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("400", "200", "Common flange"), Arrays.asList(connector.get("width").getAsString(),
                connector.get("high").getAsString(), connector.get("connectorName").getAsString()));

        // Opened with another valuation rule (as from a form of that rule): the sizes come from the cache,
        // the default form's products have the first rule.
        NonStandardDetailsActivity.start(main, new ValuationRulesBean(other, "Pipe rule B"), null, 202L, 1);
        // Waits for a new details screen, not the first one, with its spec rows laid out.
        device.waitUntil(() -> device.top() != details && device.top() instanceof NonStandardDetailsActivity && row(device.top(), "Width") != null, 10000);
        NonStandardDetailsActivity second = (NonStandardDetailsActivity) device.top();
        assertEquals("400", value(second, "Width"));
        assertEquals("1000", value(second, "Length"));
        // The same sizes give the same unit price when the screen is opened with the second rule.
        waitValue(second, "Unit price", "141.60");
        click(second, R.id.tv_join_inquiry_form);
        device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof JoinNonStandardInquiryFormDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog join = ShadowDialog.getLatestDialog();
        assertEquals("Inquiry form 1", ((TextView) join.findViewById(R.id.tv_inquiry_form)).getText().toString());
        join.findViewById(R.id.tv_join_inquiry_form).performClick();
        device.waitUntil(() -> second.getString(R.string.different_valuation_rule_hint).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(second.getString(R.string.different_valuation_rule_hint), ShadowToast.getTextOfLatestToast());
        // The server still reports the row added above, so the refused join created nothing.
        assertEquals(item.get("id"), server.inquiryItem("13800000033").get("id"));
    }

    @Test
    public void aFormsNonStandardProductIsEditedInEditSpecWithItsModelAndPickers() throws Exception {
        signIn("13800000034");
        long rule = server.rule(UserUtil.getUserId(), "Pipe rule", "1");
        MainActivity main = openMain();
        NonStandardDetailsActivity details = reopen(main, 201);
        // Adds one custom duct at 400 × 200 × 1000 and 228.00 to the form that editSpec then
        // opens.
        join(details, 1, "228.00");

        // The remark is split at | into the region, system and other fields.
        EditSpecActivity edit = editSpec(main, rule, "13800000034", "North|HVAC|rush", 2);
        assertEquals(Arrays.asList("North", "HVAC", "rush"), Arrays.asList(((TextView) view(edit, R.id.et_region)).getText().toString(),
                ((TextView) view(edit, R.id.et_system)).getText().toString(), ((TextView) view(edit, R.id.et_other)).getText().toString()));
        assertEquals(36, model(edit).getVertexCount());
        assertEquals("400", label(edit, "W = ").getSubText());

        enter(edit, "Width", "500");
        // Widening from 400 to 500 adds 36.00 to the unit price, and the W label follows the new
        // width.
        waitValue(edit, "Unit price", "264.00");
        assertEquals("500", label(edit, "W = ").getSubText());
        pick(edit, "Interface type", "German flange");
        // The German flange puts the price 8.00 above the 264.00 of the common flange.
        waitValue(edit, "Unit price", "272.00");
        pick(edit, "Reinforcement", "Angle iron");
        waitValue(edit, "Reinforcement", "Angle iron");
        type(edit, R.id.et_other, "urgent");
        // Save asks for confirmation first; the screen finishes once the save goes through.
        click(edit, R.id.tv_save);
        device.waitUntil(() -> edit.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null, 5000);
        edit.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView().findViewById(R.id.tv_confirm).performClick();
        device.waitUntil(edit::isFinishing, 10000);
        JsonObject item = server.inquiryItem("13800000034");
        assertEquals("272.00", item.get("price").getAsBigDecimal().setScale(2).toPlainString());
        // Only the third part changed, and the remark is joined back with |.
        assertEquals("North|HVAC|urgent", item.get("remark").getAsString());
        JsonObject connector = item.getAsJsonArray("specificationConnectorVOList").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("500", "German flange"), Arrays.asList(connector.get("width").getAsString(), connector.get("connectorName").getAsString()));
    }

    @Test
    public void aNewWidthTypedInTheModelsLabelChangesItAndRepricesOnBothScreens() throws Exception {
        signIn("13800000036");
        long rule = server.rule(UserUtil.getUserId(), "Pipe rule", "1");
        MainActivity main = openMain();
        NonStandardDetailsActivity details = reopen(main, 201);
        join(details, 1, "228.00");
        // A value typed in the W label's popup reprices like the Width row: 500 gives 264.00.
        typeInLabel(details, "W = ", "500");
        waitValue(details, "Unit price", "264.00");
        assertEquals("500", label(details, "W = ").getSubText());

        // The edit screen is opened with an empty remark and quantity 1; a label edit there
        // reprices the same way.
        EditSpecActivity edit = editSpec(main, rule, "13800000036", "", 1);
        model(edit);
        typeInLabel(edit, "W = ", "500");
        waitValue(edit, "Unit price", "264.00");
        assertEquals("500", label(edit, "W = ").getSubText());
    }

    /** A recalculation answered with no values: Save is turned back on all the same. */
    @Test
    public void saveComesBackWhenARecalculationAnswersNoValues() throws Exception {
        signIn("13800000037");
        long rule = server.rule(UserUtil.getUserId(), "Pipe rule", "1");
        MainActivity main = openMain();
        join(reopen(main, 201), 1, "228.00");
        EditSpecActivity edit = editSpec(main, rule, "13800000037", "", 1);
        // Only the next answer on that path comes back empty, so the recalculation triggered by
        // the width change receives no values.
        server.emptyNext("product/productYXDynamicSelect");
        enter(edit, "Width", "500");
        // Save must be enabled again even though no values arrived.
        device.waitUntil(() -> view(edit, R.id.tv_save).isEnabled(), 5000);
        assertTrue(view(edit, R.id.tv_save).isEnabled());
    }

    @Test
    public void aFormRowItsOrderAndAfterSaleRowsOpenTheNonStandardDetailsWithTheirSpec() throws Exception {
        signIn("13800000035");
        long uid = UserUtil.getUserId();
        server.team("Tower", uid);
        server.rule(uid, "Pipe rule", "1");
        MainActivity main = openMain();
        NonStandardDetailsActivity added = reopen(main, 201);
        join(added, 2, "228.00");
        // Returns to the main screen to reach the form through the inquiry tab.
        device.back();
        click(main, R.id.rb_inquiry);
        RecyclerView forms = tab(main, InquiryFragment.class).findViewById(R.id.recycler_view);
        device.waitUntil(() -> forms.getChildCount() > 0, 10000);
        // tv_group expands the first group, after which its form appears as child 1.
        forms.getChildAt(0).findViewById(R.id.tv_group).performClick();
        device.waitUntil(() -> forms.getChildCount() > 1, 5000);
        forms.getChildAt(1).findViewById(R.id.cl_container).performClick();
        InquiryDetailsActivity form = device.waitFor(InquiryDetailsActivity.class, 5000);
        device.waitUntil(() -> form.findViewById(R.id.recycler_view) != null, 10000);
        // Position 2 of the form's list holds the product row; its image opens the details with
        // the stored spec and quantity 2.
        assertOpensTheRow(form, view(form, R.id.recycler_view), 2);

        // sheetId is the quoted form that the order below is placed for.
        long sheetId = server.quote("13800000035", "Inquiry form 1", 7);
        // blockingFirst makes each service call finish before the next step, so the address and
        // the order exist before any screen loads them.
        RetrofitClient.getMineService().addAddress("Li Lei", "13911112222", "Jiangsu Suzhou", "12 Keyuan Road", "Y").blockingFirst();
        // The first address's id goes into the order.
        long address = RetrofitClient.getMineService().getAddress().blockingFirst().data.get(0).getId();
        ConfirmOrderSubmitBean order = new ConfirmOrderSubmitBean("", Arrays.asList(new ConfirmOrderSubmitBean.OrderDtoListBean(sheetId,
                server.inquiryForm("13800000035", sheetId).get("projectId").getAsLong(), 11L, 21L, address, 1L, 0L)));
        RetrofitClient.getMineService().placeAnOrder(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(order))).blockingFirst();
        // Reads the placed order back for its number, id, project and product rows.
        JsonObject placed = server.orderStatus(uid, "Inquiry form 1", null);
        OrderDetailsActivity.start(main, sheetId, placed.get("orderNumber").getAsString());
        OrderDetailsActivity details = device.waitFor(OrderDetailsActivity.class, 5000);
        device.waitUntil(() -> details.findViewById(R.id.recycler_view) != null, 10000);
        assertOpensTheRow(details, view(details, R.id.recycler_view), 2);

        // After-sale of that row (received goods) opens the same details.
        server.orderStatus(uid, "Inquiry form 1", "2");
        // row is the id of the order's first product item, which the after-sale entry refers to.
        long row = placed.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonObject("item").get("id").getAsLong();
        ApplyAfterSaleBean.AfterSaleDtoListBean dto = new ApplyAfterSaleBean.AfterSaleDtoListBean(placed.get("orderNumber").getAsString(),
                Arrays.asList(new ApplyAfterSaleBean.AfterSaleDtoListBean.AfterSaleListBean(placed.get("id").getAsLong(), 1L, sheetId, row,
                        placed.get("projectId").getAsLong(), 2, 203L, "Cracked", "u1.png", placed.get("orderNumber").getAsString(), "Li Lei", "13911112222")));
        RetrofitClient.getMineService().applyAfterSale(RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(new ApplyAfterSaleBean(Arrays.asList(dto))))).blockingFirst();
        AfterSaleDetailsActivity.start(main, sheetId);
        AfterSaleDetailsActivity afterSale = device.waitFor(AfterSaleDetailsActivity.class, 5000);
        // In the after-sale list the product row is at position 0.
        assertOpensTheRow(afterSale, view(afterSale, R.id.recycler_view), 0);
    }

    /** Taps the image of the product row at that position: the non-standard details open with its spec and number. */
    private void assertOpensTheRow(android.app.Activity screen, RecyclerView list, int position) {
        device.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 10000);
        // scrollToPosition is needed because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        list.scrollToPosition(position);
        device.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_img).performClick();
        // Waits until a details screen sits on top of the screen whose row was tapped.
        device.waitUntil(() -> device.top() instanceof NonStandardDetailsActivity && device.top() != screen, 10000);
        NonStandardDetailsActivity opened = (NonStandardDetailsActivity) device.top();
        assertEquals(201L, opened.getIntent().getLongExtra("product_id", 0));
        // number carries the quantity of 2 the product was added with.
        assertEquals(2, opened.getIntent().getIntExtra("number", 0));
        List<String> spec = new ArrayList<>();
        for (Object a : (List<?>) opened.getIntent().getSerializableExtra("list")) spec.add(((SpecSizeAttrDetailsBean) a).getAttrName() + "=" + ((SpecSizeAttrDetailsBean) a).getAttrValue());
        // The spec travels in the intent's list extra as SpecSizeAttrDetailsBean items; on
        // failure, the message lists what arrived.
        assertTrue(spec.toString(), spec.containsAll(Arrays.asList("Width=400", "Height=200", "Length=1000")));
        device.waitUntil(() -> row(opened, "Width") != null, 10000);
        // The opened screen fills its Width row from that spec.
        assertEquals("400", value(opened, "Width"));
        // Going back returns to screen for the caller's next step.
        device.back();
    }

    /** Opens EditSpecActivity, as the form's row does, for the user's form row of the custom duct (201), sized 400 wide. */
    private EditSpecActivity editSpec(MainActivity main, long rule, String phone, String remark, int number) {
        // The server's stored row for this phone supplies the sheet id and row id.
        JsonObject item = server.inquiryItem(phone);
        // The screen is started from main's first fragment.
        EditSpecActivity.start(main.getSupportFragmentManager().getFragments().get(0), rule, item.get("sheetId").getAsLong(), item.get("id").getAsLong(),
                201L, "Custom rectangular duct", remark, number);
        EditSpecActivity edit = device.waitFor(EditSpecActivity.class, 5000);
        // Waits until the Width row shows the stored 400, meaning the row's spec has loaded.
        device.waitUntil(() -> row(edit, "Width") != null && "400".equals(value(edit, "Width")), 10000);
        return edit;
    }

    /** Enters the sizes, waits for the price, adds the product to the user's only or first form with this quantity and waits for the answer. */
    private void join(NonStandardDetailsActivity details, int number, String price) {
        // All three sizes must be entered before a price comes back.
        enter(details, "Width", "400");
        enter(details, "Height", "200");
        enter(details, "Length", "1000");
        waitValue(details, "Unit price", price);
        device.run(0);
        click(details, R.id.tv_join_inquiry_form);
        device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof JoinNonStandardInquiryFormDialog, 10000);
        // The quantity is set directly on the dialog's number view before the join is tapped.
        Dialog join = ShadowDialog.getLatestDialog();
        ((OperateNumberView) join.findViewById(R.id.operate_number_view)).setNumber(number);
        join.findViewById(R.id.tv_join_inquiry_form).performClick();
        // InfoDialog appears once the server has answered the join.
        device.waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("InfoDialog") != null, 10000);
    }

    /** Opens the product's details as the product lists do, waiting for its spec list. */
    private NonStandardDetailsActivity reopen(android.app.Activity from, long productId) {
        // The previous top screen is kept so that a new details screen can be told apart from an
        // earlier one of the same class.
        Object before = device.top();
        NonStandardDetailsActivity.start(from, productId);
        device.waitUntil(() -> device.top() != before && device.top() instanceof NonStandardDetailsActivity, 5000);
        NonStandardDetailsActivity details = (NonStandardDetailsActivity) device.top();
        // Returns once the Width row is laid out.
        device.waitUntil(() -> row(details, "Width") != null, 10000);
        return details;
    }

    private RecyclerView specList(android.app.Activity screen) {
        // On the details screen the spec list lives in SpecSizeFragment's view; on
        // EditSpecActivity it is in the activity's own layout.
        return screen instanceof NonStandardDetailsActivity ? spec((NonStandardDetailsActivity) screen).getView().findViewById(R.id.recycler_view)
                : view(screen, R.id.recycler_view);
    }

    private static Fragment spec(NonStandardDetailsActivity details) {
        // Throws if no SpecSizeFragment is among the details' fragments.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) if (f instanceof SpecSizeFragment) return f;
        throw new AssertionError("no spec tab");
    }

    private View row(android.app.Activity screen, String name) {
        RecyclerView list = specList(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString()) && list.getChildAt(i).findViewById(R.id.input_select_view) != null) return list.getChildAt(i);
        }
        return null;
    }

    private String value(android.app.Activity screen, String name) {
        // Throws NullPointerException if the row is not laid out.
        return ((TextView) row(screen, name).findViewById(R.id.input_select_view)).getText().toString();
    }

    private void waitValue(android.app.Activity screen, String name, String value) {
        device.waitUntil(() -> value.equals(value(screen, name)), 10000);
        // The final assert reports the expected and actual values under the row's name.
        assertEquals(name, value, value(screen, name));
    }

    /** Types a value and leaves the field, as moving to the next one does. */
    private void enter(android.app.Activity screen, String name, String value) {
        TextView input = row(screen, name).findViewById(R.id.input_select_view);
        input.setText(value);
        // setText does not change focus, so the listener is called with false to stand for leaving
        // the field, which is when the screen reacts.
        input.getOnFocusChangeListener().onFocusChange(input, false);
        device.run(100);
    }

    /** Opens the row's dictionary picker and taps these values (confirming a multiple choice). */
    private void pick(android.app.Activity screen, String name, String... labels) {
        // Tapping the row's input opens DictByLocalMultipleActivity.
        row(screen, name).findViewById(R.id.input_select_view).performClick();
        DictByLocalMultipleActivity picker = device.waitFor(DictByLocalMultipleActivity.class, 5000);
        RecyclerView choices = view(picker, R.id.recycler_view);
        device.waitUntil(() -> choices.getChildCount() > 0, 5000);
        for (String label : labels) {
            for (int i = 0; i < choices.getChildCount(); i++) {
                // Every choice row containing the label is tapped.
                if (Device.texts(choices.getChildAt(i)).contains(label)) choices.getChildAt(i).performClick();
            }
        }
        // A single choice can finish the picker by itself, so Confirm is tapped only if the picker
        // is still open.
        if (!picker.isFinishing()) click(picker, R.id.tv_confirm);
        // Returns once the calling screen is on top again.
        device.waitUntil(() -> device.top() == screen, 5000);
        device.run(300);
    }

    private static TextTexTureData[] labels(android.app.Activity screen) throws Exception {
        FrameLayout frame = view(screen, R.id.fl_model);
        // The model's surface view is the first child of fl_model; the labels are read from its
        // renderer's TextTexture.
        return renderer((ModelSurfaceView) frame.getChildAt(0)).getTextTexture().getData();
    }

    private static TextTexTureData label(android.app.Activity screen, String text) throws Exception {
        // Matches the label's fixed text, such as "W = ", not its value.
        for (TextTexTureData d : labels(screen)) if (d.getText().equals(text)) return d;
        throw new AssertionError("no label " + text);
    }

    /** A tap on the model's label as its surface view reports it (picking needs GL): types the value in the popup and closes it. */
    private void typeInLabel(android.app.Activity screen, String text, String value) throws Exception {
        // The surface view's private listener is read by reflection and called with the label and
        // a tap point of 10, 10.
        ModelSurfaceView surface = (ModelSurfaceView) ((FrameLayout) view(screen, R.id.fl_model)).getChildAt(0);
        ((ModelSurfaceView.OnTextTexTureClickListener) field(surface, "listener")).onTextTexTureClick(label(screen, text), 10, 10);
        // The popup that the tap opened is the latest one Robolectric recorded for the
        // application.
        PopupWindow popup = shadowOf(device.app).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_text)).setText(value);
        // Dismissing the popup applies the typed value, as the price checks after this call show.
        popup.dismiss();
    }

    /** Waits for the details' spec list and its 3D model, and returns the model. */
    private MeshModel model(android.app.Activity details) throws Exception {
        FrameLayout frame = view(details, R.id.fl_model);
        // Stops waiting when either a surface view is added or the open_model_error toast shows;
        // in the second case null is returned.
        device.waitUntil(() -> frame.getChildCount() > 0 || details.getString(R.string.open_model_error).equals(ShadowToast.getTextOfLatestToast()), 10000);
        if (frame.getChildCount() == 0) return null;
        // The renderer's private model field holds the parsed mesh.
        return (MeshModel) field(renderer((ModelSurfaceView) frame.getChildAt(0)), "model");
    }

    private static ModelRenderer renderer(ModelSurfaceView view) throws Exception {
        return (ModelRenderer) field(view, "renderer");
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
