/*
 * Wraps the Tencent IM SDK for the current user. Login runs in two chained stages, TUIKit and then
 * V2TIMManager, and reports the outcome to an InitUserInfoListerner. The profile methods send a
 * map of Tag_Profile_IM_* fields through TIMFriendshipManager.modifySelfProfile; only initUserInfo
 * reports back, and the others just log. Logout asks TUIKit to log out and then uninitializes it.
 */
package com.obtarel.michat.utils.txim;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.obtarel.michat.utils.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

public class LoginUtil {
    public static AMapLocation mAMapLocation;

    /**
     * The listener must be non-null and gets exactly one callback: an error from whichever stage
     * fails, or success only after both stages succeed.
     */
    public static void login(final String uid, final String userSig, InitUserInfoListerner listerner) {
        LogUtil.d("初始化用户id=" + uid);
        LogUtil.d("初始化用户userSig");
        TUIKit.login(uid, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // This second login runs only after the TUIKit login has succeeded, and it reuses
                // the same uid and userSig.
                V2TIMManager.getInstance().login(uid, userSig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.d("用户登录IM成功");
                        listerner.success();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.d("用户登录失败  code=" + code + "    desc=" + desc);
                        listerner.error(code, desc);
                    }
                });
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                LogUtil.d("用户登录失败  code=" + errCode + "    desc=" + errMsg);
                listerner.error(errCode, errMsg);
            }
        });
    }


    /**
     * The avatar key is sent only for a non-empty URL, so an empty URL leaves the stored image
     * untouched. The nickname is always sent, and the signature, location and allow type are set
     * to fixed values.
     */
    public static void initUserInfo(String mIconUrl, String nickName, InitUserInfoListerner listerner) {

        HashMap<String, Object> profileParam = new HashMap<>();
        if (!TextUtils.isEmpty(mIconUrl)) {
            profileParam.put("Tag_Profile_IM_Image", mIconUrl);
        }
        profileParam.put("Tag_Profile_IM_Nick", nickName);
        profileParam.put("Tag_Profile_IM_SelfSignature", "");
        profileParam.put("Tag_Profile_IM_Location", "sz");
        profileParam.put("Tag_Profile_IM_AllowType", "AllowType_Type_AllowAny");

        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Failures are shown to the user as a toast and also passed on to the listener.
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
                LogUtil.d("用户信息更新失败 = Error code = " + code + ", desc = " + desc);
                listerner.error(code, desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.d("用户信息更新成功 = ");
                listerner.success();
            }
        });

    }


    /*
     *退出登录
     * */
    public static void loginOut() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e("登出IM成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e("登出IM失败");
            }
        });
        // unInit is called right after logout is requested, without waiting for the logout
        // callback.
        TUIKit.unInit();
    }

    /*
     * 更新用户数据
     * */
    public static void updateUserStatus(Integer status) {
        // The status goes into the Role profile field; the result is only logged, so callers never
        // learn whether it failed.
        HashMap<String, Object> param = new HashMap<>();
        param.put("Tag_Profile_IM_Role", status);
        TIMFriendshipManager.getInstance().modifySelfProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("修改用户信息出错 code:" + code + "desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.e("修改用户信息成功");
            }
        });
    }


    /*
     * 更新等级
     * */
    public static void updateBlur(int level) {
        // Despite the method name, this writes the level into the Level profile field; the outcome
        // is only logged.
        HashMap<String, Object> param = new HashMap<>();
        param.put("Tag_Profile_IM_Level", level);
        LogUtil.e("level" + level);
        TIMFriendshipManager.getInstance().modifySelfProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("修改用户信息出错 code:" + code + "desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtil.e("修改用户信息成功");
            }
        });
    }


    /**
     * Callback for login and initUserInfo: error carries the SDK code and message, and success
     * carries nothing.
     */
    public interface InitUserInfoListerner {
        void error(int code, String msg);

        void success();
    }
}
