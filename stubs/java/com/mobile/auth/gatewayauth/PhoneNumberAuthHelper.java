// Stand-in for the carrier one-key login SDK (needs a SIM and the carrier's gateway): with no
// number offered it reports "unavailable" to every request. A test offers a number with
// offerNumber(phone); the login token handed out is then that phone number. Results are posted to
// the main looper; the auth page is not drawn (registered views and UI config are recorded).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    private static final String VENDOR = "standin";

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) { loggerEnable = enable; }
    }

    private static volatile String offeredNumber;
    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    /** Test hook: the number the carrier would offer; null offers none. */
    public static void offerNumber(String phone) { offeredNumber = phone; }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() { return reporter; }
    public void setAuthSDKInfo(String info) { sdkInfo = info; }
    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }
    public void setAuthUIConfig(AuthUIConfig config) { uiConfig = config; }
    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) { registeredViews.put(name, config); }
    public void hideLoginLoading() { }
    public void quitLoginPage() { }

    public void checkEnvAvailable(int serviceType) {
        if (offeredNumber != null) success(ret("600024", "终端支持认证", null));
        else failure(ret("600008", "移动网络未开启", null));
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener l) { preLogin(l); }

    public void accelerateVerify(int timeout, PreLoginResultListener l) { preLogin(l); }

    public void getLoginToken(Context context, int timeout) {
        String phone = offeredNumber;
        if (phone == null) {
            failure(ret("600008", "移动网络未开启", null));
            return;
        }
        success(ret("600001", "唤起授权页成功", null));
        success(ret("600000", "获取token成功", phone));
    }

    private void preLogin(PreLoginResultListener l) {
        handler.post(() -> {
            if (offeredNumber != null) l.onTokenSuccess(VENDOR);
            else l.onTokenFailed(VENDOR, "移动网络未开启");
        });
    }

    private void success(String json) {
        handler.post(() -> { if (listener != null) listener.onTokenSuccess(json); });
    }

    private void failure(String json) {
        handler.post(() -> { if (listener != null) listener.onTokenFailed(json); });
    }

    private static String ret(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg).put("vendorName", VENDOR);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
