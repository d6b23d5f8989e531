// Stand-in for the call kit's TRTCAVCallImpl: a call endpoint for one user, no media.
// Endpoints of this process share a registry (user id -> endpoint, filled by login), so
// A.call(B) reaches B's endpoint (once B has logged in and called init): B's listener gets
// onInvited; B accept -> both get onUserEnter (+ onUserVideoAvailable for callType 2);
// B reject -> A gets onReject; a hang-up ends the call for the other side (onUserLeave + onCallEnd
// when connected, onCallingCancel while ringing); no answer within TIMEOUT_MS (main Looper) ->
// A gets onNoResp, B gets onCallingTimeout; B already in a call -> A gets onLineBusy.
// sharedInstance(context) is the app's endpoint and reports to AVCallManager's listener; a test
// acts as a second user with new TRTCAVCallImpl(context) + setListener + login + init.
// Callbacks are posted to the main Looper. Camera, mic, speaker and views are only recorded.
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.AVCallManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TRTCAVCallImpl implements ITRTCAVCall {
    public static final long TIMEOUT_MS = 30_000;
    private static final Map<String, TRTCAVCallImpl> ONLINE = new HashMap<>();
    private static TRTCAVCallImpl sInstance;

    private interface Event {
        void send(TRTCAVCallListener l);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCAVCallListener listener;
    private String userId;
    private boolean initialized;
    private CallModel call;
    private Runnable timeout;
    private boolean videoPublished;
    private final Set<String> remoteUsers = new HashSet<>();
    private boolean micMute, handsFree, cameraOpen, frontCamera = true;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCAVCallImpl(context);
        return sInstance;
    }

    public TRTCAVCallImpl(Context context) {
        this.context = context;
    }

    public void setListener(TRTCAVCallListener listener) {
        this.listener = listener;
    }

    private TRTCAVCallListener listener() {
        return listener != null || this != sInstance ? listener : AVCallManager.getInstance().getListener();
    }

    private void post(final Event e) {
        main.post(() -> {
            TRTCAVCallListener l = listener();
            if (l != null) e.send(l);
        });
    }

    private void reply(final ActionCallBack cb, final int code, final String msg) {
        if (cb != null) main.post(() -> {
            if (code == 0) cb.onSuccess();
            else cb.onError(code, msg);
        });
    }

    @Override
    public void init() {
        synchronized (ONLINE) {
            initialized = true;
        }
    }

    @Override
    public void destroy() {
        synchronized (ONLINE) {
            hangupLocked();
            initialized = false;
        }
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        synchronized (ONLINE) {
            if (userId == null || userId.isEmpty()) {
                reply(callback, -1, "empty user id");
                return;
            }
            if (this.userId != null) leaveLocked();
            TRTCAVCallImpl old = ONLINE.get(userId);
            if (old != null) old.leaveLocked();
            ONLINE.put(userId, this);
            this.userId = userId;
        }
        reply(callback, 0, null);
    }

    @Override
    public void logout(ActionCallBack callback) {
        synchronized (ONLINE) {
            if (userId == null) {
                reply(callback, -1, "not logged in");
                return;
            }
            leaveLocked();
        }
        reply(callback, 0, null);
    }

    private void leaveLocked() {
        hangupLocked();
        ONLINE.remove(userId, this);
        userId = null;
    }

    @Override
    public boolean call(String userId, int callType) {
        return call(userId, null, null, callType);
    }

    @Override
    public boolean call(final String to, final String userName, final String userAvatar, final int callType) {
        synchronized (ONLINE) {
            if (userId == null || call != null || to == null || to.equals(userId)) return false;
            final CallModel c = new CallModel();
            c.sender = userId;
            c.receiver = to;
            c.callType = callType;
            TRTCAVCallImpl peer = ONLINE.get(to);
            if (peer != null && peer.initialized) {
                if (peer.call != null) {
                    post(l -> l.onLineBusy(to));
                    return true;
                }
                peer.call = c;
                peer.post(l -> l.onInvited(c.sender, userName, userAvatar,
                        new ArrayList<>(Collections.singletonList(to)), false, callType));
            }
            call = c;
            timeout = () -> timeout(c);
            main.postDelayed(timeout, TIMEOUT_MS);
            return true;
        }
    }

    private void timeout(CallModel c) {
        synchronized (ONLINE) {
            if (call != c || c.connected) return;
            TRTCAVCallImpl peer = peer();
            clear();
            post(l -> l.onNoResp(c.receiver));
            if (peer != null) {
                peer.clear();
                peer.post(TRTCAVCallListener::onCallingTimeout);
            }
        }
    }

    /** The other side's endpoint of the current call, if it is still on it. */
    private TRTCAVCallImpl peer() {
        if (call == null) return null;
        TRTCAVCallImpl ep = ONLINE.get(userId.equals(call.sender) ? call.receiver : call.sender);
        return ep != null && ep.call == call ? ep : null;
    }

    private void clear() {
        call = null;
        if (timeout != null) main.removeCallbacks(timeout);
        timeout = null;
        remoteUsers.clear();
        videoPublished = false;
        for (Map.Entry<String, TXCloudVideoView> e : remoteViews.entrySet()) {
            if (e.getKey().equals(e.getValue().getUserId())) e.getValue().setUserId(null);
        }
        remoteViews.clear();
        closeCameraLocked();
    }

    @Override
    public void accept() {
        synchronized (ONLINE) {
            if (call == null || call.connected || !userId.equals(call.receiver)) return;
            final CallModel c = call;
            TRTCAVCallImpl peer = peer();
            if (peer == null) {
                clear();
                return;
            }
            c.connected = true;
            final boolean video = c.callType == 2;
            for (TRTCAVCallImpl ep : new TRTCAVCallImpl[]{this, peer}) {
                if (ep.timeout != null) ep.main.removeCallbacks(ep.timeout);
                ep.timeout = null;
                final String other = ep == this ? c.sender : c.receiver;
                ep.remoteUsers.add(other);
                ep.videoPublished = video;
                ep.post(l -> l.onUserEnter(other));
                if (video) ep.post(l -> l.onUserVideoAvailable(other, true));
            }
        }
    }

    @Override
    public void reject() {
        synchronized (ONLINE) {
            if (call == null || call.connected || !userId.equals(call.receiver)) return;
            hangupLocked();
        }
    }

    @Override
    public void hangup() {
        synchronized (ONLINE) {
            hangupLocked();
        }
    }

    private void hangupLocked() {
        if (call == null) return;
        final CallModel c = call;
        final String me = userId;
        TRTCAVCallImpl peer = peer();
        clear();
        if (peer == null) return;
        peer.clear();
        if (c.connected) {
            peer.post(l -> l.onUserLeave(me));
            peer.post(TRTCAVCallListener::onCallEnd);
        } else if (me.equals(c.sender)) {
            peer.post(TRTCAVCallListener::onCallingCancel);
        } else {
            peer.post(l -> l.onReject(me));
        }
    }

    @Override
    public boolean isOnCalling() {
        synchronized (ONLINE) {
            return call != null;
        }
    }

    @Override
    public Set<String> getCurRoomRemoteUserSet() {
        synchronized (ONLINE) {
            return new HashSet<>(remoteUsers);
        }
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        synchronized (ONLINE) {
            if (localView != null && localView != view && userId != null && userId.equals(localView.getUserId())) {
                localView.setUserId(null);
            }
            cameraOpen = true;
            frontCamera = isFrontCamera;
            localView = view;
            if (view != null) view.setUserId(userId);
            publishVideo(true);
        }
    }

    @Override
    public void closeCamera() {
        synchronized (ONLINE) {
            closeCameraLocked();
            publishVideo(false);
        }
    }

    private void closeCameraLocked() {
        if (localView != null && userId != null && userId.equals(localView.getUserId())) localView.setUserId(null);
        localView = null;
        cameraOpen = false;
    }

    private void publishVideo(final boolean on) {
        TRTCAVCallImpl peer = peer();
        if (peer == null || !call.connected || videoPublished == on) return;
        videoPublished = on;
        final String me = userId;
        peer.post(l -> l.onUserVideoAvailable(me, on));
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        synchronized (ONLINE) {
            TXCloudVideoView old = remoteViews.put(userId, view);
            if (old != null && old != view && userId.equals(old.getUserId())) old.setUserId(null);
            if (view != null) view.setUserId(userId);
        }
    }

    @Override
    public void stopRemoteView(String userId) {
        synchronized (ONLINE) {
            TXCloudVideoView old = remoteViews.remove(userId);
            if (old != null && userId.equals(old.getUserId())) old.setUserId(null);
        }
    }

    @Override
    public void setMicMute(final boolean isMute) {
        synchronized (ONLINE) {
            micMute = isMute;
            TRTCAVCallImpl peer = peer();
            final String me = userId;
            if (peer != null && call.connected) peer.post(l -> l.onUserAudioAvailable(me, !isMute));
        }
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        handsFree = isHandsFree;
    }

    @Override
    public TRTCCloud getTrtcCloud() {
        return TRTCCloud.sharedInstance(context);
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public boolean isHandsFree() {
        return handsFree;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public TXCloudVideoView getLocalView() {
        return localView;
    }

    public TXCloudVideoView getRemoteView(String userId) {
        return remoteViews.get(userId);
    }
}
