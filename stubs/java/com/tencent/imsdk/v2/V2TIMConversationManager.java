// Stand-in for the Tencent IM SDK: the signed-in user's conversation list.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        IMStandIn.conversationListener = listener;
    }

    /** {@code count} conversations from position {@code nextSeq}, latest message first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (IMStandIn.loginUser() == null) {
            IMStandIn.error(callback, IMStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = IMStandIn.conversations();
        // nextSeq is used as a list index in this stub, while the real SDK treats it as a cursor
        // taken from the previous page's getNextSeq.
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min(all.size(), (long) from + count);
        IMStandIn.value(callback, new V2TIMConversationResult(all.subList(from, to), to, to >= all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation c = IMStandIn.loginUser() == null ? null : IMStandIn.conversation(conversationID);
        if (c == null) IMStandIn.error(callback, IMStandIn.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
        else IMStandIn.value(callback, c);
    }

    /** Deletes the conversation and its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (IMStandIn.loginUser() == null || conversationID == null) {
            IMStandIn.fail(callback, IMStandIn.ERR_INVALID_PARAMETERS, "not logged in or no conversation id");
            return;
        }
        IMStandIn.deleteConversation(conversationID);
        IMStandIn.ok(callback);
    }
}
