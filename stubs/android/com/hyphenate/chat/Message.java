// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.helpdesk.model.Content;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** One chat message: a body, its parties and direction, and JSON attributes (attached content). */
public class Message implements Parcelable {

    public enum Type { TXT, IMAGE, VOICE, LOCATION, FILE }

    public enum Direct { SEND, RECEIVE }

    private final String msgId;
    private final Type type;
    private Direct direct = Direct.SEND;
    private String from;
    private final String to;
    private final Body body;
    private final long time;
    private final JSONObject attributes;
    boolean unread;

    private Message(String msgId, Type type, String to, Body body, long time, JSONObject attributes) {
        this.msgId = msgId;
        this.type = type;
        this.to = to;
        this.body = body;
        this.time = time;
        this.attributes = attributes;
    }

    public static Message createTxtSendMessage(String text, String to) {
        return new Message(UUID.randomUUID().toString(), Type.TXT, to, new Body("txt", text), System.currentTimeMillis(), new JSONObject());
    }

    public static Message createFileSendMessage(String path, String to) {
        return new Message(UUID.randomUUID().toString(), Type.FILE, to, new Body("normal file", path), System.currentTimeMillis(), new JSONObject());
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public String from() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String to() {
        return to;
    }

    public long messageTime() {
        return time;
    }

    public Body body() {
        return body;
    }

    /** The JSON attribute with this key, or null. */
    public JSONObject getJSONObjectAttribute(String key) {
        return attributes.optJSONObject(key);
    }

    /** Attaches content (visitor info, order, track) under its group attribute, e.g. msgtype.order. */
    public void addContent(Content content) {
        try {
            JSONObject group = attributes.optJSONObject(content.getParentName());
            if (group == null) attributes.put(content.getParentName(), group = new JSONObject());
            group.put(content.getName(), content.getContent());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(type.name());
        dest.writeString(direct.name());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(body.kind);
        dest.writeString(body.value);
        dest.writeLong(time);
        dest.writeString(attributes.toString());
        dest.writeInt(unread ? 1 : 0);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            String msgId = in.readString();
            Type type = Type.valueOf(in.readString());
            Direct direct = Direct.valueOf(in.readString());
            String from = in.readString();
            String to = in.readString();
            Body body = new Body(in.readString(), in.readString());
            long time = in.readLong();
            try {
                Message message = new Message(msgId, type, to, body, time, new JSONObject(in.readString()));
                message.direct = direct;
                message.from = from;
                message.unread = in.readInt() == 1;
                return message;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    /** Message body; prints as kind:"value", e.g. txt:"hello" or normal file:"name.pdf". */
    public static class Body {
        private final String kind;
        private final String value;

        Body(String kind, String value) {
            this.kind = kind;
            this.value = value;
        }

        /** The text of a text body, the local path of a file body. */
        public String getMessage() {
            return value;
        }

        public String getFileName() {
            return new File(value).getName();
        }

        @Override
        public String toString() {
            return kind + ":\"" + ("txt".equals(kind) ? value : getFileName()) + "\"";
        }
    }
}
