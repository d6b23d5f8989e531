// Stand-in for TUIKit: a conversation of the kit's list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }
}
