/*
 * Holds a code, message and untyped payload, plus mutable step type, callback block and count.
 */
package com.obtarel.michat.model.data.bean.login

data class DefaultBean(
        val code: Int? = null,
        val msg: String? = null,
        val data: Any? = null,
        var type: Int? = null,//自定义扩展步骤的类型区分
        var block:(() -> Unit)? = null,//自定义扩展步骤的步骤块
        var count:Int? = null
)
