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
import com.telbetix.yichen.ui.category.category.CategoryFragment;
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
    private static final String PHONE = "13800000061";

    private MainActivity main;
    private Fragment tab;

    /**
     * Signs in with group Tower A holding "Floor 1" (not inquired, 2 ducts) and "Floor 2" (quoted, 3 ducts at 68.00),
     * plus the forms given (group, form, status), and opens the Inquiry tab.
     */
    private RecyclerView openTab(String... more) {
        signIn(PHONE);
        server.inquiryForm(PHONE, "Tower A", "Floor 1", "0");
        server.inquiryForm(PHONE, "Tower A", "Floor 2", "2");
        for (int i = 0; i < more.length; i += 3) server.inquiryForm(PHONE, more[i], more[i + 1], more[i + 2]);
        server.inquiryProduct(PHONE, "Floor 1", "102", "1011", 2);
        server.inquiryProduct(PHONE, "Floor 2", "102", "1011", 3);
        main = openMain();
        click(main, R.id.rb_inquiry);
        device.run(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof InquiryFragment) tab = f;
        RecyclerView rows = tab.getView().findViewById(R.id.recycler_view);
        device.waitUntil(() -> rows.getChildCount() > 0, 10000);
        return rows;
    }

    /** Taps a group's name, which expands or collapses it. */
    private void toggle(RecyclerView rows, String group) {
        row(rows, group).findViewById(R.id.tv_group).performClick();
        device.run(100);
    }

    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) if (Device.texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + Device.texts(rows));
    }

    private View dialog(FragmentManager fm, String tag) {
        device.waitUntil(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null, 5000);
        return fm.findFragmentByTag(tag).getView();
    }

    private void confirm(FragmentManager fm) {
        dialog(fm, "ConfirmDialog").findViewById(R.id.tv_confirm).performClick();
    }

    private void toast(String text) {
        device.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The list screen's rows once they show the text. */
    private RecyclerView rows(Activity screen, String text) {
        RecyclerView rows = view(screen, R.id.recycler_view);
        device.waitUntil(() -> Device.texts(rows).contains(text), 10000);
        return rows;
    }

    /** The screen started last (not yet opened), with its extra "obj". */
    private <T> T started(Class<?> screen) {
        Intent intent = shadowOf(device.app).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("obj");
    }

    @Test
    public void groupsShowTheirFormsWithStatusPriceAndCount() {
        signIn(PHONE);
        main = openMain();
        click(main, R.id.rb_inquiry);
        View tabView = tab(main, InquiryFragment.class);
        String none = main.getString(R.string.format_not_content, main.getString(R.string.inquiry_form));
        device.waitUntil(() -> Device.texts(tabView).contains(none), 10000);
        assertTrue(Device.texts(tabView).contains(none));

        server.inquiryForm(PHONE, "Tower A", "Floor 1", "0");
        server.inquiryForm(PHONE, "Tower A", "Floor 2", "2");
        server.inquiryForm(PHONE, "Tower B", "Roof", "1");
        server.inquiryProduct(PHONE, "Floor 2", "102", "1011", 3);
        click(main, R.id.tv_title);
        RecyclerView rows = tabView.findViewById(R.id.recycler_view);
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        assertEquals(Arrays.asList("Tower A", "Team", "Delete", "Tower B", "Team", "Delete"), Device.texts(rows));
        toggle(rows, "Tower A");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(Arrays.asList("Tower A", "Team", "Delete",
                "Floor 1", "Not inquired", today, "0 products in total", "Inquire", "Move",
                "Floor 2", "Quoted", "¥204.00", today, "3 products in total", "Get quotation", "Move",
                "+ New inquiry form", "Tower B", "Team", "Delete"), Device.texts(rows));
        toggle(rows, "Tower B");
        assertEquals(Arrays.asList("Roof", "Quoting", today, "0 products in total", "Move"), Device.texts(row(rows, "Roof")));

        server.permission(UserUtil.getUserId(), "Wei Ducts", "tech");
        click(main, R.id.tv_title);
        device.waitUntil(() -> rows.getChildCount() == 2, 10000);
        toggle(rows, "Tower A");
        assertEquals(Arrays.asList("Floor 2", "Quoted", "Quoted", today, "3 products in total", "Get quotation", "Move"), Device.texts(row(rows, "Floor 2")));
    }
}
