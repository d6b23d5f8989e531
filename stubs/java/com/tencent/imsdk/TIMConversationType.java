// Stand-in for the Tencent IM SDK (old API): kind of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
