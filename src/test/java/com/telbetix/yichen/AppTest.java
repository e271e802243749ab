package com.telbetix.yichen;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.telbetix.yichen.ui.chat.ChatActivity;

import backend.BackendServer;
import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app from its start against the backend stand-in: one server for the test run (the app
 * keeps its Retrofit client), emptied before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    protected Device device;

    @Before
    public void startApp() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("yichen.backend", server.url());
        }
        server.reset();
        device = new Device();
    }

    @After
    public void closeApp() {
        device.close();
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + Device.name(activity));
        }
        return view;
    }

    /** Signs the helpdesk into an account of its own (a login through the app's screens does this itself). */
    protected void helpdeskLogin(String account) {
        ChatClient.getInstance().register(account, "pw", null);
        ChatClient.getInstance().login(account, "pw", null);
        device.waitUntil(() -> ChatClient.getInstance().isLoggedInBefore(), 3000);
    }

    /** The one customer-service account: the message centre shows its replies. */
    protected static final String CUSTOMER_SERVICE = "kefuchannelimid_181106";

    /** Waits for the chat that a customer-service button opens, which is with the one customer-service account. */
    protected ChatActivity customerServiceChat() {
        ChatActivity chat = device.waitFor(ChatActivity.class, 10000);
        assertEquals(CUSTOMER_SERVICE, chat.getIntent().getStringExtra("extra_service_im_number"));
        return chat;
    }

    /** Waits until the screen shows these texts (what its requests load) and fails if it does not. */
    protected void assertShows(Activity screen, String... texts) {
        List<String> shown = device.waitText(screen.getWindow().getDecorView(), 5000, texts);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    /** Whether a shown opaque view drawn after this one (a later sibling of it or of a parent) covers all its bounds. */
    protected static boolean covered(View view) {
        int[] at = new int[2], over = new int[2];
        view.getLocationOnScreen(at);
        for (View c = view; c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup parent = (ViewGroup) c.getParent();
            for (int i = parent.indexOfChild(c) + 1; i < parent.getChildCount(); i++) {
                View o = parent.getChildAt(i);
                o.getLocationOnScreen(over);
                if (o.isShown() && o.getBackground() != null && o.getBackground().getOpacity() == PixelFormat.OPAQUE && over[0] <= at[0] && over[1] <= at[1]
                        && over[0] + o.getWidth() >= at[0] + view.getWidth() && over[1] + o.getHeight() >= at[1] + view.getHeight()) return true;
            }
        }
        return false;
    }
}
