// Stand-in for the Alipay authorisation SDK (needs the Alipay app): execute() reports "cancelled"
// (6001) on the main looper unless a test has set an auth code with authorizeWith().
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int CANCELLED = 6001;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }

    private static volatile String testAuthCode;

    public OpenAuthTask(Activity activity) { }

    /** Test hook: the auth code every later execute() grants; null goes back to "cancelled". */
    public static void authorizeWith(String authCode) { testAuthCode = authCode; }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        String code = testAuthCode;
        Bundle result = new Bundle();
        if (code != null) {
            result.putString("result_code", "SUCCESS");
            result.putString("auth_code", code);
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onResult(code != null ? OK : CANCELLED, code != null ? "授权成功" : "用户取消", result));
    }
}
