// Stand-in for TUIKit: a chat message as the kit shows it, around the IM message.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_IMAGE = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;

    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /** The sender's user id (null until sent). */
    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public int getMsgType() {
        return timMessage.getElemType();
    }

    /** Local file of an image message; the app sends no image messages, so there is none. */
    public String getDataPath() {
        return null;
    }
}
