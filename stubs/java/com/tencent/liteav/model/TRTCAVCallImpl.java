// Stand-in for the call kit's TRTCAVCallImpl: a call endpoint for the signed-in user, no media.
// Call signals travel between users as IM custom messages (the IM stand-in delivers them, and keeps
// them for a user who is not signed in), in the shape of the app's CallBean:
// {"businessID":1,"actionType":N,"inviteID":..,"inviter":..,"inviteeList":[..],
//  "data":{"businessID":"av_call","call_type":1|2,"version":4},"timeout":30,"onlineUserOnly":false}
// actionType: 1 invite, 2 cancel (caller hangs up while ringing), 3 accept, 4 reject, 5 no answer,
// 6 hang-up of a connected call, 7 line busy. So another user (a test, or the start command's im
// step) calls or answers by sending these; only businessID and actionType (and data.call_type of an
// invite) are needed, a signal belongs to the call with its sender. Signals sent are kept (sent()).
// Signals that reach the signed-in user before this endpoint is logged in as that user wait for
// init(), which rings for an invite from a caller who sent nothing after it. Events reach
// AVCallManager's listener on the main Looper: invite -> onInvited; accept -> onUserEnter
// (+ onUserVideoAvailable for callType 2) on both sides; reject -> onReject; cancel ->
// onCallingCancel; hang-up -> onUserLeave + onCallEnd; busy -> onLineBusy; no answer within
// TIMEOUT_MS -> onNoResp (caller) / onCallingTimeout (callee). Camera, mic, speaker and the views
// are only recorded (a view shows the user id it renders).
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.AVCallManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCAVCallImpl implements ITRTCAVCall {
    public static final long TIMEOUT_MS = 30_000;
    public static final int INVITE = 1, CANCEL = 2, ACCEPT = 3, REJECT = 4, NO_ANSWER = 5, END = 6, BUSY = 7;
    private static TRTCAVCallImpl sInstance;
    private static int seq;

    private interface Event {
        void send(TRTCAVCallListener l);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String userId;
    private boolean initialized;
    private CallModel call;
    private String inviteId;
    private Runnable timeout;
    private final Set<String> remoteUsers = new HashSet<>();
    private boolean micMute, handsFree, cameraOpen, frontCamera = true;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final V2TIMAdvancedMsgListener signals = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (msg.getCustomElem() != null) {
                received(msg.getSender(), new String(msg.getCustomElem().getData()), V2TIMManager.getInstance().getLoginUser());
            }
        }
    };

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCAVCallImpl(context);
        return sInstance;
    }

    private TRTCAVCallImpl(Context context) {
        this.context = context;
    }

    private void post(final Event e) {
        main.post(() -> {
            TRTCAVCallListener l = AVCallManager.getInstance().getListener();
            if (l != null) e.send(l);
        });
    }

    private void reply(final ActionCallBack cb, final int code, final String msg) {
        if (cb != null) main.post(() -> {
            if (code == 0) cb.onSuccess();
            else cb.onError(code, msg);
        });
    }

    /** The signal JSON of {@code action} about a call of {@code type} from {@code inviter} to {@code invitee}. */
    public static String signal(int action, String inviteId, String inviter, String invitee, int type) {
        try {
            return new JSONObject().put("businessID", 1).put("actionType", action).put("inviteID", inviteId)
                    .put("inviter", inviter).put("inviteeList", new JSONArray().put(invitee))
                    .put("data", new JSONObject().put("businessID", "av_call").put("call_type", type).put("version", 4))
                    .put("timeout", TIMEOUT_MS / 1000).put("onlineUserOnly", false).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private final List<String> sent = new ArrayList<>();

    private void send(int action, String to) {
        String s = signal(action, inviteId, call.sender, call.receiver, call.callType);
        sent.add(s);
        IMStandIn.sendCustom(userId, to, s.getBytes());
    }

    /** The signals this endpoint sent, oldest first. */
    public synchronized List<String> sent() {
        return new ArrayList<>(sent);
    }

    /** Signals that reached the signed-in user before this endpoint was logged in and ready as that user. */
    private final List<String[]> early = new ArrayList<>();

    /** The call signal in this custom message's JSON, or null. */
    private static JSONObject parse(String json) {
        try {
            JSONObject s = new JSONObject(json);
            return s.optInt("businessID") == 1 ? s : null;
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized void received(String from, String json, String to) {
        JSONObject s = parse(json);
        if (s == null || from == null) return;
        if (to != null && (!to.equals(userId) || !initialized)) {
            early.add(new String[]{from, json, to});
            return;
        }
        if (userId == null || from.equals(userId)) return;
        int action = s.optInt("actionType");
        String id = s.optString("inviteID", from);
        if (action == INVITE) {
            if (!initialized) return;
            if (call != null) {
                JSONObject d = s.optJSONObject("data");
                String busy = signal(BUSY, id, from, userId, d == null ? 1 : d.optInt("call_type"));
                sent.add(busy);
                IMStandIn.sendCustom(userId, from, busy.getBytes());
                return;
            }
            final CallModel c = new CallModel();
            c.sender = from;
            c.receiver = userId;
            c.callType = s.optJSONObject("data") == null ? 1 : s.optJSONObject("data").optInt("call_type", 1);
            start(c, id);
            post(l -> l.onInvited(from, null, null, new ArrayList<>(Collections.singletonList(c.receiver)), false, c.callType));
            return;
        }
        if (call == null || !from.equals(peerId())) return;
        boolean caller = userId.equals(call.sender);
        if (action == ACCEPT && caller && !call.connected) {
            connect();
        } else if (!call.connected && (action == REJECT || action == BUSY) && caller) {
            clear();
            post(action == REJECT ? l -> l.onReject(from) : l -> l.onLineBusy(from));
        } else if (!call.connected && (action == CANCEL || action == END || action == NO_ANSWER) && !caller) {
            clear();
            post(action == NO_ANSWER ? TRTCAVCallListener::onCallingTimeout : TRTCAVCallListener::onCallingCancel);
        } else if (action == END && call.connected) {
            clear();
            post(l -> l.onUserLeave(from));
            post(TRTCAVCallListener::onCallEnd);
        }
    }

    private String peerId() {
        return userId.equals(call.sender) ? call.receiver : call.sender;
    }

    private void start(final CallModel c, String id) {
        call = c;
        inviteId = id;
        timeout = () -> {
            synchronized (TRTCAVCallImpl.this) {
                if (call != c || c.connected) return;
                boolean caller = userId.equals(c.sender);
                if (caller) send(NO_ANSWER, c.receiver);
                clear();
                post(caller ? l -> l.onNoResp(c.receiver) : TRTCAVCallListener::onCallingTimeout);
            }
        };
        main.postDelayed(timeout, TIMEOUT_MS);
    }

    private void connect() {
        call.connected = true;
        main.removeCallbacks(timeout);
        final String other = peerId();
        remoteUsers.add(other);
        post(l -> l.onUserEnter(other));
        if (call.callType == 2) post(l -> l.onUserVideoAvailable(other, true));
    }

    private void clear() {
        call = null;
        inviteId = null;
        if (timeout != null) main.removeCallbacks(timeout);
        timeout = null;
        remoteUsers.clear();
        for (Map.Entry<String, TXCloudVideoView> e : remoteViews.entrySet()) {
            if (e.getKey().equals(e.getValue().getUserId())) e.getValue().setUserId(null);
        }
        remoteViews.clear();
        closeCamera();
    }

    @Override
    public synchronized void init() {
        initialized = true;
        Map<String, String> last = new LinkedHashMap<>(); // by sender: an invite counts only if nothing followed it
        for (String[] e : early) if (e[2].equals(userId)) {
            last.remove(e[0]);
            last.put(e[0], e[1]);
        }
        early.clear();
        for (Map.Entry<String, String> e : last.entrySet()) {
            JSONObject s = parse(e.getValue());
            if (s != null && s.optInt("actionType") == INVITE) received(e.getKey(), e.getValue(), userId);
        }
    }

    @Override
    public synchronized void destroy() {
        hangup();
        initialized = false;
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        // sdkAppId and userSig are ignored, and login only switches the user id and the signal
        // listener, while the real call kit signs in to IM with them.
        synchronized (this) {
            if (userId == null || userId.isEmpty()) {
                reply(callback, -1, "empty user id");
                return;
            }
            hangup();
            this.userId = userId;
            sent.clear();
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(signals);
            V2TIMManager.getMessageManager().addAdvancedMsgListener(signals);
        }
        reply(callback, 0, null);
    }

    @Override
    public void logout(ActionCallBack callback) {
        synchronized (this) {
            if (userId == null) {
                reply(callback, -1, "not logged in");
                return;
            }
            hangup();
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(signals);
            userId = null;
        }
        reply(callback, 0, null);
    }

    @Override
    public boolean call(String userId, int callType) {
        return call(userId, null, null, callType);
    }

    @Override
    public synchronized boolean call(String to, String userName, String userAvatar, int callType) {
        if (userId == null || call != null || to == null || to.equals(userId)) return false;
        CallModel c = new CallModel();
        c.sender = userId;
        c.receiver = to;
        c.callType = callType;
        start(c, userId + "-" + (++seq));
        send(INVITE, to);
        return true;
    }

    @Override
    public synchronized void accept() {
        if (call == null || call.connected || !userId.equals(call.receiver)) return;
        send(ACCEPT, call.sender);
        connect();
    }

    @Override
    public synchronized void reject() {
        if (call == null || call.connected || !userId.equals(call.receiver)) return;
        hangup();
    }

    @Override
    public synchronized void hangup() {
        if (call == null) return;
        boolean caller = userId.equals(call.sender);
        send(call.connected ? END : caller ? CANCEL : REJECT, peerId());
        clear();
    }

    @Override
    public synchronized boolean isOnCalling() {
        return call != null;
    }

    @Override
    public synchronized Set<String> getCurRoomRemoteUserSet() {
        return new HashSet<>(remoteUsers);
    }

    @Override
    public synchronized void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        if (localView != null && localView != view && userId != null && userId.equals(localView.getUserId())) {
            localView.setUserId(null);
        }
        cameraOpen = true;
        frontCamera = isFrontCamera;
        localView = view;
        if (view != null) view.setUserId(userId);
    }

    @Override
    public synchronized void closeCamera() {
        if (localView != null && userId != null && userId.equals(localView.getUserId())) localView.setUserId(null);
        localView = null;
        cameraOpen = false;
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        frontCamera = isFrontCamera;
    }

    @Override
    public synchronized void startRemoteView(String userId, TXCloudVideoView view) {
        TXCloudVideoView old = remoteViews.put(userId, view);
        if (old != null && old != view && userId.equals(old.getUserId())) old.setUserId(null);
        if (view != null) view.setUserId(userId);
    }

    @Override
    public synchronized void stopRemoteView(String userId) {
        TXCloudVideoView old = remoteViews.remove(userId);
        if (old != null && userId.equals(old.getUserId())) old.setUserId(null);
    }

    @Override
    public void setMicMute(boolean isMute) {
        micMute = isMute;
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        handsFree = isHandsFree;
    }

    @Override
    public TRTCCloud getTrtcCloud() {
        return TRTCCloud.sharedInstance(context);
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
}
