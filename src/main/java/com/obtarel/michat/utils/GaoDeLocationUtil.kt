/*
 * Asks the AMap SDK for a single high-accuracy location fix with an address and stores the result
 * on MiChatApplication. init builds the listener and starts the client. The callback passed to
 * setOnClick must be registered before the fix arrives, or the success is only stored.
 */
package com.obtarel.michat.utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.obtarel.michat.base.MiChatApplication
import com.lljjcoder.style.citylist.Toast.ToastUtils

object GaoDeLocationUtil {
    private lateinit var mLocationListener: AMapLocationListener
    fun init() {
        // Success stores the location and passes 0 to the callback. Error code 14 only shows a
        // toast and leaves the stored location unchanged. Every other code, including a null
        // location, stores a placeholder AMapLocation built from a fixed string.
        mLocationListener = AMapLocationListener { amapLocation ->
            LogUtil.e("高德errcode -> ${amapLocation?.errorCode}")
            when (amapLocation?.errorCode) {
                AMapLocation.LOCATION_SUCCESS -> {
                    MiChatApplication.locationInfo = amapLocation
                    successListener?.invoke(0)
                }
                14 -> {
                    ToastUtils.showShortToast(
                        MiChatApplication.mContext,
                        "GPS 定位失败，由于设备当前 GPS 状态差,建议持设备到相对开阔的露天场所再次尝试"
                    )
                }
                else -> {
                    MiChatApplication.locationInfo = AMapLocation("山东省")
                }
            }
            LogUtil.e("高德->${MiChatApplication.locationInfo?.address}")
        }
        LogUtil.e("高德初始化工具->")

        //初始化client
        val locationClient = AMapLocationClient(MiChatApplication.mContext)

        //设置定位参数
        val locationOption = AMapLocationClientOption()
        locationClient.setLocationListener(mLocationListener)
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Once mode means the listener gets one result for each startLocation call.
        locationOption.isOnceLocation = true
        locationOption.isNeedAddress = true

        locationClient.locationOption = locationOption

        // 启动定位
        locationClient.startLocation()
    }

    /**
     * Stays null until setOnClick is called, and success then only updates locationInfo.
     */
    private var successListener: ((Int) -> Unit)? = null
    fun setOnClick(listener: (Int) -> Unit) {
        successListener = listener
    }
}
