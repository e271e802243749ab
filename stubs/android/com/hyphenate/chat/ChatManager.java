// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps each account's conversations (by the other party's name) in memory. */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /** The current account's conversations. */
    public synchronized Map<String, Conversation> getAllConversations() {
        return new HashMap<>(own());
    }

    public synchronized Conversation getConversation(String username) {
        return own().get(username);
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (Conversation conversation : own().values()) count += conversation.getUnreadMsgCount();
        return count;
    }

    /** Sends from the current account; the message is kept in the conversation with its receiver. */
    public void sendMessage(Message message) {
        message.setFrom(ChatClient.getInstance().getCurrentUserName());
        saveMessage(message);
    }

    /** Keeps a message in its conversation (a received one counts as unread until read) and tells the listeners. */
    public void saveMessage(Message message) {
        synchronized (this) {
            String peer = message.direct() == Message.Direct.SEND ? message.to() : message.from();
            Map<String, Conversation> own = own();
            Conversation conversation = own.get(peer);
            if (conversation == null) own.put(peer, conversation = new Conversation());
            conversation.add(message);
        }
        for (MessageListener listener : listeners) listener.onMessage(Collections.singletonList(message));
    }

    /** The listener hears of every message kept in a conversation, sent or received. */
    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    synchronized void clear() {
        conversations.clear();
    }

    private Map<String, Conversation> own() {
        String user = ChatClient.getInstance().getCurrentUserName();
        Map<String, Conversation> own = conversations.get(user);
        if (own == null) conversations.put(user, own = new HashMap<>());
        return own;
    }

    public interface MessageListener {
        void onMessage(List<Message> messages);
    }
}
