/*
 * Checks which screens a tapped push notification opens. loggedIn signs a seeded user in through
 * the login screen. open sends the push service's notification-opened broadcast carrying a message
 * type and parameter. opens runs the main looper and takes the activities the receiver started, so
 * the device never shows them. The first test walks the message types with Main already on screen;
 * the second sends the broadcast after the device has closed the app.
 */
package com.telbetix.yichen;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.home.infocenter.billdetails.BillDetailsActivity;
import com.telbetix.yichen.ui.home.infocenter.noticedetails.NoticeDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.OrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.utils.SPManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {
    /**
     * Order parameter for message types 2 and 4 to 12: sheetId 9 is expected back as
     * inquiry_form_id and orderNumber YC001 as order_number.
     */
    private static final String ORDER = "{\"order\":{\"sheetId\":9,\"orderNumber\":\"YC001\"}}";

    private MainActivity loggedIn() {
        server.user("13800000001", "secret1");
        SPManager.setIsFirstLaunch(false);
        device.launch();
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.tv_login);
        return device.waitFor(MainActivity.class, 5000);
    }

    /** The push service's broadcast when the user opens the notification of the message. */
    private void open(int type, String param) {
        // Gson.toJson on a String yields a quoted, escaped JSON string, so data carries the
        // message as text, e.g. {"data":"{\"type\":3,\"param\":{...}}"}, not as a nested object.
        String bean = "{\"type\":" + type + ",\"param\":" + param + "}";
        device.app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(device.app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"data\":" + new Gson().toJson(bean) + "}"));
    }

    /** Opens the notification while the app runs: Main, then the message's screen (taken, newest first, before the device opens them). */
    private Intent opens(int type, String param) {
        open(type, param);
        // Idling the main looper lets the receiver handle the broadcast before the started intents
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(device.app).getNextStartedActivity();
        if (details == null) return null;
        // Both activities must have started, and the second one taken must be Main, started before
        // the details screen.
        assertEquals(MainActivity.class.getName(), shadowOf(device.app).getNextStartedActivity().getComponent().getClassName());
        return details;
    }

    @Test
    public void openingANotificationShowsMainAndTheMessagesScreen() {
        // open rather than opens lets the device really show the screen: mesType 0 leads to bill
        // details, with mesId 8 as its id.
        MainActivity main = loggedIn();
        open(3, "{\"message\":{\"mesId\":8,\"mesType\":0}}");
        assertEquals(8, device.waitFor(BillDetailsActivity.class, 3000).getIntent().getLongExtra("id", -1));
        device.back();
        assertEquals(main, device.top());

        // From here opens takes each started intent, so Main stays current for every message. Type
        // 1 carries the inquiry sheet, and its id 5 comes back as the inquiry form id.
        Intent details = opens(1, "{\"inquirySheet\":{\"id\":5,\"sheetListId\":6,\"projectId\":7,\"sheetName\":\"Hall A\"}}");
        assertEquals(InquiryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(5L, (long) ((SelectInquiryFormBean) details.getParcelableExtra("obj")).getInquiryFormId());
        details = opens(3, "{\"message\":{\"mesId\":4,\"mesType\":1}}");
        assertEquals(NoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getLongExtra("id", -1));
        for (int type = 4; type <= 10; type++) {
            details = opens(type, ORDER);
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(9, details.getLongExtra("inquiry_form_id", -1));
            assertEquals("YC001", details.getStringExtra("order_number"));
        }
        details = opens(11, ORDER);
        assertEquals(AfterSaleDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(9, details.getLongExtra("inquiry_form_id", -1));
        details = opens(12, ORDER);
        assertEquals(SettlementOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("YC001", details.getStringExtra("order_number"));

        // A message that opens no screen, or lacks its part, opens nothing.
        assertNull(opens(2, ORDER));
        assertNull(opens(3, "{\"message\":{\"mesId\":4,\"mesType\":2}}"));
        assertNull(opens(11, "{}"));
        // opens never let the device show a screen, so after pending work runs, Main is still what
        // the device returns.
        assertEquals(main, device.run(0));
    }

    @Test
    public void openingANotificationStartsTheAppWhenItIsNotRunning() {
        loggedIn();
        device.close();
        open(3, "{\"message\":{\"mesId\":4,\"mesType\":1}}");
        assertEquals(4, device.waitFor(NoticeDetailsActivity.class, 5000).getIntent().getLongExtra("id", -1));
        // Back must reach Main, so on a cold start the receiver also places Main beneath the
        // details.
        device.back();
        device.waitFor(MainActivity.class, 1000);
    }
}
