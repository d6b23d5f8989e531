// Stand-in for the Tencent IM SDK: told when the same user signs in elsewhere (used by the TUIKit stand-in).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }
}
