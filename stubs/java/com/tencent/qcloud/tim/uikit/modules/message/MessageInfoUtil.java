// Stand-in for TUIKit: builds kit messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    /** A custom message carrying {@code data} (the app's JSON) with a plain-text {@code description}. */
    public static MessageInfo buildCustomMessage(String data, String description) {
        return new MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description));
    }
}
