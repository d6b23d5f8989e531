/*
 * Produces a device identifier by trying getIMEI, then the Android ID from utilcode's DeviceUtils,
 * and finally a random UUID.
 */
package com.obtarel.framework.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * 获取设备识别码
     *
     * @param context
     * @return
     */
    public static String getIdentificationNumber(Context context) {
        String imei = getIMEI(context);
        if (!TextUtils.isEmpty(imei))
            return imei;
        String androidID = com.blankj.utilcode.util.DeviceUtils.getAndroidID();
        if (!TextUtils.isEmpty(androidID))
            return androidID;
        // A new UUID is generated on each call, so this fallback value changes across calls and
        // restarts.
        return UUID.randomUUID().toString();
    }

    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return null;
    }
}
