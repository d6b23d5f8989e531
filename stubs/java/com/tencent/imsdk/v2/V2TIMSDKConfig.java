// Stand-in for the Tencent IM SDK: SDK options (the app sets none).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
