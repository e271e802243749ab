/*
 * Shows the conversation with one helpdesk number as a list of sent and received rows, and sends
 * typed text into it. The message listener is registered while the view exists, and every message
 * event reloads the whole conversation on the UI thread. A long press stores the message and opens
 * the context menu for a result. onActivityResult then copies or deletes that stored message and
 * clears it.
 */
package com.telbetix.yichen.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.utils.ClipboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The conversation with one helpdesk number (argument "extra_service_im_number"): its messages,
 * oldest first (texts, product/order cards, files), and an input that sends text. Every message
 * kept in the conversation shows at once, also the cards ChatActivity sends. A long press opens
 * ContextMenuActivity (copy, delete).
 */
public class CustomChatFragment extends Fragment implements ChatManager.MessageListener {

    /**
     * Marks the context-menu request so onActivityResult ignores results for other requests.
     */
    private static final int REQUEST_CONTEXT_MENU = 1;

    private String toChatUsername;
    private VisitorInfo visitorInfo;
    private RecyclerView mMessageRv;
    private EditText mMessageEt;
    /**
     * Created once with the fragment. refresh swaps in its message list each time instead of
     * creating a new adapter.
     */
    private final MessageAdapter mAdapter = new MessageAdapter();
    /**
     * The message last long-pressed. It is set before the menu starts and cleared once its result
     * is handled.
     */
    private Message contextMenuMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle. Without "extra_visitor_info",
        // visitorInfo stays null and messages go out without visitor details.
        toChatUsername = getArguments().getString("extra_service_im_number");
        visitorInfo = getArguments().getParcelable("extra_visitor_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_chat, container, false);
        mMessageRv = view.findViewById(R.id.rv_message);
        mMessageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessageRv.setAdapter(mAdapter);
        mMessageEt = view.findViewById(R.id.et_message);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage();
            }
        });
        // Registered here and removed in onDestroyView, so events arrive only while the views this
        // fragment updates exist.
        ChatClient.getInstance().chatManager().addMessageListener(this);
        // Shows messages already stored before any new event arrives.
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        ChatClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    /**
     * The delivered batch itself is not used: refresh rereads the whole conversation. If the
     * fragment has no activity, the event is dropped and the next refresh shows those messages.
     */
    @Override
    public void onMessage(List<Message> messages) {
        if (getActivity() != null) {
            // refresh touches views, so it is posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /** Shows the conversation's messages (they count as read then) and scrolls to the newest. */
    private void refresh() {
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(toChatUsername);
        // There is no conversation until a message with this number exists. mMessageRv is null
        // before onCreateView, so both cases show nothing.
        if (conversation == null || mMessageRv == null) {
            return;
        }
        conversation.markAllMessagesAsRead();
        mAdapter.messages = conversation.getAllMessages();
        mAdapter.notifyDataSetChanged();
        // Messages run oldest first, so the last position is the newest.
        mMessageRv.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void sendTextMessage() {
        // Input made only of spaces is trimmed to empty and sends nothing.
        String text = mMessageEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = Message.createTxtSendMessage(text, toChatUsername);
        // Attributes are added before sendMessage, so they go out with the message.
        attachMessageAttrs(message);
        ChatClient.getInstance().chatManager().sendMessage(message);
        // The input is cleared right after the message is handed to the chat manager.
        mMessageEt.setText("");
    }

    /** Attaches the visitor's details (name, phone, company...) so that the agent sees who writes. */
    public void attachMessageAttrs(Message message) {
        if (visitorInfo != null) {
            message.addContent(visitorInfo);
        }
    }

    /** Closes the soft keyboard before the screen goes. */
    public void onBackPressed() {
        // Before the view exists there is no input field and no keyboard to close.
        if (mMessageEt != null) {
            InputMethodManager imm = (InputMethodManager) mMessageEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mMessageEt.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, or with no stored message, are ignored. The stored message
        // is then not cleared.
        if (requestCode != REQUEST_CONTEXT_MENU || contextMenuMessage == null) {
            return;
        }
        if (resultCode == ContextMenuActivity.RESULT_CODE_COPY) {
            ClipboardUtil.copy(getContext().getApplicationContext(), contextMenuMessage.body().getMessage());
        } else if (resultCode == ContextMenuActivity.RESULT_CODE_DELETE) {
            Conversation conversation = ChatClient.getInstance().chatManager().getConversation(toChatUsername);
            if (conversation != null) {
                conversation.removeMessage(contextMenuMessage.getMsgId());
                refresh();
            }
        }
        // Cleared for every result code of this request, cancel included.
        contextMenuMessage = null;
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // 1 for sent messages and 0 for received ones. onCreateViewHolder picks the layout
            // from this value.
            return messages.get(position).direct() == Message.Direct.SEND ? 1 : 0;
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 1
                    ? R.layout.item_chat_message_send : R.layout.item_chat_message_receive, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        private final ImageView mAvatarIv;
        private final TextView mNickTv;
        private final TextView mContentTv;
        private final View mCardLayout;

        MessageHolder(View itemView) {
            super(itemView);
            mAvatarIv = itemView.findViewById(R.id.iv_avatar);
            mNickTv = itemView.findViewById(R.id.tv_nick);
            mContentTv = itemView.findViewById(R.id.tv_content);
            mCardLayout = itemView.findViewById(R.id.ll_card);
        }

        void bind(final Message message) {
            // Without a profile provider the avatar and nick views are not touched by bind.
            UIProvider.UserProfileProvider profileProvider = UIProvider.getInstance().getUserProfileProvider();
            if (profileProvider != null) {
                profileProvider.setNickAndAvatar(itemView.getContext(), message, mAvatarIv, mNickTv);
            }
            // A card is a text message carrying a track (product) or an order (order, inquiry form).
            JSONObject msgType = message.getJSONObjectAttribute("msgtype");
            // Both lookups are null when the message has no "msgtype" JSON attribute. When both
            // are present, the track card wins.
            JSONObject track = msgType == null ? null : msgType.optJSONObject("track");
            JSONObject order = msgType == null ? null : msgType.optJSONObject("order");
            // File messages also show as a card, with the plain text view hidden.
            boolean card = track != null || order != null || message.getType() == Message.Type.FILE;
            mCardLayout.setVisibility(card ? View.VISIBLE : View.GONE);
            mContentTv.setVisibility(card ? View.GONE : View.VISIBLE);
            if (track != null) {
                CustomerServicePopupWindow.bindCard(mCardLayout, track,
                        ChatMessageHelper.getVisitorTrackProductIsShowPrice(ContentFactory.createVisitorTrack(track)));
            } else if (order != null) {
                // Order and inquiry cards always show their price.
                CustomerServicePopupWindow.bindCard(mCardLayout, order, true);
            } else if (message.getType() == Message.Type.FILE) {
                // The body text is used as a local file path. The size is shown only when that
                // file exists here; otherwise the card's size line is hidden.
                File file = new File(message.body().getMessage());
                CustomerServicePopupWindow.bindCard(mCardLayout, message.body().getFileName(),
                        file.exists() ? Formatter.formatFileSize(itemView.getContext(), file.length()) : null, null, null);
            } else {
                mContentTv.setText(message.body().getMessage());
            }
            // Set again on every bind, so a recycled row always long-presses its current message.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Stored before the menu starts, because the result comes back without a
                    // reference to the message.
                    contextMenuMessage = message;
                    startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class).putExtra("message", message),
                            REQUEST_CONTEXT_MENU);
                    return true;
                }
            });
        }
    }
}
