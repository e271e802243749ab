/*
 * Runs a customer-service chat screen. Four static launchers build an Intent carrying the service
 * account, visitor info from ChatMessageHelper, a "service_type" code (1 plain, 2 product, 3
 * order, 4 file) and the matching payload. initialize stores the account in toChatUsername and
 * adds CustomChatFragment once under the tag "chatFragment" with the same extras. Only on that
 * first add does it schedule a popup for types 2 to 4. The popup's send callback builds a message
 * for toChatUsername, lets the fragment attach its attributes, then hands it to the chat manager,
 * so the fragment must exist before any send.
 */
package com.telbetix.yichen.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.event.InfoReadEvent;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;

import java.io.File;

import org.simple.eventbus.EventBus;

public class ChatActivity extends AppBaseActivity {

    /**
     * The single chat fragment, found again by tag after recreation; every send helper calls
     * attachMessageAttrs on it, so it must be non-null by then.
     */
    private CustomChatFragment chatFragment;
    /**
     * Service account id read in initialize; it is the recipient of every outgoing message and is
     * compared against the account in onNewIntent.
     */
    String toChatUsername;
    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;
    @BindView(R.id.cl_main)
    ConstraintLayout mMainCl;

    public ChatActivity() {
    }

    /**
     * Type 2 carries a VisitorTrack under "obj", which showProductCustomerServicePopupWindow reads
     * back with getParcelableExtra.
     */
    public static void startFormProduct(Context context, String serviceImNumber,
                                        VisitorTrack obj) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("extra_service_im_number", serviceImNumber);
        intent.putExtra("extra_visitor_info", ChatMessageHelper.createVisitorInfo());
        intent.putExtra("service_type", 2);
        intent.putExtra("obj", obj);
        context.startActivity(intent);
    }

    /**
     * Type 3 carries an OrderInfo under "obj", which is read back with getParcelableExtra when the
     * order popup is built.
     */
    public static void startFormOrder(Context context, String serviceImNumber,
                                      OrderInfo obj) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("extra_service_im_number", serviceImNumber);
        intent.putExtra("extra_visitor_info", ChatMessageHelper.createVisitorInfo());
        intent.putExtra("service_type", 3);
        intent.putExtra("obj", obj);
        context.startActivity(intent);
    }

    /**
     * Type 4 stores the File as a Serializable extra, which is why
     * showFileCustomerServicePopupWindow casts the result of getSerializableExtra.
     */
    public static void startFormFile(Context context, File file, String serviceImNumber) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("extra_service_im_number", serviceImNumber);
        intent.putExtra("file", file);
        intent.putExtra("extra_visitor_info", ChatMessageHelper.createVisitorInfo());
        intent.putExtra("service_type", 4);
        context.startActivity(intent);
    }

    /**
     * Type 1 carries no payload, and showCustomerServicePopupWindow ignores it, so a plain chat
     * opens without a popup.
     */
    public static void startFormNormal(Context context, String serviceImNumber) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("extra_service_im_number", serviceImNumber);
        intent.putExtra("extra_visitor_info", ChatMessageHelper.createVisitorInfo());
        intent.putExtra("service_type", 1);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initialize() {
        // If the Intent has no extras, toChatUsername stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            toChatUsername = b.getString("extra_service_im_number");
        }
        // After recreation the fragment manager restores the fragment itself, so looking it up by
        // tag avoids adding a second copy and showing the popup again.
        chatFragment = (CustomChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "chatFragment")
                    .commit();
            showCustomerServicePopupWindow();
        }
        // Posted on every initialize, including recreations.
        EventBus.getDefault().post(new InfoReadEvent(2));
    }

    private void showCustomerServicePopupWindow() {
        // The default of 1 makes a missing type behave as a plain chat with no popup.
        int serviceType = getIntent().getIntExtra("service_type", 1);
        if (serviceType == 2 || serviceType == 3 || serviceType == 4) {
            Handler handler = new Handler();
            // wait until the layout has been measured before showing the popup
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // showAsDropDown anchors to mTitleTv and needs a laid-out window. If the
                    // layout is not bound or still has zero size (for example on the first post,
                    // before layout), the runnable reposts itself every 500 ms until both width
                    // and height are positive.
                    if (mMainCl == null
                            || mMainCl.getWidth() <= 0
                            || mMainCl.getHeight() <= 0) {
                        handler.postDelayed(this, 500);
                    } else {
                        if (serviceType == 2) {
                            showProductCustomerServicePopupWindow();
                        } else if (serviceType == 3) {
                            showOrderCustomerServicePopupWindow();
                        } else if (serviceType == 4) {
                            showFileCustomerServicePopupWindow();
                        }

                        // Drops any still-pending repost of this runnable so the popup is shown
                        // only once.
                        handler.removeCallbacks(this);
                    }
                }
            });
        }

    }

    /**
     * The same VisitorTrack instance shown in the popup is the one sent when the user taps send.
     */
    private void showProductCustomerServicePopupWindow() {
        final VisitorTrack visitorTrack = getIntent().getParcelableExtra("obj");
        new CustomerServicePopupWindow(this, visitorTrack)
                .setOnSendListener(new CustomerServicePopupWindow.OnSendListener() {
                    @Override
                    public void onSend() {
                        sendTrackMessage(visitorTrack);
                    }
                })
                .showAsDropDown(mTitleTv);
    }

    private void showOrderCustomerServicePopupWindow() {
        final OrderInfo orderInfo = getIntent().getParcelableExtra("obj");
        new CustomerServicePopupWindow(this, orderInfo)
                .setOnSendListener(new CustomerServicePopupWindow.OnSendListener() {
                    @Override
                    public void onSend() {
                        sendOrderMessage(orderInfo);
                    }
                })
                .showAsDropDown(mTitleTv);
    }

    private void sendOrderMessage(OrderInfo orderInfo) {
        // The text body is the order title, and the OrderInfo is added as content so it travels
        // with the message. Attributes are attached before sendMessage so they are part of what is
        // sent.
        Message message = Message.createTxtSendMessage(orderInfo.getTitle(), toChatUsername);
        message.addContent(orderInfo);
        chatFragment.attachMessageAttrs(message);
        // Send the message
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    private void showFileCustomerServicePopupWindow() {
        final File file = (File) getIntent().getSerializableExtra("file");
        new CustomerServiceFilePopupWindow(this, file)
                .setOnSendListener(new CustomerServiceFilePopupWindow.OnSendListener() {
                    @Override
                    public void onSend() {
                        sendFileMessage(file);
                    }
                })
                .showAsDropDown(mTitleTv);
    }

    private void sendFileMessage(File file) {
        // Builds a file message from the file's path on disk; unlike the text sends, no extra
        // content object is added.
        Message message = Message.createFileSendMessage(file.getPath(), toChatUsername);
        chatFragment.attachMessageAttrs(message);
        // Send the message
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    private void sendTrackMessage(VisitorTrack visitorTrack) {
        // The text body is the track's title, with the VisitorTrack attached as content.
        Message message = Message.createTxtSendMessage(visitorTrack.getTitle(), toChatUsername);
        message.addContent(visitorTrack);
        chatFragment.attachMessageAttrs(message);
        // Send the message
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the notifier each time the chat comes to the foreground.
        UIProvider.getInstance().getNotifier().reset();
    }

    @Override
    protected void onDestroy() {
        // Runs after super.onDestroy so the shared player is released when the screen goes away.
        super.onDestroy();
        // Release the audio player
        MediaManager.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // a different conversation restarts the activity
        setIntent(intent);
        String incomingChatNumber = intent.getStringExtra("extra_service_im_number");
        // For the same account the new Intent is kept (already set above) and the screen stays.
        // For another account the activity finishes and restarts, so initialize runs again with
        // the new extras and a new fragment.
        if (toChatUsername.equals(incomingChatNumber)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment sees the back press before super handles it.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The title bar's back icon finishes directly, without passing through the fragment's
     * onBackPressed.
     */
    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
