/*
 * Logs TRTC room callbacks. The only action taken is leaving the room of the shared mTRTCCloud
 * when onError reports code -3301.
 */
package com.obtarel.michat.base

import android.os.Bundle

import com.obtarel.michat.base.MiChatApplication.Companion.mTRTCCloud
import com.obtarel.michat.utils.LogUtil
import com.tencent.trtc.TRTCCloudListener

class TencentCloudListener: TRTCCloudListener() {
    override fun onError(errorCode: Int, errorMessage: String?, extraInfo: Bundle?) {
        super.onError(errorCode, errorMessage, extraInfo)
        LogUtil.e("===mzw===","错误：errcode:${errorCode}, errMessage:${errorMessage}")
        if(errorCode==-3301){
            mTRTCCloud.exitRoom()
        }
    }

    override fun onEnterRoom(result: Long) {
        super.onEnterRoom(result)
        LogUtil.d("===mzw===","有人进入了房间：${result}")
        // A positive result is the time taken to enter the room in ms and counts as success. Zero
        // or a negative value is logged as an error code, so 350 logs success and -1 logs failure.
        if (result > 0) {
            LogUtil.d("===mzw===","进房成功，总计耗时[${result}]ms")
        } else {
            LogUtil.e("===mzw===","进房失败，错误码[${result}]")
        }
    }

    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        LogUtil.d("===mzw===","有人离开了房间：${reason}")
    }
}
