// Stand-in for the Tencent IM SDK: sign-in and simple sending, over the in-process store IMStandIn.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    /** Signs {@code userID} in (any user signed in before is signed out); waiting messages follow. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // userSig is ignored in this stub, while the real SDK uses it to authenticate the user.
        IMStandIn.login(userID, callback);
    }

    public void logout(V2TIMCallback callback) {
        IMStandIn.logout();
        IMStandIn.ok(callback);
    }

    public String getLoginUser() {
        return IMStandIn.loginUser();
    }

    public int getLoginStatus() {
        // This stub never returns V2TIM_STATUS_LOGINING, while the real SDK reports it while a
        // login is still in progress.
        return IMStandIn.loginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!IMStandIn.sdkListeners.contains(listener)) IMStandIn.sdkListeners.add(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGES.send(new V2TIMMessage(new V2TIMTextElem(text), null), userID, null, false, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGES.send(MESSAGES.createCustomMessage(customData, null), userID, null, false, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        // priority is ignored here, unlike the real SDK, which passes it on as the group message's
        // priority.
        return MESSAGES.send(new V2TIMMessage(new V2TIMTextElem(text), null), null, groupID, false, null, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGES.send(MESSAGES.createCustomMessage(customData, null), null, groupID, false, null, callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = IMStandIn.loginUser();
        if (me == null) {
            IMStandIn.fail(callback, IMStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (IMStandIn.class) {
            // message is ignored and the user is added at once, while the real SDK sends it along
            // with the join request.
            IMStandIn.members(groupID).add(me);
        }
        IMStandIn.ok(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (IMStandIn.class) {
            IMStandIn.members(groupID).remove(IMStandIn.loginUser());
        }
        IMStandIn.ok(callback);
    }

    /** V2TIMSimpleMsgListener has no callbacks here (the app overrides none), so there is nothing to keep. */
    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
    }
}
