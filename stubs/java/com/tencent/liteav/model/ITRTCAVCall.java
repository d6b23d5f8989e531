// Stand-in for the call kit's ITRTCAVCall: one user's call endpoint (see TRTCAVCallImpl).
// callType 1 = voice, 2 = video.
package com.tencent.liteav.model;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.Set;

public interface ITRTCAVCall {
    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    void init();

    void destroy();

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void logout(ActionCallBack callback);

    /** Returns false when the call cannot be placed (not logged in, already in a call, calling oneself). */
    boolean call(String userId, String userName, String userAvatar, int callType);

    boolean call(String userId, int callType);

    void accept();

    void reject();

    void hangup();

    boolean isOnCalling();

    Set<String> getCurRoomRemoteUserSet();

    void openCamera(boolean isFrontCamera, TXCloudVideoView view);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void startRemoteView(String userId, TXCloudVideoView view);

    void stopRemoteView(String userId);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    TRTCCloud getTrtcCloud();
}
