// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat client. Accounts (name to password) live in one static store of the process; results
 * come back on the main thread, as the real client answers after a server round trip.
 */
public class ChatClient {
    /** Error codes of the server: unknown user, wrong password, name taken. */
    private static final int USER_NOT_FOUND = 204, INVALID_PASSWORD = 202, USER_ALREADY_EXIST = 203;

    private static final ChatClient INSTANCE = new ChatClient();
    private static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();

    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final CallManager callManager = new CallManager();
    private volatile String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Sets the password of an existing account, as the server's password REST call does; false when there is no such account. */
    public static boolean resetPassword(String user, String newPassword) {
        return ACCOUNTS.replace(user, newPassword) != null;
    }

    /** Forgets every account, the session and the conversations, as a new helpdesk server (the backend stand-in's reset). */
    public static void reset() {
        ACCOUNTS.clear();
        INSTANCE.currentUser = null;
        ChatManager.getInstance().clear();
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUserName() {
        return currentUser;
    }

    public void register(final String user, final String password, final Callback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (ACCOUNTS.putIfAbsent(user, password) != null) {
                    if (callback != null) callback.onError(USER_ALREADY_EXIST, "user already exist");
                } else if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void login(final String user, final String password, final Callback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                String stored = ACCOUNTS.get(user);
                if (stored == null) {
                    if (callback != null) callback.onError(USER_NOT_FOUND, "user not found");
                } else if (!stored.equals(password)) {
                    if (callback != null) callback.onError(INVALID_PASSWORD, "invalid password");
                } else {
                    currentUser = user;
                    for (ConnectionListener listener : connectionListeners) listener.onConnected();
                    if (callback != null) callback.onSuccess();
                }
            }
        });
    }

    public void logout(boolean unbindToken, final Callback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                currentUser = null;
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public ChatManager chatManager() {
        return ChatManager.getInstance();
    }

    public CallManager callManager() {
        return callManager;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    /** Set-up options; the in-memory service needs none of them. */
    public static class Options {
        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }

        public Options showAgentInputState() {
            return this;
        }

        public Options showVisitorWaitCount() {
            return this;
        }

        public Options showMessagePredict() {
            return this;
        }

        public Options setConsoleLog(boolean enable) {
            return this;
        }
    }

    /** Audio/video calls; no call ever comes in here, so only the broadcast name is given. */
    public static class CallManager {
        public String getIncomingCallBroadcastAction() {
            return "com.hyphenate.action.incoming.call";
        }
    }
}
