/*
 * Robolectric tests that log in through the login screen and then open each after-sale or
 * evaluation screen with its start method. They drive each screen by tapping and typing, and check
 * toasts, shown text and the order status held by server. loggedIn creates the account and one
 * order on server before launching, and every test starts from it. tap and the wait helpers hold
 * each step until the progress dialog is gone or the awaited view appears, so the asserts see
 * settled screens.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.bean.mine.AfterSaleBean;
import com.telbetix.yichen.bean.mine.ApplyAfterSaleBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation.CheckOrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate.OrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.completedorder.CompletedOrderActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersalereason.AfterSaleReasonActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersalecontainer.ApplyAfterSaleActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.checkaftersaleevaluation.CheckAfterSaleEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.fillaftersaleevaluation.FillAfterSaleEvaluationActivity;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.widget.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale and evaluations, each screen opened by its own start method after logging in. */
public class AfterSaleTest extends AppTest {
    /**
     * These values both create the account and fill the login form, so the two must match.
     */
    private static final String ME = "13800000001", PASSWORD = "secret1";
    /**
     * Set by loggedIn and passed to every orderStatus call afterwards.
     */
    private long uid;

    private MainActivity loggedIn() {
        uid = server.user(ME, PASSWORD);
        // One order on the sheet with two product lines; the first is the elbow line of 5, the
        // amount the quantity check below clamps to.
        server.order(uid, "Tower A", "Sheet 1", "2026-03-02", true, "Ducts", "Elbow", 5, "12.5", "0.3", "Ducts", "Tee", 2, "8", "0.2");
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, ME);
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.tv_login);
        // Blocks for up to 5 s until the main screen follows the login.
        return device.waitFor(MainActivity.class, 5000);
    }

    private void tap(Activity activity, int id) {
        tap(view(activity, id));
    }

    private void tap(View view) {
        // A hidden view fails here instead of taking a click no user could make.
        assertTrue(view.isShown());
        view.performClick();
        device.run(0);
        // Returns only once no ProgressDialog is showing, within 5 s, so the next assert sees the
        // result of the request the tap started.
        device.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        }, 5000);
    }

    /** The user adds one picture from the gallery through the add tile under root. */
    private void addPicture(View root, String name) throws Exception {
        tap(root.findViewById(R.id.iv_add_picture));
        Activity picker = device.waitFor(PictureSelectorActivity.class, 2000);
        File photo = new File(device.app.getCacheDir(), name);
        // A blank 40 × 40 PNG is written to the app's cache as the picked photo.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The newest intent in device.outside is answered as the picker's result, with RESULT_OK
        // and the photo's file Uri.
        Intent gallery = device.outside.get(device.outside.size() - 1);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        device.run(0);
        // Tapping root asserts the screen is shown again and waits out any progress dialog the
        // picture step opened.
        tap(root);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen's labels are loaded: its publish button shows. */
    private <T extends Activity> T loaded(T activity) {
        device.waitUntil(() -> view(activity, R.id.tv_publish_evaluation).isShown(), 5000);
        return activity;
    }

    private RecyclerView rows(Activity activity) {
        RecyclerView rows = view(activity, R.id.recycler_view);
        // Waits until at least one row is bound, so the child rows can be read.
        device.waitUntil(() -> rows.getChildCount() > 0, 5000);
        return rows;
    }

    /**
     * Sets the star count and clicks label chips by index. With no picks no label is chosen, which
     * the refusal checks rely on.
     */
    private void rate(Activity activity, int stars, int bar, int labels, int... picks) {
        ((StarBar) view(activity, bar)).setStar(stars);
        TagFlowLayout flow = view(activity, labels);
        for (int i : picks) flow.getChildAt(i).performClick();
    }

    @Test
    public void applyForAfterSaleOnReceivedProducts() throws Exception {
        MainActivity main = loggedIn();
        JsonObject o = server.orderStatus(uid, "Sheet 1", "2");
        ArrayList<AfterSaleBean> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            JsonObject p = o.getAsJsonArray("products").get(i).getAsJsonObject();
            // One bean per product line, with line numbers 1 and 2, carrying the ids read back
            // from the order so the screen's request matches the order on server.
            list.add(new AfterSaleBean("Tower A", 1L, "Sheet 1", o.get("sheetId").getAsLong(), null, i + 1, p.get("productName").getAsString(),
                    "standard", p.get("number").getAsInt(), p.get("productId").getAsLong(), o.get("orderNumber").getAsString(),
                    o.get("id").getAsLong(), "Chen", ME, o.get("projectId").getAsLong()));
        }
        ApplyAfterSaleActivity.start(main, list);
        ApplyAfterSaleActivity apply = device.waitFor(ApplyAfterSaleActivity.class, 2000);
        List<Fragment> pages = apply.getSupportFragmentManager().getFragments();
        // The two fragments are the pages for the two product lines, in list order.
        View first = pages.get(0).getView(), second = pages.get(1).getView();
        // at most the ordered amount: 5 elbows
        View number = first.findViewById(R.id.et_number);
        ((TextView) number).setText("9");
        assertEquals("5", text(first, R.id.et_number));
        ((TextView) number).setText("3");

        tap(first.findViewById(R.id.tv_select_reason));
        // Picks the second reason, whose label is "Wrong size".
        tap(rows(device.waitFor(AfterSaleReasonActivity.class, 2000)).getChildAt(1));
        device.waitFor(ApplyAfterSaleActivity.class, 2000);
        assertEquals("Wrong size", text(first, R.id.tv_select_reason));
        // opened again, the current reason (id 202) is marked
        tap(first.findViewById(R.id.tv_select_reason));
        RecyclerView reasons = rows(device.waitFor(AfterSaleReasonActivity.class, 2000));
        assertEquals(View.VISIBLE, reasons.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.INVISIBLE, reasons.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        device.back();
        ((TextView) first.findViewById(R.id.et_problem_describe)).setText("Bent on arrival");
        addPicture(first, "elbow.png");

        // the second page has neither reason nor picture: refused, nothing sent
        tap(apply, R.id.tv_last_product);
        tap(apply, R.id.tv_submit1);
        // The reason check comes before the picture check: this toast names the reason, and the
        // next one, after a reason is picked, names the picture.
        assertEquals(apply.getString(R.string.select_after_sale_reason), toast());
        tap(second.findViewById(R.id.tv_select_reason));
        tap(rows(device.waitFor(AfterSaleReasonActivity.class, 2000)).getChildAt(0));
        device.waitFor(ApplyAfterSaleActivity.class, 2000);
        tap(apply, R.id.tv_submit1);
        assertEquals(apply.getString(R.string.upload_credentials_hint), toast());
        assertEquals("2", server.orderStatus(uid, "Sheet 1", null).get("orderStatus").getAsString());
        addPicture(second, "tee.png");
        tap(apply, R.id.tv_submit1);

        AfterSaleDetailsActivity details = device.waitFor(AfterSaleDetailsActivity.class, 5000);
        RecyclerView rows = rows(details);
        List<String> texts = Device.texts(rows);
        assertTrue(texts.toString(), texts.contains("Wrong size") && texts.contains("Bent on arrival") && texts.contains("Quantity applied: 3"));
        // The second row is scrolled into view so it is bound before its text, the first reason's
        // label, is read.
        rows.scrollToPosition(1);
        assertTrue(device.waitText(rows, 5000, "Damaged in transport").contains("Damaged in transport"));
        // A successful submit leaves the order in status 4.
        assertEquals("4", server.orderStatus(uid, "Sheet 1", null).get("orderStatus").getAsString());
    }

    @Test
    public void afterSaleDetailsAndEvaluation() throws Exception {
        MainActivity main = loggedIn();
        JsonObject o = server.orderStatus(uid, "Sheet 1", "2");
        long sheetId = o.get("sheetId").getAsLong();
        long elbow = o.getAsJsonArray("products").get(0).getAsJsonObject().get("productId").getAsLong();
        String orderNumber = o.get("orderNumber").getAsString();
        List<ApplyAfterSaleBean.AfterSaleDtoListBean.AfterSaleListBean> items = new ArrayList<>();
        items.add(new ApplyAfterSaleBean.AfterSaleDtoListBean.AfterSaleListBean(o.get("id").getAsLong(), 1L, sheetId, elbow,
                o.get("projectId").getAsLong(), 2, 203L, "Cracked", "u1.png", orderNumber, "Chen", ME));
        List<ApplyAfterSaleBean.AfterSaleDtoListBean> dtos = new ArrayList<>();
        dtos.add(new ApplyAfterSaleBean.AfterSaleDtoListBean(orderNumber, items));
        // The application is sent straight through the service, blocking until it answers, so this
        // test reaches the details screen without the apply flow.
        RetrofitClient.getMineService().applyAfterSale(RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(new ApplyAfterSaleBean(dtos)))).blockingFirst();
        server.orderStatus(uid, "Sheet 1", "5");

        AfterSaleDetailsActivity.start(main, sheetId);
        AfterSaleDetailsActivity details = device.waitFor(AfterSaleDetailsActivity.class, 2000);
        View row = rows(details).getChildAt(0);
        // The row's texts are put in the failure message so a mismatch shows what the row held.
        assertTrue(Device.texts(row).toString(), Device.texts(row).contains("Quality problem"));
        row.findViewById(R.id.iv_img).performClick();
        // Tapping the product image starts an activity whose product_id extra is the elbow's id.
        Intent product = shadowOf(device.app).getNextStartedActivity();
        assertEquals(elbow, product.getLongExtra("product_id", -1));
        // not evaluated yet
        CheckAfterSaleEvaluationActivity.start(details, sheetId, elbow);
        Activity none = device.waitFor(CheckAfterSaleEvaluationActivity.class, 2000);
        String nothing = none.getString(R.string.null_evaluation);
        assertTrue(device.waitText(none.getWindow().getDecorView(), 5000, nothing).contains(nothing));
        device.back();

        // Before any evaluation, the row's button offers to fill one in.
        assertEquals(details.getString(R.string.fill_in_after_sales_evaluation), text(row, R.id.tv_after_sale_evaluation_operate));
        tap(row.findViewById(R.id.tv_after_sale_evaluation_operate));
        FillAfterSaleEvaluationActivity fill = loaded(device.waitFor(FillAfterSaleEvaluationActivity.class, 2000));
        tap(fill, R.id.tv_publish_evaluation);
        // Publishing with nothing set is refused first with the format_evaluation toast; stars
        // without labels then get the label toast.
        assertEquals(fill.getString(R.string.format_evaluation, fill.getString(R.string.this_after_sale)), toast());
        rate(fill, 4, R.id.star_bar, R.id.flow_layout);
        tap(fill, R.id.tv_publish_evaluation);
        assertEquals(fill.getString(R.string.please_select_after_sale_evaluation_label), toast());
        rate(fill, 4, R.id.star_bar, R.id.flow_layout, 0, 2);
        type(fill, R.id.et_overall_evaluation, "Sorted within a day");
        tap(fill, R.id.tv_publish_evaluation);
        device.waitFor(AfterSaleDetailsActivity.class, 2000);
        // The list is looked up again after publish, and waitText holds until the button reads the
        // check label.
        RecyclerView reloaded = view(details, R.id.recycler_view);
        String view = details.getString(R.string.check_after_sales_evaluation);
        device.waitText(reloaded, 5000, view);
        row = reloaded.getChildAt(0);
        assertEquals(view, text(row, R.id.tv_after_sale_evaluation_operate));
        tap(row.findViewById(R.id.tv_after_sale_evaluation_operate));
        CheckAfterSaleEvaluationActivity check = device.waitFor(CheckAfterSaleEvaluationActivity.class, 2000);
        List<String> texts = device.waitText(check.getWindow().getDecorView(), 5000, "Sorted within a day");
        // Labels 0 and 2, picked earlier, come back as "Quick response" and "Friendly".
        assertEquals(4, ((StarBar) view(check, R.id.star_bar)).getStar());
        assertTrue(texts.toString(), texts.contains("Quick response") && texts.contains("Friendly") && texts.contains("Sorted within a day"));
        device.back();

        tap(details, R.id.iv_customer_service);
        customerServiceChat();
    }

    @Test
    public void evaluateCompletedOrderAndViewIt() throws Exception {
        MainActivity main = loggedIn();
        JsonObject o = server.orderStatus(uid, "Sheet 1", "6");
        OrderEvaluationActivity.start(main, o.get("orderNumber").getAsString(), 1L, o.get("sheetId").getAsLong());
        OrderEvaluationActivity evaluate = loaded(device.waitFor(OrderEvaluationActivity.class, 2000));
        rate(evaluate, 5, R.id.sb_logistics_service, R.id.fl_logistics_service, 0);
        rate(evaluate, 4, R.id.sb_before_evaluation, R.id.fl_before_evaluation, 1);
        rate(evaluate, 3, R.id.sb_after_evaluation, R.id.fl_after_evaluation, 0);
        // The product block gets stars but no label, so publish is refused with its label hint.
        rate(evaluate, 5, R.id.sb_product_evaluation, R.id.fl_product_evaluation);
        tap(evaluate, R.id.tv_publish_evaluation);
        assertEquals(evaluate.getString(R.string.product_evaluation_label_hint), toast());
        rate(evaluate, 5, R.id.sb_product_evaluation, R.id.fl_product_evaluation, 0);
        type(evaluate, R.id.et_logistics_service, "Came early");
        type(evaluate, R.id.et_all_evaluation, "Good order");
        // On this screen, pictures are added through the list's add tile.
        addPicture(view(evaluate, R.id.recycler_view), "site.png");
        tap(evaluate, R.id.tv_publish_evaluation);
        device.waitFor(MainActivity.class, 2000);

        CheckOrderEvaluationActivity.start(main, o.get("orderNumber").getAsString(), o.get("sheetId").getAsLong());
        CheckOrderEvaluationActivity check = device.waitFor(CheckOrderEvaluationActivity.class, 2000);
        List<String> texts = device.waitText(check.getWindow().getDecorView(), 5000, "Good order");
        // Each label picked above and both typed texts come back on the check screen.
        for (String t : new String[]{"On time", "Patient", "Responsive", "Good quality", "Came early", "Good order"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertEquals(3, ((StarBar) view(check, R.id.sb_after_evaluation)).getStar());
        assertEquals(1, ((RecyclerView) view(check, R.id.recycler_view)).getAdapter().getItemCount());

        // The completed list now offers the review to view, and opens it.
        device.back();
        CompletedOrderActivity.start(main);
        RecyclerView orders = rows(device.waitFor(CompletedOrderActivity.class, 5000));
        // Tapping tv_group on the first row adds rows, and the second row then carries the check
        // action.
        tap(orders.getChildAt(0).findViewById(R.id.tv_group));
        device.waitUntil(() -> orders.getChildCount() > 1, 5000);
        assertEquals(check.getString(R.string.check_evaluation), text(orders.getChildAt(1), R.id.tv_left_operate));
        tap(orders.getChildAt(1).findViewById(R.id.tv_left_operate));
        // A new check screen instance opens, not the one already seen.
        assertTrue(device.waitFor(CheckOrderEvaluationActivity.class, 5000) != check);
    }

    @Test
    public void evaluateWithoutLogisticsLabels() {
        MainActivity main = loggedIn();
        // server is told before the screen opens, so the screen's label request finds none for
        // that key.
        server.noLabels("flwf");
        JsonObject o = server.orderStatus(uid, "Sheet 1", "6");
        OrderEvaluationActivity.start(main, o.get("orderNumber").getAsString(), 1L, o.get("sheetId").getAsLong());
        OrderEvaluationActivity evaluate = loaded(device.waitFor(OrderEvaluationActivity.class, 2000));
        // The logistics block shows no chips while the product block still has some.
        assertEquals(0, ((TagFlowLayout) view(evaluate, R.id.fl_logistics_service)).getChildCount());
        assertTrue(((TagFlowLayout) view(evaluate, R.id.fl_product_evaluation)).getChildCount() > 0);
    }
}
