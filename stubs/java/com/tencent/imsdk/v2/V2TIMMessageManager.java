// Stand-in for the Tencent IM SDK: sends, lists, reads and deletes messages of the signed-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data, description));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!IMStandIn.msgListeners.contains(listener)) IMStandIn.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMStandIn.msgListeners.remove(listener);
    }

    /** Sends to {@code receiver} or to the members of {@code groupID}; returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // priority is dropped here, while the real SDK passes it on as the message's priority.
        return send(message, receiver, groupID, onlineUserOnly, offlinePushInfo, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        String from = IMStandIn.loginUser();
        if (from == null) {
            IMStandIn.error(callback, IMStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (message == null || ((receiver == null || receiver.isEmpty()) && (groupID == null || groupID.isEmpty()))) {
            IMStandIn.error(callback, IMStandIn.ERR_INVALID_PARAMETERS, "no message or receiver");
            return null;
        }
        IMStandIn.deliver(from, message, receiver, groupID, onlineUserOnly, offlinePushInfo);
        IMStandIn.value(callback, message);
        return message.getMsgID();
    }

    /** Up to {@code count} messages older than {@code lastMsg} (all when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (IMStandIn.loginUser() == null) {
            IMStandIn.error(callback, IMStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> all = IMStandIn.history(userID);
        int end = lastMsg == null ? all.size() : Math.max(0, all.indexOf(lastMsg));
        List<V2TIMMessage> out = new ArrayList<>();
        for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        IMStandIn.value(callback, out);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        if (IMStandIn.loginUser() == null) {
            IMStandIn.fail(callback, IMStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStandIn.markRead(userID);
        IMStandIn.ok(callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (IMStandIn.loginUser() == null) {
            IMStandIn.fail(callback, IMStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStandIn.deleteMessages(messages);
        IMStandIn.ok(callback);
    }
}
