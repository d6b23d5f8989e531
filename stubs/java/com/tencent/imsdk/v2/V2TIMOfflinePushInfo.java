// Stand-in for the Tencent IM SDK: offline push options carried by a message.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private boolean disablePush;

    public boolean isDisablePush() {
        return disablePush;
    }
}
