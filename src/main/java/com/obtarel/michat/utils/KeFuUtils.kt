/*
 * Decides whether a user ID is a support or reserved account by comparing it with four IDs held on
 * MiChatApplication and six IDs from the loaded configuration.
 */
package com.obtarel.michat.utils

import com.obtarel.michat.base.MiChatApplication

object KeFuUtils {

    /**
     * 是否是客服账号
     */
    fun isKeFu(userId: String?): Boolean {
        if (userId == null) {
            return false
        }
        if (MiChatApplication.czkfId.equals(userId)
            || MiChatApplication.kfIdA.equals(userId)
            || MiChatApplication.kfIdB.equals(userId)
            || MiChatApplication.yuliuId.equals(userId)
        ) { // 是客服
            return true
        }
        val configInfo = MiChatApplication.configInfo
        // A missing configInfo or ID becomes a fallback string instead of throwing, so a config
        // that has not been loaded only turns off these six checks.
        if ((configInfo?.dtKeFuId?.toString() ?: "").equals(userId)
            || (configInfo?.txKeFuId?.toString() ?: "").equals(userId)
            || (configInfo?.txxcKeFuId?.toString() ?: "").equals(userId)
            || (configInfo?.tsKeFuId?.toString() ?: "").equals(userId)
            || (configInfo?.zpKeFuId?.toString() ?: "").equals(userId)
            || (configInfo?.nsKeFuId?.toString() ?: "").equals(userId)
        ) { // 是测试号
            return true
        }
        return false
    }
}
