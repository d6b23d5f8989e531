// Stand-in for the Tencent IM service behind the SDK stand-in: one in-memory store for every user of
// this process. Each user keeps own conversations and message copies (keyed by user id); one user is
// signed in at a time; a message to a user who is not signed in waits and reaches that user's
// listeners at sign-in. Listeners and callbacks run on the main looper, as with the SDK.
// Tests may act as another user: sendText / sendCustom send as any user id, loginElsewhere signs the
// same user in "on another device" (the signed-in session is forced offline), reset empties all.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStandIn {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final String NICK = "Tag_Profile_IM_Nick";
    static final String IMAGE = "Tag_Profile_IM_Image";

    private static String loginUser;
    private static long order;
    private static long msgSeq;
    private static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private static final Map<String, List<V2TIMMessage>> pending = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, Map<String, Object>> profiles = new HashMap<>();
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    static volatile V2TIMConversationListener conversationListener;

    private IMStandIn() {
    }

    /** Sends a text message as {@code from} to {@code to}; returns the sender's copy. */
    public static V2TIMMessage sendText(String from, String to, String text) {
        V2TIMMessage m = new V2TIMMessage(new V2TIMTextElem(text), null);
        deliver(from, m, to, null, false, null);
        return m;
    }

    /** Sends a custom message (the app's JSON bytes) as {@code from} to {@code to}. */
    public static V2TIMMessage sendCustom(String from, String to, byte[] data) {
        V2TIMMessage m = new V2TIMMessage(null, new V2TIMCustomElem(data, null));
        deliver(from, m, to, null, false, null);
        return m;
    }

    /** The same user signs in on another device: if signed in here, that session is forced offline. */
    public static void loginElsewhere(String userID) {
        synchronized (IMStandIn.class) {
            if (userID == null || !userID.equals(loginUser)) return;
            loginUser = null;
        }
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onKickedOffline();
        });
    }

    /** Forgets every user, message, group, profile and listener. */
    public static synchronized void reset() {
        loginUser = null;
        conversations.clear();
        pending.clear();
        groups.clear();
        profiles.clear();
        msgListeners.clear();
        sdkListeners.clear();
        conversationListener = null;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void value(V2TIMValueCallback<T> cb, T t) {
        if (cb != null) post(() -> cb.onSuccess(t));
    }

    static <T> void error(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static synchronized String loginUser() {
        return loginUser;
    }

    static void login(String userID, V2TIMCallback cb) {
        if (userID == null || userID.isEmpty()) {
            fail(cb, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        List<V2TIMMessage> waiting;
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (IMStandIn.class) {
            loginUser = userID;
            waiting = pending.remove(userID);
            if (waiting != null) {
                Set<String> keys = new LinkedHashSet<>();
                for (V2TIMMessage m : waiting) keys.add(key(m));
                for (String k : keys) changed.add(snapshot(userID, conversations.get(userID).get(k)));
            }
        }
        ok(cb);
        if (waiting == null) return;
        post(() -> {
            for (V2TIMMessage m : waiting) for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(m);
            V2TIMConversationListener cl = conversationListener;
            if (cl != null) cl.onConversationChanged(changed);
        });
    }

    static synchronized void logout() {
        loginUser = null;
    }

    /**
     * Stamps {@code msg} as sent by {@code from} and files it: the sender keeps it, every receiver
     * (the user, or the group's other members) gets an own copy with one more unread.
     */
    static synchronized void deliver(String from, V2TIMMessage msg, String receiver, String groupID,
                                     boolean onlineUserOnly, V2TIMOfflinePushInfo push) {
        Map<String, Object> p = profile(from);
        msg.msgID = "msg-" + (++msgSeq);
        msg.sender = from;
        msg.nickName = (String) p.get(NICK);
        msg.faceUrl = (String) p.get(IMAGE);
        msg.userID = groupID == null ? receiver : null;
        msg.groupID = groupID;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.self = true;
        if (push != null) msg.offlinePushInfo = push;
        store(from, msg, false);
        List<String> to = groupID == null ? Collections.singletonList(receiver) : new ArrayList<>(members(groupID));
        for (String r : to) {
            if (r.equals(from) || (onlineUserOnly && !r.equals(loginUser))) continue;
            V2TIMMessage copy = msg.copyForReceiver();
            store(r, copy, true);
            if (!r.equals(loginUser)) pending.computeIfAbsent(r, k -> new ArrayList<>()).add(copy);
        }
    }

    private static void store(String owner, V2TIMMessage m, boolean received) {
        Map<String, V2TIMConversation> convs = conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        V2TIMConversation c = convs.get(key(m));
        boolean created = c == null;
        if (created) {
            c = new V2TIMConversation(m.userID, m.groupID);
            convs.put(key(m), c);
        }
        c.messages.add(m);
        c.lastMessage = m;
        c.order = ++order;
        if (received) c.unreadCount++;
        if (!owner.equals(loginUser)) return;
        List<V2TIMConversation> snap = Collections.singletonList(snapshot(owner, c));
        post(() -> {
            if (received) for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(m);
            V2TIMConversationListener cl = conversationListener;
            if (cl == null) return;
            if (created) cl.onNewConversation(snap);
            else cl.onConversationChanged(snap);
        });
    }

    private static String key(V2TIMMessage m) {
        return m.groupID != null ? "group_" + m.groupID : "c2c_" + m.userID;
    }

    private static V2TIMConversation snapshot(String owner, V2TIMConversation c) {
        if (c.isGroup()) return c.snapshot(c.peer(), null);
        Map<String, Object> p = profile(c.peer());
        Object nick = p.get(NICK);
        return c.snapshot(nick == null || "".equals(nick) ? c.peer() : nick.toString(), (String) p.get(IMAGE));
    }

    private static Map<String, V2TIMConversation> mine() {
        return conversations.computeIfAbsent(loginUser, k -> new LinkedHashMap<>());
    }

    /** The signed-in user's conversations, latest message first. */
    static synchronized List<V2TIMConversation> conversations() {
        List<V2TIMConversation> all = new ArrayList<>(mine().values());
        all.sort((a, b) -> Long.compare(b.order, a.order));
        List<V2TIMConversation> out = new ArrayList<>();
        for (V2TIMConversation c : all) out.add(snapshot(loginUser, c));
        return out;
    }

    static synchronized V2TIMConversation conversation(String conversationID) {
        V2TIMConversation c = mine().get(conversationID);
        return c == null ? null : snapshot(loginUser, c);
    }

    /** Deletes a conversation of the signed-in user with its messages. */
    static synchronized void deleteConversation(String conversationID) {
        mine().remove(conversationID);
    }

    /** The signed-in user's one-to-one messages with {@code userID}, oldest first. */
    static synchronized List<V2TIMMessage> history(String userID) {
        V2TIMConversation c = mine().get("c2c_" + userID);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    static synchronized void markRead(String userID) {
        V2TIMConversation c = mine().get("c2c_" + userID);
        if (c == null || c.unreadCount == 0) return;
        c.unreadCount = 0;
        List<V2TIMConversation> snap = Collections.singletonList(snapshot(loginUser, c));
        post(() -> {
            V2TIMConversationListener cl = conversationListener;
            if (cl != null) cl.onConversationChanged(snap);
        });
    }

    static synchronized void deleteMessages(List<V2TIMMessage> messages) {
        for (V2TIMConversation c : mine().values()) {
            if (!c.messages.removeAll(messages)) continue;
            c.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        }
    }

    /** A user's profile fields (Tag_Profile_IM_*), live. */
    public static synchronized Map<String, Object> profile(String userID) {
        return profiles.computeIfAbsent(userID, k -> new HashMap<>());
    }

    static synchronized Set<String> members(String groupID) {
        return groups.computeIfAbsent(groupID, k -> new LinkedHashSet<>());
    }
}
