/*
 * Process-wide singleton that sets up the customer-service chat SDK. init keeps the context,
 * configures options (app key, tenant, agent typing state, queue count, message prediction,
 * console log) and, only if ChatClient init succeeds, initializes UIProvider, installs the
 * nickname/avatar provider and registers the connection listener and call receiver. pushActivity,
 * popActivity and getNotifier delegate to _uiProvider, so they need a successful init first.
 * getEventNameByNotification pulls weichat.event.eventName out of a message's attributes.
 */
package com.telbetix.yichen.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.receiver.CallReceiver;
import com.telbetix.yichen.utils.UserUtil;

import org.json.JSONObject;

public class ChatHelper {

    private static final String TAG = "ChatHelper";

    /**
     * Synchronized access to an eagerly created instance; the field itself is public and not
     * final.
     */
    public static synchronized ChatHelper getInstance() {
        return instance;
    }

    public static ChatHelper instance = new ChatHelper();

    private Context appContext;

    protected ChatManager.MessageListener messageListener = null;

    private UIProvider _uiProvider;

    private ChatClient.ConnectionListener connectionListener;
    private CallReceiver callReceiver;
    /**
     * 是否开启视频通话
     */
    public boolean isVideoCalling;

    private ChatHelper() {
    }

    public void init(Context context) {
        // Kept for the life of the process and later used to register the call receiver and to
        // start LoginActivity from the connection listener.
        appContext = context;
        // create options
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        //此处设置要接入的客服账号ID
        options.setTenantId("YOUR_TENANT_ID");
        //是否开启坐席端输入状态的显示
        options.showAgentInputState().showVisitorWaitCount().showMessagePredict();
        options.setConsoleLog(true);
        // When SDK init fails, nothing below runs and _uiProvider stays null.
        if (ChatClient.getInstance().init(context, options)) {
            _uiProvider = UIProvider.getInstance();
            _uiProvider.init(context);
            setEaseUIProvider(context);
            setGlobalListeners();
        }
    }


    private void setEaseUIProvider(Context context) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
                // For received messages the nickname starts as the sender id and is replaced by
                // the agent's nickname when that is non-empty; the avatar comes from the agent
                // info.
                if (message.direct() == Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    if (usernickView != null) {
                        usernickView.setText(message.from());
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())) {
                            usernickView.setText(agentInfo.getNickname());
                        }
                    }
                    if (userAvatarView != null) {
                        String avatarUrl = null;
                        if (agentInfo != null && !TextUtils.isEmpty(agentInfo.getAvatar())) {
                            avatarUrl = agentInfo.getAvatar();
                        }
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            if (!avatarUrl.startsWith("http")) {
                                avatarUrl = "http:" + avatarUrl;
                            }
                            Glide.with(context)
                                    .load(avatarUrl)
                                    .apply(RequestOptions.placeholderOf(R.drawable.hd_default_avatar)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .circleCrop()
                            )
                                    .into(userAvatarView);
                        } else {
                            // With no avatar URL the default drawable is set directly, so a reused
                            // view does not keep a previous agent's image.
                            userAvatarView.setImageResource(R.drawable.hd_default_avatar);
                        }
                    }
                } else {//发送方显示
                    // Messages the user sent show the user's own header image from UserUtil, with
                    // the default avatar as placeholder and a circular crop.
                    if (userAvatarView != null){
                        Glide.with(context)
                                .load(UserUtil.getUserHeaderImg())
                                .apply(RequestOptions.placeholderOf(R.drawable.hd_default_avatar)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .circleCrop()
                        )
                                .into(userAvatarView);
                    }
                }
            }
        });
    }

    private void setGlobalListeners() {

        connectionListener = new ChatClient.ConnectionListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int errorCode) {
                // Code 207 sends the user to LoginActivity with the account-removed text and 206
                // with the relogin text; every other code is ignored.
                if (errorCode == 207) {
                    // 显示帐号已经被移除
                    LoginActivity.startAndClear(appContext, appContext.getString(R.string.current_account_removed));
                } else if (errorCode == 206) {
                    // 显示帐号在其他设备登录
                    LoginActivity.startAndClear(appContext, appContext.getString(R.string.please_relogin));
                }
            }
        };
        //注册一个监听连接状态的listener
        ChatClient.getInstance().addConnectionListener(connectionListener);
        // 注册消息事件监听
        registerEventListener();
        // Listens only for the SDK's incoming-call broadcast action.
        IntentFilter callFilter = new IntentFilter(ChatClient.getInstance().callManager().getIncomingCallBroadcastAction());

        // An existing receiver is reused rather than replaced.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }

        //注册通话广播接收者
        appContext.registerReceiver(callReceiver, callFilter);

    }

    /**
     * Returns null when the attribute is missing, has no "event" or no "eventName", or parsing
     * throws; e.g. {"weichat":{"event":{"eventName":"X"}}} returns "X".
     */
    public String getEventNameByNotification(Message message) {
        try {
            JSONObject weiChatAttr = message.getJSONObjectAttribute("weichat");
            if (weiChatAttr != null && weiChatAttr.has("event")) {
                JSONObject eventObject = weiChatAttr.getJSONObject("event");
                if (eventObject != null && eventObject.has("eventName")) {
                    String eventName = eventObject.getString("eventName");
                    return eventName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty, so setGlobalListeners registers no message listener and messageListener stays null.
     */
    protected void registerEventListener() {

    }

    /**
     * Depends on init having succeeded, because _uiProvider is only assigned then.
     */
    public void pushActivity(Activity activity) {
        _uiProvider.pushActivity(activity);
    }

    // remove activity from stack
    public void popActivity(Activity activity) {
        _uiProvider.popActivity(activity);
    }

    public Notifier getNotifier() {
        return _uiProvider.getNotifier();
    }

}
