// Stand-in for the Tencent IM SDK (old API): stores and reads user profiles (Tag_Profile_IM_* fields) in IMStandIn.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        synchronized (IMStandIn.class) {
            IMStandIn.profile(me).putAll(profile);
        }
        post(callback::onSuccess);
    }

    /**
     * The forceUpdate flag is ignored and every profile is read from the in-process store, unlike
     * the SDK, which can fetch profiles from its server.
     */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        List<TIMUserProfile> out = new ArrayList<>();
        synchronized (IMStandIn.class) {
            for (String u : users) out.add(new TIMUserProfile(new HashMap<>(IMStandIn.profile(u))));
        }
        post(() -> callback.onSuccess(out));
    }
}
