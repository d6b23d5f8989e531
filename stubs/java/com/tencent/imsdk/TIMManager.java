// Stand-in for the Tencent IM SDK (old API): the signed-in user and conversation removal, over the v2 stand-in.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user id, or null. */
    public String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        if (getLoginUser() == null) return false;
        V2TIMManager.getConversationManager().deleteConversation((type == TIMConversationType.Group ? "group_" : "c2c_") + peer, null);
        return true;
    }
}
