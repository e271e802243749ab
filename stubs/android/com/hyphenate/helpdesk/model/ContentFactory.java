// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/** Makes message content around the given JSON (a new object when null). */
public class ContentFactory {

    public static VisitorInfo createVisitorInfo(JSONObject content) {
        return new VisitorInfo(content);
    }

    public static VisitorTrack createVisitorTrack(JSONObject content) {
        return new VisitorTrack(content);
    }

    public static OrderInfo createOrderInfo(JSONObject content) {
        return new OrderInfo(content);
    }
}
