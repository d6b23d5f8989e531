// Stand-in for the Tencent IM SDK: a conversation of the signed-in user. The store keeps the live one
// (with its messages); callers always get a snapshot.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    private final String conversationID;
    private final String userID;
    private final String groupID;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    final transient List<V2TIMMessage> messages = new ArrayList<>();
    transient long order;

    V2TIMConversation(String userID, String groupID) {
        this.userID = userID;
        this.groupID = groupID;
        conversationID = groupID != null ? "group_" + groupID : "c2c_" + userID;
    }

    V2TIMConversation snapshot(String showName, String faceUrl) {
        V2TIMConversation c = new V2TIMConversation(userID, groupID);
        c.showName = showName;
        c.faceUrl = faceUrl;
        c.unreadCount = unreadCount;
        c.lastMessage = lastMessage;
        return c;
    }

    String peer() {
        return groupID != null ? groupID : userID;
    }

    boolean isGroup() {
        return groupID != null;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
