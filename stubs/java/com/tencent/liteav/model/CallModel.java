// Stand-in for the call kit's CallModel: one call between a sender and a receiver (also read
// from JSON by the app).
package com.tencent.liteav.model;

public class CallModel {
    public String sender;
    public String receiver;
    public int callType;
    public transient boolean connected;

    @Override
    public String toString() {
        return "CallModel{sender=" + sender + ", receiver=" + receiver + ", callType=" + callType
                + ", connected=" + connected + "}";
    }
}
