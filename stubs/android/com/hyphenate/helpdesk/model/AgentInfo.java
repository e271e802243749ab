// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/** The agent who sent a message, read from its weichat.agent attribute. */
public class AgentInfo {
    private final JSONObject agent;

    AgentInfo(JSONObject agent) {
        this.agent = agent;
    }

    public String getNickname() {
        return agent.optString("nickname", null);
    }

    public String getAvatar() {
        return agent.optString("avatar", null);
    }
}
