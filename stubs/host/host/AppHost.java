// The start command's host (no test, asserts nothing): starts the backend stand-in, points the app at
// it, launches the app as Android does and prints each screen it shows with the texts on it.
package host;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        BackendServer server = System.getProperty("yichen.backend") == null ? BackendServer.start(0) : null;
        if (server != null) {
            System.setProperty("yichen.backend", server.url());
        }
        try {
            Device device = new Device();
            print(device.launch());
            Activity shown = device.run(3000);
            print(shown);
            View pager = shown.findViewById(shown.getResources().getIdentifier("view_pager", "id", shown.getPackageName()));
            if (pager instanceof android.support.v4.view.ViewPager && pager.isShown()) {
                System.out.println("(guide pages: " + ((android.support.v4.view.ViewPager) pager).getAdapter().getCount() + ")");
            }
            int skip = shown.getResources().getIdentifier("tv_skip", "id", shown.getPackageName());
            View skipView = shown.findViewById(skip);
            if (skipView != null && skipView.isShown()) {
                System.out.println("(tap skip)");
                skipView.performClick();
                print(device.run(1000));
            }
        } finally {
            if (server != null) {
                server.stop();
                System.clearProperty("yichen.backend");
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + Device.name(activity) + ": " + (activity == null ? ""
                : String.join(" | ", Device.texts(activity.getWindow().getDecorView()))));
    }
}
