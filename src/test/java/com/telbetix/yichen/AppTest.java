package com.telbetix.yichen;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }
}
