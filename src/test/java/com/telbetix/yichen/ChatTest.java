/*
 * Tests the helpdesk chat built on the ChatClient SDK: signing in and out together with the app
 * login, sending typed text, and sending product, order, inquiry form and file cards from the
 * drop-down that ChatActivity shows. login creates the server user, keeps its id in uid and
 * launches the app, then logIn fills LoginActivity and waits until ChatClient's current user name
 * equals that id. logIn reads uid, so login has to run first in each test. The card helpers wait
 * for ChatActivity, advance the main looper, then read the popup and the rv_message list through
 * Device.texts.
 */
package com.telbetix.yichen;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;

import host.Device;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTest {
    private static final String PASSWORD = "secret1";
    /**
     * Server id of the user made by login; the helpdesk session uses it as its user name, which
     * logIn waits for.
     */
    private long uid;

    /** Launch and log in through LoginActivity; the app's login also signs into the helpdesk. */
    private MainActivity login(String phone) {
        uid = server.user(phone, PASSWORD);
        SPManager.setIsFirstLaunch(false);
        device.launch();
        return logIn(phone);
    }

    private MainActivity logIn(String phone) {
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        MainActivity main = device.waitFor(MainActivity.class, 5000);
        device.waitUntil(() -> String.valueOf(uid).equals(ChatClient.getInstance().getCurrentUserName()), 3000);
        return main;
    }

    /** The card drop-down, which ChatActivity shows once its screen is laid out (it retries every 500 ms). */
    private PopupWindow dropDown() {
        device.waitFor(ChatActivity.class, 2000);
        // Advancing the main looper clock by 500 ms lets ChatActivity's next retry run and show
        // the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        PopupWindow popup = shadowOf(device.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * The popup's texts are read before Send is tapped because sending hides it; tests compare
     * this list with what reached the conversation.
     */
    private List<String> sendFromDropDown() {
        PopupWindow popup = dropDown();
        List<String> offered = Device.texts(popup.getContentView());
        popup.getContentView().findViewById(R.id.tv_send).performClick();
        device.waitUntil(() -> !popup.isShowing(), 2000);
        assertFalse(popup.isShowing());
        return offered;
    }

    private List<String> conversation() {
        return Device.texts(view(device.waitFor(ChatActivity.class, 2000), R.id.rv_message));
    }

    @Test
    public void loginSignsIntoHelpdeskAndLogoutSignsOut() {
        MainActivity main = login("13800000001");
        // no helpdesk account yet (204): it is registered, then logged in
        assertEquals(String.valueOf(uid), ChatClient.getInstance().getCurrentUserName());
        // Logging out of the app has to end the helpdesk session as well, which isLoggedInBefore
        // reports.
        UserUtil.logout(main);
        device.waitUntil(() -> !ChatClient.getInstance().isLoggedInBefore(), 2000);
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        // a helpdesk password out of step (202) is set through the REST call, then the login is retried
        ChatClient.resetPassword(String.valueOf(uid), "stale");
        // The second logIn reuses uid from the first login, since no new user is made.
        LoginActivity.start(main);
        logIn("13800000001");
        assertEquals(String.valueOf(uid), ChatClient.getInstance().getCurrentUserName());
    }

    @Test
    public void chatWithCustomerServiceSendsTypedText() throws Exception {
        MainActivity main = login("13800000002");
        ChatActivity.startFormNormal(main, "YOUR_IM_SERVICE_ID");
        ChatActivity chat = device.waitFor(ChatActivity.class, 2000);
        // Sending with an empty field adds nothing to the conversation.
        click(chat, R.id.tv_send);
        assertEquals(Arrays.asList(), conversation());
        type(chat, R.id.et_message, "Hello, I need help");
        click(chat, R.id.tv_send);
        List<String> typed = Arrays.asList("Hello, I need help");
        assertEquals(typed, device.waitValue(typed, this::conversation, 2000));
        // A successful send clears the input field.
        assertEquals("", ((TextView) view(chat, R.id.et_message)).getText().toString());
        // no card is offered for a plain chat; the message carries the visitor's details
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(device.app).getLatestPopupWindow());
        // The visitor's phone travels in the first message's weichat attribute, under visitor.
        Message sent = ChatClient.getInstance().chatManager().getConversation("YOUR_IM_SERVICE_ID").getAllMessages().get(0);
        assertEquals("13800000002", sent.getJSONObjectAttribute("weichat").getJSONObject("visitor").getString("phone"));
        // the conversation is kept: opened again, it shows the message
        device.back();
        ChatActivity.startFormNormal(main, "YOUR_IM_SERVICE_ID");
        assertEquals(Arrays.asList("Hello, I need help"), conversation());
    }

    @Test
    public void productCardIsSentFromDropDown() {
        MainActivity main = login("13800000003");
        StandardDetailsBean product = new Gson().fromJson("{\"id\":7,\"type\":\"1\",\"title\":\"Round duct\",\"img\":\"\","
                + "\"gfPrice\":12.5,\"isShowPrice\":\"N\"}", StandardDetailsBean.class);
        ChatActivity.startFormProduct(main, "YOUR_KEFU_CHANNEL_IM_ID", ChatMessageHelper.createVisitorTrack(main, product, "http://yichen/p/7"));
        // the price of a product that hides it is not shown
        assertEquals(Arrays.asList("Product", "Round duct", "Send"), sendFromDropDown());
        assertEquals(Arrays.asList("Product", "Round duct"), conversation());
    }

    @Test
    public void orderAndInquiryFormCardsAreSentFromDropDown() {
        MainActivity main = login("13800000004");
        OrderDetailsBean order = new Gson().fromJson("{\"sheetId\":5,\"orderNumber\":\"NO5\",\"price\":30,"
                + "\"sheetListName\":\"Group A\",\"sheetName\":\"Form 1\"}", OrderDetailsBean.class);
        ChatActivity.startFormOrder(main, "kefuchannelimid_181106", ChatMessageHelper.createOrderInfo(main, order, "service_type_order", "http://yichen/o/5"));
        // A price of 30 shows as ¥30.00, and the title joins sheetListName and sheetName with a
        // plus sign.
        assertEquals(Arrays.asList("Order", "Group A + Form 1", "¥30.00", "Send"), sendFromDropDown());
        device.back();
        InquiryFormDetailsBean form = new Gson().fromJson("{\"sheetId\":8,\"sheetListId\":2,\"sheetProjectId\":1,\"price\":4.5,"
                + "\"sheetListName\":\"Group B\",\"sheetName\":\"Form 2\"}", InquiryFormDetailsBean.class);
        ChatActivity.startFormOrder(main, "kefuchannelimid_181106", ChatMessageHelper.createInquiryFormInfo(main, form, "http://yichen/i/8"));
        sendFromDropDown();
        // Both cards go to the same service id, so one conversation holds the order card and then
        // the inquiry form card, whose 4.5 shows as ¥4.50.
        assertEquals(Arrays.asList("Order", "Group A + Form 1", "¥30.00", "Inquiry form", "Group B + Form 2", "¥4.50"), conversation());
    }

    @Test
    public void fileIsSentFromDropDown() throws IOException {
        MainActivity main = login("13800000005");
        // The file is 2000 zero bytes in the cache directory; only its name is asserted, as the
        // first text of the offered card.
        File pdf = new File(main.getCacheDir(), "quotation.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(new byte[2000]);
        }
        ChatActivity.startFormFile(main, pdf, "YOUR_CUSTOMER_SERVICE_IM_ID");
        List<String> offered = sendFromDropDown();
        assertEquals("quotation.pdf", offered.get(0));
        // The first two texts of the offered card have to appear in the conversation.
        assertEquals(offered.subList(0, 2), conversation());
    }
}
