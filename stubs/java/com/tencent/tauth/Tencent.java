// Stand-in for the QQ open SDK (needs the QQ app): QQ is not installed here, so every share reports
// onError to its listener on the main looper.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -6;
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) { notInstalled(listener); }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) { notInstalled(listener); }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) { notInstalled(listener); }

    private void notInstalled(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "appId " + appId)));
    }
}
