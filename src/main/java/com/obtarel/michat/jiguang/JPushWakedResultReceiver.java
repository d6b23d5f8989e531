/*
 * Handles JPush wake results: onWake runs the base class handling first, then logs the wake type
 * number under a debug tag.
 */
package com.obtarel.michat.jiguang;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

import com.obtarel.michat.utils.LogUtil;

public class JPushWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(Context context, int wakeType) {
        super.onWake(context, wakeType);
        LogUtil.d("===mzw===","wakeType: " + wakeType);
    }

}
