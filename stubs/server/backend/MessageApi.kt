package backend

import com.tencent.imsdk.v2.IMStandIn

/**
 * Messages and chat: paid sends (balances are the users' chatbi, earnings their profitChatbi), relations
 * (follows, blocks), locks, gifts, ratings, chat files, super messages and pushes.
 */
val deductions = ArrayList<Map<String, Any?>>()          // every paid send, gift and purchase
val chatRecords = ArrayList<Map<String, Any?>>()
val locks = ArrayList<MutableMap<String, Any?>>()        // status 0 asked, 1 running, 2 refused
val scores = ArrayList<Map<String, Any?>>()
val chatFiles = ArrayList<Map<String, Any?>>()
val superMessages = ArrayList<Map<String, Any?>>()
val pushes = ArrayList<Map<String, Any?>>()


private fun Backend.id(u: Map<String, Any?>) = u["id"] as Int
private fun Backend.add(u: MutableMap<String, Any?>, field: String, n: Int) { u[field] = (u[field] as Int) + n }

/** The running lock on [lockedId], if any (its userId is the one who locked). */
fun lockOn(lockedId: Int) = locks.lastOrNull { it["lockUserId"] == lockedId && it["status"] == 1 && (it["expireTime"] as String) > Backend.now() }

private fun hoursLater(hours: Int) = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() + hours * 3600_000L))

/** Chatbi spent between the two users, either way: their intimacy. */
fun intimacy(a: Int, b: Int) = deductions.filter { (it["from"] == a && it["to"] == b) || (it["from"] == b && it["to"] == a) }
    .sumOf { it["cost"] as Int }

/** Takes [cost] from [from] (their chatbi) and gives [profit] to [to] (profitChatbi); false if too little. */
internal fun Backend.pay(from: MutableMap<String, Any?>, to: MutableMap<String, Any?>, cost: Int, profit: Int, what: String): Boolean {
    if ((from["chatbi"] as Int) < cost) return false
    add(from, "chatbi", -cost); add(to, "profitChatbi", profit)
    deductions.add(mapOf("from" to id(from), "to" to id(to), "cost" to cost, "profit" to profit, "what" to what, "time" to now()))
    return true
}

private val lowBalance get() = Backend.fail(501, "聊币余额不足，请先充值")

/** A system message from [from] to [to] as the IM service delivers it (the app's custom message JSON). */
private fun Backend.imNotice(from: Any?, to: Any?, fields: Map<String, Any?>) =
    IMStandIn.sendCustom(from.toString(), to.toString(), gson.toJson(mapOf("businessID" to "systemSend") + fields).toByteArray())

/** A follow record as a list row (RelationInfo): [follower] follows [followed]; it shows [shown], seen by [me]. */
private fun Backend.relationRow(me: Int, follower: Int, followed: Int, type: Int): Map<String, Any?> {
    val shown = users[if (follower == me) followed else follower]!!
    return linkedMapOf("age" to shown["age"].toString(), "alias" to "", "area" to shown["area"], "avatar" to shown["avatar"],
        "backgroundImg" to "", "createTime" to now(), "friendId" to followed, "id" to id(shown), "isNotTips" to 0, "isTop" to 0,
        "label" to "", "sex" to shown["sex"], "sort" to 0, "txyimToken" to shown["txyimToken"], "type" to type, "userId" to follower,
        "username" to shown["username"], "isFollow" to ((me to id(shown)) in follows), "isHideAddress" to (shown["isHideAddress"] == 1))
}

private fun Backend.page(c: Backend.Call, items: List<Any?>): Map<String, Any?> {
    val no = c.int("pageNo") ?: 1
    val size = c.int("pageSize") ?: 15
    val part = items.drop((no - 1) * size).take(size)
    return linkedMapOf("code" to 200, "msg" to "ok", "data" to part, "dataCount" to items.size,
        "pageCount" to (items.size + size - 1) / size, "pageNo" to no, "pageSize" to size, "startIndex" to (no - 1) * size)
}

/** Starts a lock of [lockedId] by [locker] for [hours] at [chatbi]; null if the locker can't pay. */
fun Backend.startLock(locker: MutableMap<String, Any?>, lockedId: Int, hours: Int, chatbi: Int, type: Int): MutableMap<String, Any?>? {
    val locked = users[lockedId] ?: return null
    if (!pay(locker, locked, chatbi, chatbi / 2, "lock")) return null
    val lock = linkedMapOf<String, Any?>("id" to locks.size + 1, "userId" to id(locker), "userName" to locker["username"],
        "userAvatar" to locker["avatar"], "lockUserId" to lockedId, "lockUserName" to locked["username"],
        "lockUserAvatar" to locked["avatar"], "lockType" to type, "status" to if (type == 2) 1 else 0, "lockDuration" to hours,
        "chatbi" to chatbi, "profitChatbi" to chatbi / 2, "createTime" to now(), "acceptTime" to if (type == 2) now() else null,
        "expireTime" to if (type == 2) hoursLater(hours) else null)
    locks.add(lock)
    imNotice(id(locker), lockedId, mapOf("type" to if (type == 2) 702 else 700, "resid" to lock["id"].toString(),
        "userName" to locker["username"], "userAvatar" to locker["avatar"], "lockType" to type, "lockDuration" to hours,
        "profitChatbi" to lock["profitChatbi"], "messageObj" to "${locker["username"]}邀请锁定你${hours}小时"))
    return lock
}

/** The locked user accepts (the lock runs from now) or refuses (the locker gets the chatbi back); the locker is told over IM. */
fun Backend.answerLock(lock: MutableMap<String, Any?>, accept: Boolean) {
    if (accept) {
        lock["status"] = 1; lock["acceptTime"] = now(); lock["expireTime"] = hoursLater(lock["lockDuration"] as Int)
    } else {
        lock["status"] = 2
        users[lock["userId"]]?.let { add(it, "chatbi", lock["chatbi"] as Int) }
        users[lock["lockUserId"]]?.let { add(it, "profitChatbi", -(lock["profitChatbi"] as Int)) }
    }
    imNotice(lock["lockUserId"], lock["userId"], mapOf("type" to if (accept) 701 else 703, "resid" to lock["id"].toString(),
        "messageObj" to "${lock["lockUserName"]}${if (accept) "已接受" else "拒绝了"}锁定"))
}

internal fun Backend.installMessage() {
    resets.add {
        listOf(deductions, chatRecords, locks, scores, chatFiles, superMessages, pushes).forEach { it.clear() }
    }
    route("/ImFriendSearch/getAccountRelation") { c -> ok(users[c.int("userId")]?.get("isAccount") ?: 0) }
    // type 2: the users I blocked (else those I follow).
    route("/ImFriend/getListByMyFriends") { c ->
        val me = c.userId
        page(c, (if (c.int("type") == 2) blocks else follows).filter { it.first == me && it.second in users }.map { relationRow(me, me, it.second, c.int("type") ?: 1) })
    }
    route("/ImFriend/getListByMyFans") { c ->
        val me = c.userId
        page(c, follows.filter { it.second == me && it.first in users }.map { relationRow(me, it.first, me, 2) })
    }
    route("/ImFriend/getListByMyHaoYou") { c ->
        val me = c.userId
        page(c, follows.filter { it.first == me && (it.second to me) in follows && it.second in users }.map { relationRow(me, me, it.second, 3) })
    }
    // Iron fans: fans who spent chatbi on me, the most first.
    route("/ImFriend/getIronOfFansList") { c ->
        val me = c.userId
        val fans = follows.filter { it.second == me }.map { it.first }
            .map { f -> f to deductions.filter { it["from"] == f && it["to"] == me }.sumOf { it["cost"] as Int } }
            .filter { it.second > 0 }.sortedByDescending { it.second }
        page(c, fans.filter { it.first in users }.map { relationRow(me, it.first, me, 4) })
    }

    // The price of a message is what the receiver asks (chargePrice, when isChatCharge is 1), twice over for the
    // sender; free with customer service and between a locked pair.
    route("/SysUser/startDeduction") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val to = users[c.int("toId")] ?: return@route fail(500, "用户不存在")
        if ((id(to) to id(me)) in blocks) return@route fail(600, "对方已将你拉黑")
        val mine = lockOn(id(me))
        if (mine != null && mine["userId"] != id(to) && c.int("uKeFu") != 1) return@route fail(600, "你已被锁定，只能与锁定你的用户聊天")
        val free = c.int("mKeFu") == 1 || c.int("uKeFu") == 1 || lockOn(id(to))?.get("userId") == id(me) || mine != null
        val price = if (free || to["isChatCharge"] != 1) 0 else to["chargePrice"] as Int
        if (!pay(me, to, price * 2, price, "message ${c.int("fileType")} ${c.param("fileUrl")}")) return@route lowBalance
        ok(linkedMapOf("sender" to price * 2, "receiver" to price, "isAmple" to ((me["chatbi"] as Int) >= price * 2), "errorUrl" to null))
    }
    route("/SysUser/additionRecord") { c ->
        chatRecords.add(mapOf("from" to c.userId, "to" to c.int("toId"), "content" to c.param("content"), "type" to c.int("contentType")))
        ok(null)
    }
    // The conversation list's extras, in the order of the conversations sent (the IM stand-in's JSON).
    route("/SysUser/getUserVip") { c ->
        val me = c.userId
        val mine = lockOn(me)
        val convs = gson.fromJson(String(c.body), List::class.java) ?: emptyList<Any>()
        list(convs.map { conv ->
            val peer = (conv as Map<*, *>)["userID"]?.toString() ?: ""
            val u = users[peer.toIntOrNull()]
            linkedMapOf("TAG" to "", "faceUrl" to (u?.get("avatar") ?: ""), "groupRecvMsgOpt" to 0,
                "showName" to (u?.get("username") ?: peer), "timConversation" to mapOf("mConversation" to emptyMap<String, Any>(),
                    "peer" to peer, "type" to "C2C"), "vip" to if (u?.get("vip") == true) 1 else 0, "online" to (u?.get("online") ?: 0),
                "city" to (u?.get("city") ?: ""), "isClickable" to if (mine == null || mine["userId"].toString() == peer) "y" else "n",
                "isMyLockUser" to (mine?.get("userId")?.toString() == peer))
        })
    }
    route("/SysGiftLog/giveGift") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val to = users[c.int("acceptUserId")] ?: return@route fail(500, "用户不存在")
        val gift = gifts.firstOrNull { it["id"] == c.int("giftId") } ?: return@route fail(500, "礼物不存在")
        val count = c.int("count") ?: 1
        val price = (gift["price"] as Double).toInt()
        if (!pay(me, to, price * count, price * count / 2, "gift ${gift["name"]}")) return@route lowBalance
        gift["sellCount"] = (gift["sellCount"] as Int) + count
        giftLogs += linkedMapOf("id" to giftLogs.size + 1, "userId" to id(me), "acceptUserId" to id(to), "giftId" to gift["id"],
            "count" to count, "price" to price, "createTime" to now(), "weekNo" to System.currentTimeMillis() / 604800000)
        ok(null, "赠送成功")
    }
    route("/ImFriend/buyYhjf") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val to = users[c.int("toUid")] ?: return@route fail(500, "用户不存在")
        val price = c.int("price") ?: 0
        if (!pay(me, to, price, price / 2, "picture")) return@route lowBalance
        ok(null, "购买成功")
    }
    route("/SysScore/submit") { c ->
        scores.add(mapOf("from" to c.userId, "to" to c.int("beUserId"), "star" to c.param("star"), "type" to c.int("type"))); ok(null)
    }
    route("/SysUserChatFile/isSendShouFeiImage") { c ->
        if ((c.int("toUserId") to c.userId) in blocks) fail(600, "对方已将你拉黑") else ok(null)
    }
    route("/SysUserChatFile/isSendChatFile") { c ->
        val need = appConfig["canSendFileB"] as Int
        if (intimacy(c.userId, c.int("toUserId") ?: 0) >= need) ok(null) else fail(600, "与对方亲密度达到${need}后可发送文件")
    }
    route("/SysUserChatFile/save") { c ->
        chatFiles.add(mapOf("from" to c.userId, "to" to c.int("userIdBei"), "url" to c.param("fileUrl"),
            "type" to c.int("fileType"), "price" to c.param("price"))); ok(null)
    }
    route("/SysIntimacy/getIntimacyByUidAndUidAndWeekNo") { c ->
        val me = c.userId
        val to = c.int("toUserId") ?: 0
        // The app reads data back from its toString form, where an empty text does not parse: no avatar is null.
        ok(linkedMapOf("id" to 0, "userId" to me, "toUserId" to to, "intimacy" to intimacy(me, to), "weekNo" to 0,
            "userAvatar" to (users[me]?.get("avatar") as String?)?.ifEmpty { null },
            "toUserAvatar" to (users[to]?.get("avatar") as String?)?.ifEmpty { null }, "rownum" to 0))
    }
    route("/SysSuperMessage/existSuperMessage") { c ->
        val me = c.userId
        ok(superMessages.count { it["from"] == c.int("fromUserId") && it["to"] == me })
    }
    route("/SysSuperMessage/sendSuperMessage") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val to = users[c.int("toUserId")] ?: return@route fail(500, "用户不存在")
        if (!pay(me, to, c.int("price") ?: 0, 0, "super message")) return@route lowBalance
        superMessages.add(mapOf("from" to id(me), "to" to id(to), "content" to c.param("content")))
        ok(null)
    }
    route("/JPush/jPushSendToUser") { c ->
        val p = mapOf("to" to c.param("toUserId"), "from" to c.param("fromUserId"), "title" to c.param("title"), "content" to c.param("content"))
        pushes.add(p); println("push: $p"); ok(null)
    }
    // Customer service: the account the configuration names (created on first ask).
    route("/ImFriend/getKfInfo") { c ->
        c.userId
        val kf = appConfig["txKeFuId"] as Int
        val u = users.getOrPut(kf) { newUser(mapOf("username" to "咪聊客服", "txyimToken" to "sig$kf")).also { users.remove(it["id"]); it["id"] = kf } }
        ok(linkedMapOf("avatar" to u["avatar"], "id" to kf, "sex" to u["sex"], "txyim_token" to u["txyimToken"], "username" to u["username"]))
    }

    // Locks: the locked user (lockUserId) may chat only with the one who locked (userId).
    route("/UserLockUser/getLockByUId") { c -> ok(lockOn(c.userId)) }
    route("/UserLockUser/getLockUntreatedByLockUserId") { c -> val me = c.userId; ok(locks.lastOrNull { it["lockUserId"] == me && it["status"] == 0 }) }
    route("/UserLockUser/startLock") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        if (users[c.int("lockUserId")] == null) return@route fail(500, "用户不存在")
        if (lockOn(c.int("lockUserId")!!) != null) return@route fail(600, "对方已被锁定")
        startLock(me, c.int("lockUserId")!!, c.int("lockDuration") ?: 0, c.int("chatbi") ?: 0, c.int("lockType") ?: 1)?.let { ok(it) } ?: lowBalance
    }
    route("/UserLockUser/acceptLock") { c ->
        val lock = locks.firstOrNull { it["id"] == c.int("id") && it["lockUserId"] == c.userId && it["status"] != 2 } ?: return@route fail(500, "锁定不存在")
        answerLock(lock, true); ok(null)
    }
    route("/UserLockUser/rejectLock") { c ->
        val lock = locks.firstOrNull { it["id"] == c.int("id") && it["lockUserId"] == c.userId && it["status"] == 0 } ?: return@route fail(500, "锁定不存在")
        answerLock(lock, false); ok(null)
    }

    // The IM service's REST query (the app's admin signature goes as usersig): who is signed in to the IM stand-in.
    route("/v4/openim/query_online_status", host = "console.tim.qq.com") { c ->
        if (c.param("usersig").isNullOrEmpty()) return@route linkedMapOf("ActionStatus" to "FAIL", "ErrorInfo" to "usersig is empty",
            "ErrorCode" to 70001, "QueryResult" to emptyList<Any>())
        val online = com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser
        val ask = (gson.fromJson(String(c.body), Map::class.java)["To_Account"] as? List<*>).orEmpty()
        linkedMapOf("ActionStatus" to "OK", "ErrorInfo" to "", "ErrorCode" to 0, "QueryResult" to ask.map {
            linkedMapOf("To_Account" to it, "Status" to if (it == online) "Online" else "Offline", "groupRecvMsgOpt" to 0, "Detail" to emptyList<Any>())
        })
    }
}
