// Stand-in for AndroidEventBus (not served by any registry): written from this app's callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Delivers posted events to the @Subscriber methods of registered objects. */
public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();
    private Handler mMainHandler;
    private final ExecutorService mAsync = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Only plain registration is imitated: the library's sticky events (registerSticky and
     * postSticky) have no counterpart in this stub.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || mSubscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getAnnotation(Subscriber.class) == null || m.getParameterTypes().length != 1) continue;
                if (!seen.add(m.getName() + m.getParameterTypes()[0].getName())) continue; // overridden
                m.setAccessible(true);
                methods.add(m);
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        Map<Object, List<Method>> copy;
        synchronized (this) {
            copy = new LinkedHashMap<>(mSubscribers);
        }
        for (Map.Entry<Object, List<Method>> e : copy.entrySet()) {
            for (Method m : e.getValue()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s.tag().equals(tag) && m.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    deliver(e.getKey(), m, event, s.mode());
                }
            }
        }
    }

    private void deliver(final Object target, final Method m, final Object event, ThreadMode mode) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                synchronized (EventBus.this) {
                    if (!mSubscribers.containsKey(target)) return; // unregistered meanwhile
                }
                try {
                    m.invoke(target, event);
                } catch (InvocationTargetException ex) {
                    Throwable cause = ex.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException ex) {
                    Log.e("EventBus", "cannot call " + m, ex);
                }
            }
        };
        if (mode == ThreadMode.ASYNC) {
            mAsync.execute(call);
        } else if (mode == ThreadMode.POST || Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            synchronized (this) {
                if (mMainHandler == null) mMainHandler = new Handler(Looper.getMainLooper());
            }
            mMainHandler.post(call);
        }
    }

    private static boolean isFramework(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.");
    }
}
