// Stand-in for the call kit's AVCallManager: holds the app's TRTCAVCallListener, which
// TRTCAVCallImpl.sharedInstance (the app's own call endpoint) reports to.
package com.tencent.liteav;

import com.tencent.liteav.model.TRTCAVCallListener;

public class AVCallManager {
    private static final AVCallManager INSTANCE = new AVCallManager();
    private volatile TRTCAVCallListener listener;

    public static AVCallManager getInstance() {
        return INSTANCE;
    }

    public void setListener(TRTCAVCallListener listener) {
        this.listener = listener;
    }

    public TRTCAVCallListener getListener() {
        return listener;
    }
}
