/*
 * Called with the network's availability. When a network is available, it fetches the base config
 * on an IO coroutine and stores the parsed result in MiChatApplication.configInfo. isDomainNameA
 * records whether the first attempt succeeded.
 */
package com.obtarel.michat.base

import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.message.ConfigInfo
import com.obtarel.michat.utils.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object NetworkStateCallback : (Boolean) -> Unit {
    override fun invoke(isAvailable: Boolean) {
        // A lost network is only logged.
        if (isAvailable) {
            // 有网络可用
            LogUtil.i("===dev===", "当前的网络连接可用")
            // 执行相应的网络操作
            CoroutineScope(Dispatchers.IO).launch {//域名A
                try {
                    var c = MessageRepository().getConfig()
                    LogUtil.e("基础配置",c.data)
                    MiChatApplication.configInfo = Gson().fromJson(c.data,ConfigInfo::class.java)
                    MiChatApplication.isDomainNameA = true
                }catch (e:Exception){

                    // A failed first fetch clears isDomainNameA before one retry. A successful
                    // retry updates configInfo but leaves the flag false, and a second failure is
                    // only logged, so the previous configInfo stays.
                    MiChatApplication.isDomainNameA = false
                    try {
                        var c = MessageRepository().getConfig()
                        LogUtil.e("基础配置",c.data)
                        MiChatApplication.configInfo = Gson().fromJson(c.data,ConfigInfo::class.java)
                    }catch (e2:Exception){
                        LogUtil.e("基础配置",e2.toString())
                    }
                }
                if (MiChatApplication.isDomainNameA){
                    LogUtil.i("===dev===", "域名，有效")
                }else{
                    LogUtil.i("===dev===", "域名，无效")
                }
            }

        } else {
            // 无网络连接
            LogUtil.i("===dev===", "当前的网络连接不可用")
        }
    }
}
