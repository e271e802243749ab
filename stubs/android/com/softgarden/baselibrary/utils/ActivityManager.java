// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The live BaseActivity instances, oldest first; the last created or resumed one is current.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final LinkedList<Activity> mActivities = new LinkedList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** Adds the activity, or moves it to the top if it is already there. */
    public void add(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /** The top activity, or null when there is none. */
    public Activity getCurrent() {
        return mActivities.peekLast();
    }

    /** The topmost activity of exactly this class, or null. */
    public Activity find(Class<? extends Activity> cls) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getClass() == cls) return mActivities.get(i);
        }
        return null;
    }

    public boolean isContains(Class<? extends Activity> cls) {
        return find(cls) != null;
    }

    /** Finishes every activity of exactly this class. */
    public void finish(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }
}
