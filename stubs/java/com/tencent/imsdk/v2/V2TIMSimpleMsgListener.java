// Stand-in for the Tencent IM SDK: simple message listener (the app registers none that overrides anything).
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
}
