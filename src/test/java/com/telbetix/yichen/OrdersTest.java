package com.telbetix.yichen;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder.ConfirmedOrderActivity;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import host.Device;

import static org.junit.Assert.assertTrue;

/** Order lists, order centre, unsettled orders and vouchers, each opened by its start(Context) after logging in. */
public class OrdersTest extends AppTest {
    private static final String ME = "13800000001", PASSWORD = "secret1";

    private MainActivity loggedIn() {
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, ME);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        return device.waitFor(MainActivity.class, 5000);
    }

    private void answered() {
        device.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        }, 5000);
    }

    private long me;

    private String order(String list, String sheet, String orderStatus, int... periods) {
        server.order(me, "Tower", sheet, "2026-12-01", false, "Ducts", "Elbow " + sheet, 2, "100", "0.5");
        return server.orderState(me, list, orderStatus, "500x300", periods);
    }

    private View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        device.run(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void browseConfirmed() {
        me = server.user(ME, PASSWORD);
        order("North wing", "Floor 1", "0");
        order("North wing", "Floor 2", "7");
        order("South wing", "Floor 3", "1");
        ConfirmedOrderActivity.start(loggedIn());
        Activity list = device.waitFor(ConfirmedOrderActivity.class, 5000);
        answered();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        row(rv, 0).findViewById(R.id.tv_group).performClick();
        device.run(50);
        System.out.println("TEXTS " + Device.texts(row(rv, 1)) + Device.texts(row(rv, 2)));
        row(rv, 1).performClick();
        answered();
        device.run(100);
        System.out.println("TOP " + Device.name(device.top()) + Device.texts(device.top().getWindow().getDecorView()));
    }
}
