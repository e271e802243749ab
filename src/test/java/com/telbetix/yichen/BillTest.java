/*
 * Checks the bill and product-statistics screens: users, teams, permissions and orders are seeded
 * on the server, the user logs in through the login screen, and each screen is opened with its
 * start method and then read through its chart and texts. Taps go through tap or tapBar, which
 * click, run the device and wait until no ProgressDialog is showing, so each check sees the loaded
 * response. Bars are read from the BarChart inside fl_chart and tapped by turning an entry's x
 * value into pixels; dates are chosen by rolling the year wheel of the picker dialog. Drilling
 * down by tapping bars and stepping back with iv_previous_step is checked at each level.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.mybill.MyBillActivity;
import com.telbetix.yichen.ui.mine.myproduct.MyProductActivity;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My bill and my product statistics, each opened by its start(Context) after logging in. */
public class BillTest extends AppTest {
    /**
     * Every seeded user gets the same password, so loggedIn only needs the phone.
     */
    private static final String ME = "13800000001", BOSS = "13800000002", PASSWORD = "secret1";

    private MainActivity loggedIn(String phone) {
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PASSWORD);
        tap(login, R.id.tv_login);
        return device.waitFor(MainActivity.class, 5000);
    }

    private void tap(Activity activity, int id) {
        tap(view(activity, id));
    }

    /**
     * Only a shown view is tapped, so a hidden control fails here instead of being clicked unseen.
     */
    private void tap(View view) {
        assertTrue(view.isShown());
        view.performClick();
        device.run(0);
        answered();
    }

    /**
     * The screens show a ProgressDialog while a request is pending; this waits up to five seconds
     * until none is showing.
     */
    private void answered() {
        device.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        }, 5000);
    }

    /**
     * Returns an ISO date string, the same form the time views show; day(0) is today, and day(40)
     * is forty days back.
     */
    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /** The user taps the bar of this index in the chart. */
    private void tapBar(Activity screen, int index) {
        BarChart chart = chart(screen);
        // Drawing onto an offscreen bitmap lays out the bars, so the transformer below maps values
        // to the right pixels.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        BarEntry e = chart.getBarData().getDataSetByIndex(0).getEntryForIndex(index);
        // Value y 0 is the base of the bar; the touch goes 2 pixels above it so it lands inside
        // the bar.
        float[] pt = {e.getX(), 0};
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pt);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and place make a tap for the chart's gesture handling,
        // which selects the bar and starts the drill-down request.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pt[0], pt[1] - 2, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, pt[0], pt[1] - 2, 0));
        device.run(0);
        answered();
    }

    private static List<String> texts(Activity activity) {
        return Device.texts(activity.getWindow().getDecorView());
    }

    /**
     * Collects shown WheelViews depth-first in child order, so in the date picker the year wheel
     * comes first.
     */
    private static List<WheelView> wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView && view.isShown()) out.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** In the date picker of this time view the user rolls the year wheel one row up (a year back) or not, and confirms. */
    private void pick(Activity screen, int timeView, boolean yearBack) {
        tap(screen, timeView);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<String> shown = Device.texts(picker.getWindow().getDecorView());
        // The latest dialog must be the picker, not the order-details dialog that also carries
        // texts.
        assertTrue(shown.toString(), shown.contains("Confirm") && !shown.contains("Order details"));
        if (yearBack) {
            WheelView year = wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0);
            // The touch goes a fifth of the height above the centre, onto the row above the
            // selected one; for a height of 200 it is at y 60. The wheel rolls one row up, a year
            // back, and run(400) lets that roll finish before confirming.
            float y = year.getHeight() / 2f - year.getHeight() / 5f;
            long now = SystemClock.uptimeMillis();
            year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
            year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
            device.run(400);
        }
        tap(picker.findViewById(R.id.tv_ocnfirm));
    }

    /** The dates from a year back to today, confirmed. */
    private void lastYear(Activity screen) {
        pick(screen, R.id.tv_start_time, true);
        pick(screen, R.id.tv_end_time, false);
        // Start is exactly a year before today and end is today, in the same ISO form.
        assertEquals(LocalDate.now().minusYears(1).toString(), ((TextView) view(screen, R.id.tv_start_time)).getText().toString());
        assertEquals(day(0), ((TextView) view(screen, R.id.tv_end_time)).getText().toString());
        tap(screen, R.id.tv_confirm);
    }

    private static BarChart chart(Activity screen) {
        // The chart is the first child of the fl_chart container.
        return (BarChart) ((FrameLayout) view(screen, R.id.fl_chart)).getChildAt(0);
    }

    /** The value of a bar (set, index) and its label. */
    private static String bar(Activity screen, int set, int index) {
        IBarDataSet s = chart(screen).getBarData().getDataSetByIndex(set);
        BarEntry e = s.getEntryForIndex(index);
        return e.getY() + " " + s.getValueFormatter().getBarLabel(e).replace('\n', ' ');
    }

    /** Two orders in ME's team "Duct job A" within the last year, an older one in his "Warehouse B". */
    private long orders() {
        long me = server.user(ME, PASSWORD);
        server.order(me, "Duct job A", "Sheet A1", day(40), true, "Air ducts", "Round duct 200", 10, 25, 0.5);
        server.order(me, "Duct job A", "Sheet A2", day(0), false, "Air ducts", "Round duct 300", 4, 50, 0.8, "Fittings", "Elbow 90", 2, 15, 0.2);
        server.order(me, "Warehouse B", "Sheet B1", day(800), false, "Air ducts", "Round duct 200", 1, 25, 0.5);
        return me;
    }

    @Test
    public void billOfTheChosenDatesDrillsIntoAProjectsOrdersAndTheirProducts() {
        // Sheet A0 is 400 days old, just outside a year back, so it is counted before the dates
        // are picked but not after.
        server.order(orders(), "Duct job A", "Sheet A0", day(400), true, "Air ducts", "Round duct 200", 1, 25, 0.5);
        MyBillActivity.start(loggedIn(ME));
        MyBillActivity bill = device.waitFor(MyBillActivity.class, 5000);
        answered();
        assertShows(bill, "Duct job A", "Warehouse B");
        lastYear(bill);
        assertShows(bill, "Duct job A", "¥480.00", "2 orders");
        assertFalse(texts(bill).contains("Warehouse B"));
        // The first data set holds the unpaid 230 of Sheet A2 and the second the paid 250 of Sheet
        // A1, each shown with its share of the 480 total.
        assertEquals("230.0 230.0 (47.92%)", bar(bill, 0, 0));
        assertEquals("250.0 250.0 (52.08%)", bar(bill, 1, 0));

        tapBar(bill, 0);
        assertShows(bill, "Sheet A1", "¥250.00", "¥0.00", "Paid", "Sheet A2", "¥230.00", "Unpaid");
        assertFalse(texts(bill).contains("Sheet A0"));
        // At the order level the first bar is Sheet A1, which is fully paid, so its first set is
        // 0.
        assertEquals("0.0 0.0 (0%)", bar(bill, 0, 0));
        tap(bill, R.id.iv_previous_step);
        assertShows(bill, "Duct job A", "2 orders");
        assertFalse(texts(bill).contains("Sheet A1"));

        tapBar(bill, 0);
        RecyclerView list = view(bill, R.id.recycler_view);
        // Row 1 is Sheet A2, so its details list its two products as name, count and unit.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_order_detailed));
        DialogFragment details = (DialogFragment) bill.getSupportFragmentManager().getFragments().get(0);
        assertEquals(Arrays.asList("Round duct 300", "4", "pcs", "Elbow 90", "2", "pcs"),
                Device.texts(details.getView().findViewById(R.id.recycler_view)));
    }

    @Test
    public void withoutPricePermissionAmountsAreHiddenAndOtherTeamsOrdersAreNotCounted() {
        long me = server.user(ME, PASSWORD), boss = server.user(BOSS, PASSWORD);
        // The user is in the boss's team "Site C" with the role "tech", while "Boss only" is a
        // team he is not in, so its order must not be counted.
        server.team("Site C", boss, me);
        server.permission(me, "Site C", "tech");
        server.order(boss, "Site C", "Sheet C1", day(3), false, "Air ducts", "Round duct 200", 2, 25, 0.5);
        server.order(boss, "Boss only", "Sheet D1", day(3), false, "Air ducts", "Round duct 200", 8, 25, 0.5);
        MyBillActivity.start(loggedIn(ME));
        MyBillActivity bill = device.waitFor(MyBillActivity.class, 5000);
        answered();
        assertShows(bill, "Site C", "Price hidden", "1 orders");
        assertFalse(texts(bill).contains("Boss only"));
        // Without price permission the bar value is 0 and its label is empty.
        assertEquals("0.0 ", bar(bill, 0, 0));
        tapBar(bill, 0);
        assertShows(bill, "Sheet C1", "Price hidden", "Unpaid");
        // Moving only the end date a year back leaves no order in the range.
        pick(bill, R.id.tv_end_time, true);
        tap(bill, R.id.tv_confirm);
        assertShows(bill, "Bills: nothing yet");
        // On an empty result the chart keeps its height but has to be covered by an opaque view
        // drawn after it.
        assertTrue(view(bill, R.id.fl_chart).getHeight() > 0 && covered(view(bill, R.id.fl_chart)));

        MyProductActivity.start(bill);
        MyProductActivity products = device.waitFor(MyProductActivity.class, 5000);
        answered();
        // Count 2 and 2 × 0.5 = 1.0 are still shown while the amount is hidden.
        assertShows(products, "Air ducts", "Price hidden", "2", "1.0");
        assertEquals("0.0 ", bar(products, 0, 0));
    }

    @Test
    public void productStatisticsGoFromTypesToProjectsOrdersAndProductsAndBackUp() {
        orders();
        MyProductActivity.start(loggedIn(ME));
        MyProductActivity screen = device.waitFor(MyProductActivity.class, 5000);
        answered();
        lastYear(screen);
        // Per type: amount, count, the per-unit total, then two further counts; Air ducts gives
        // 250 + 200 = 450, 10 + 4 = 14 and 5.0 + 3.2 = 8.2, and Fittings gives 30, 2 and 0.4.
        List<String> types = Arrays.asList("Air ducts", "¥450.00", "14", "8.2", "1", "2", "Fittings", "¥30.00", "2", "0.4", "1", "1");
        assertTrue(texts(screen).containsAll(types));
        assertEquals("450.0 450", bar(screen, 0, 0));

        tapBar(screen, 0);
        List<String> projects = Arrays.asList("Duct job A", "¥450.00", "14", "8.2", "2");
        assertTrue(texts(screen).containsAll(projects));
        assertFalse(texts(screen).contains("Fittings"));
        // At the project level the first bar is "Duct job A"; tapping it lists its two orders,
        // counting only their air-duct lines.
        tapBar(screen, 0);
        assertShows(screen, "Sheet A1", "¥250.00", "10", "5.0", "Sheet A2", "¥200.00", "4", "3.2");
        // Bar 1 is Sheet A2, whose only air-duct product is Round duct 300.
        tapBar(screen, 1);
        assertShows(screen, "Round duct 300", "¥200.00", "4", "3.2");
        assertFalse(texts(screen).contains("Round duct 200"));
        // At the product level, tapping a bar keeps the same product list.
        tapBar(screen, 0);
        assertShows(screen, "Round duct 300");

        tap(screen, R.id.iv_previous_step);
        assertShows(screen, "Sheet A1", "Sheet A2");
        tap(screen, R.id.iv_previous_step);
        assertTrue(texts(screen).containsAll(projects));
        tap(screen, R.id.iv_previous_step);
        assertTrue(texts(screen).containsAll(types));
        // At the top level, the types list, there is nothing to go back to, so the back button is
        // disabled.
        assertFalse(view(screen, R.id.iv_previous_step).isEnabled());
    }
}
