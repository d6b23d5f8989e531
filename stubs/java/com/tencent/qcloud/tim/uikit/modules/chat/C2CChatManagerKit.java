// Stand-in for TUIKit: holds the messages of the one-to-one chat on screen (ChatLayout draws them).
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class C2CChatManagerKit {
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();
    /** Oldest first. */
    final List<MessageInfo> messages = new ArrayList<>();

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    /** Empties the chat on screen; the layout shows it on its next notifyDataSetChanged. */
    public void clearMessages() {
        messages.clear();
    }
}
