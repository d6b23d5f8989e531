package backend

/**
 * Voice (comType 2 / callType 1) and video (comType 3 / callType 2) calls: the check before a call, the
 * caller's charge per minute (the callee's audioPrice / videoPrice, earned by the callee) and the callee's
 * penalty for refusing or not answering (their own price for that kind of call, paid to the caller).
 * Charges and penalties are kept in MessageApi's deductions ("call <comType>", "penalty <callType>").
 */
private fun Backend.price(u: Map<String, Any?>, video: Boolean) = u[if (video) "videoPrice" else "audioPrice"] as Int

internal fun Backend.installCall() {
    route("/SysUser/checkcancmTwo") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val to = users[c.int("toId")] ?: return@route fail(500, "用户不存在")
        val video = c.int("comType") == 3
        when {
            (to["id"] to me["id"]) in blocks -> fail(600, "对方已将你拉黑")
            to[if (video) "isVideoAnswer" else "isAudioAnswer"] != 1 -> ok(null, if (video) "该用户未打开视频收费" else "该用户未打开语音收费")
            (me["chatbi"] as Int) < price(to, video) -> fail(501, "聊币余额不足，请先充值")
            else -> ok(price(to, video))
        }
    }
    route("/SysUser/deductionTwo") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val to = users[c.int("toId")] ?: return@route fail(500, "用户不存在")
        val cost = price(to, c.int("comType") == 3)
        if (!pay(me, to, cost, cost, "call ${c.int("comType")}")) return@route fail(501, "聊币余额不足，请先充值")
        ok(linkedMapOf("sender" to cost, "receiver" to cost, "isAmple" to ((me["chatbi"] as Int) >= cost), "errorUrl" to null))
    }
    route("/SysUser/chengfa") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val caller = users[c.int("fromUserId")] ?: return@route fail(500, "用户不存在")
        val cost = price(me, c.int("callType") == 2)
        ok(if (pay(me, caller, cost, cost, "penalty ${c.int("callType")}")) cost.toString() else "0")
    }
}
