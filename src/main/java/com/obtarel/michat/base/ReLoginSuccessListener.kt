/*
 * Meets LoginUtil's init callback contract while ignoring both the success and the error result.
 */
package com.obtarel.michat.base

import com.obtarel.michat.utils.txim.LoginUtil

/**
 * IM用户信息初始化结果回调，成功和失败均不做处理
 */
class ReLoginSuccessListener: LoginUtil.InitUserInfoListerner {
    override fun success() {
    }

    override fun error(code: Int, msg: String) {
    }
}
