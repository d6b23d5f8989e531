// Stand-in for TUIKit: app-wide IM events.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    /** The same user signed in elsewhere; this session is over. */
    public void onForceOffline() {
    }

    public void onNewMessage(V2TIMMessage v2TIMMessage) {
    }
}
