package com.telbetix.yichen;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.SearchView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Shop area tests: a user signed up and logged in at the stand-in, the app opened on its main screen. */
public abstract class ShopTest extends AppTest {

    /** Registers the phone at the stand-in and stores the logged-in user as the app's login does. */
    protected void signIn(String phone) {
        server.user(phone, "secret1", phone + "@example.com");
        UserUtil.login(new Gson().fromJson(post("login/appLogin", "phone", phone, "password", "secret1").get("data"), UserBean.class));
    }

    /** Starts the app as its icon does and waits for the main screen. */
    protected MainActivity openMain() {
        SPManager.setIsFirstLaunch(false);
        device.launch();
        return device.waitFor(MainActivity.class, 5000);
    }

    /** Scrolls a list inside a SmartRefreshLayout to its end and swipes up, which loads the next page. */
    protected void swipeUp(View refreshLayout) {
        RecyclerView list = refreshLayout.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.run(100);
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The view of a main-screen tab's fragment. */
    protected static View tab(MainActivity main, Class<? extends Fragment> fragment) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + fragment.getSimpleName());
    }

    /** Types a keyword into a screen's search box and presses the keyboard's search key. */
    protected static void search(Activity screen, String keyword) {
        SearchView searchView = view(screen, R.id.search_view);
        searchView.setText(keyword);
        searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static JsonObject post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
            if (!"1".equals(answer.get("status").getAsString())) throw new AssertionError(path + ": " + answer);
            return answer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
