package backend

/**
 * Mine: my profile and album, prices and switches, selfie and goddess applications, short videos and their
 * likes, gifts I received, who viewed me, people nearby, the earnings and intimacy rankings, wishes, invites.
 */
val videos = ArrayList<MutableMap<String, Any?>>()
/** Resource relations (SysRes): user, type, resource id (type 51: a liked video). */
val resRelations = HashSet<Triple<Int, Int, String>>()
/** Selfie applications, one per user (type 1 photo / 2 video); status 1 under review, 2 passed, 3 refused. */
val selfieApplies = LinkedHashMap<Int, MutableMap<String, Any?>>()
/** Goddess applications by user, with the same statuses. */
val godApplies = LinkedHashMap<Int, MutableMap<String, Any?>>()
/** The server's gift catalogue. */
val gifts = listOf("玫瑰" to 1, "棒棒糖" to 5, "爱心" to 10, "钻戒" to 52, "跑车" to 199).mapIndexed { i, (name, price) ->
    linkedMapOf<String, Any?>("id" to i + 1, "name" to name, "price" to price.toDouble(), "icon" to "http://host-a.example/gift/${i + 1}.png",
        "createTime" to "2024-05-01 09:00:00", "sellCount" to 0, "bgTheme" to null, "isSelect" to null, "selectCount" to null)
}
/** Gifts given: giver userId, acceptUserId, giftId, count, price (each), createTime. */
val giftLogs = ArrayList<MutableMap<String, Any?>>()
/** Who looked at whose profile: viewer, viewed, time. */
val lookLogs = ArrayList<Triple<Int, Int, String>>()
/** Wishes: userId, giftId, count, completeCount, bgTheme, weekNo (weeks since 1970). */
val wishes = ArrayList<MutableMap<String, Any?>>()
/** Invites: inviter userId, invited toUserId, their sex, reward, createTime. */
val invites = ArrayList<MutableMap<String, Any?>>()
/** Texts the app reads by id (/OtherCfg/getById). */
val otherConfigs = linkedMapOf(
    1000 to ("亲密周榜奖励" to "每周亲密度前三名的用户可获得平台奖励聊币。"),
    1001 to ("女神特权" to "女神拥有专属标识，并优先推荐给用户。"),
    1002 to ("申请条件" to "完成视频自拍认证的女性用户即可申请成为女神。"),
    1005 to ("月榜奖励" to "每月收益榜前十名可获得额外奖励。"),
    1006 to ("年榜奖励" to "每年收益榜前十名可获得年度大奖。")
)
private var nextId = 1

/** Records that [viewer] looked at the profile of [viewed] (a profile fetch by another user). */
fun recordLook(viewer: Int, viewed: Int) {
    if (viewer != viewed) lookLogs += Triple(viewer, viewed, Backend.now())
}

private fun pageOf(c: Backend.Call, items: List<Any?>, defaultSize: Int = 10): LinkedHashMap<String, Any?> {
    val no = (c.int("pageNo") ?: 1).coerceAtLeast(1)
    val size = (c.int("pageSize") ?: defaultSize).coerceAtLeast(1)
    val from = ((no - 1) * size).coerceAtMost(items.size)
    return linkedMapOf("code" to 200, "msg" to "ok", "data" to items.subList(from, (from + size).coerceAtMost(items.size)),
        "dataCount" to items.size, "pageCount" to (items.size + size - 1) / size, "pageNo" to no, "pageSize" to size, "startIndex" to from)
}

private fun weekNo() = System.currentTimeMillis() / 604800000

private fun Backend.applyFor(c: Backend.Call, store: MutableMap<Any, MutableMap<String, Any?>>, key: Any, update: Boolean): Any {
    val me = c.userId
    val old = store[key]
    if (update && old == null) return fail(500, "没有可修改的申请")
    if (!update && old != null) return fail(500, "你已提交过申请")
    if (old?.get("status") == 1) return fail(500, "申请审核中，请勿重复提交")
    store[key] = linkedMapOf("id" to (old?.get("id") ?: nextId++), "userId" to me, "imageList" to (c.param("imageList") ?: ""),
        "type" to (c.int("type") ?: 1), "status" to 1, "remark" to "", "createTime" to now(), "handleTime" to "")
    return ok(null, "提交成功")
}

/** The user's gains (price x count of gifts received) in the period starting with [prefix] (yyyy or yyyyMM). */
private fun gains(prefix: String): Map<Int, Int> = giftLogs
    .filter { (it["createTime"] as String).replace("-", "").startsWith(prefix) }
    .groupBy { it["acceptUserId"] as Int }.mapValues { (_, l) -> l.sumOf { (it["price"] as Int) * (it["count"] as Int) } }

internal fun Backend.installMine() {
    resets += { videos.clear(); resRelations.clear(); selfieApplies.clear(); godApplies.clear(); giftLogs.clear(); lookLogs.clear()
        wishes.clear(); invites.clear(); gifts.forEach { it["sellCount"] = 0 } }
    notices[11] = "邀请规则" to "邀请好友注册咪聊，好友完成注册后你可获得奖励；好友充值或收益时你还能获得分成。"

    route("/SysUserSimple/updateLastTime") { c -> c.user?.put("loginTime", now()) ?: throw Backend.Unauthorized(); ok(null) }
    // Sets each field sent; a nickname must not be empty.
    route("/SysUser/updateByNotNull") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        if (c.param("username")?.isBlank() == true) return@route fail(500, "昵称不能为空")
        val locked = listOf("id", "password", "pw", "phone", "chatbi", "profitChatbi", "status", "txyimToken", "vip", "isGod", "isAuth", "realAuth")
        for ((k, v) in c.params) {
            if (k !in u || k in locked) continue
            u[k] = if (u[k] is Int) v.toIntOrNull() ?: return@route fail(500, "参数错误: $k") else v
        }
        ok(u, "修改成功")
    }
    route("/SysUser/updateHideAddress") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        if (u["vip"] != true) return@route fail(500, "VIP才可以使用此功能")
        u["isHideAddress"] = if (u["isHideAddress"] == 1) 0 else 1
        ok(u["isHideAddress"], "修改成功")
    }
    route("/SysUser/updateSuperMessage") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        u["isSuperMessage"] = c.int("isSuperMessage")?.takeIf { it == 1 || it == 2 } ?: return@route fail(500, "参数错误")
        ok(null, "修改成功")
    }

    route("/SysSelfieApply/getMyApply") { c -> ok(selfieApplies[c.userId]) }
    @Suppress("UNCHECKED_CAST")
    val selfie = selfieApplies as MutableMap<Any, MutableMap<String, Any?>>
    route("/SysSelfieApply/apply") { c -> applyFor(c, selfie, c.userId, false) }
    route("/SysSelfieApply/updateMyApply") { c -> applyFor(c, selfie, c.userId, true) }
    route("/SysGodApply/getMyApply") { c -> ok(godApplies[c.userId]) }
    @Suppress("UNCHECKED_CAST")
    val god = godApplies as MutableMap<Any, MutableMap<String, Any?>>
    // A goddess must be a woman who passed the video selfie check.
    route("/SysGodApply/apply") { c ->
        if (c.user!!["sex"] != 2 || selfieApplies[c.userId]?.get("status") != 2) fail(500, "请先完成自拍认证")
        else applyFor(c, god, c.userId, false)
    }
    route("/SysGodApply/updateMyApply") { c -> applyFor(c, god, c.userId, true) }
    route("/OtherCfg/getById") { c ->
        val id = c.int("id") ?: 0
        val (title, content) = otherConfigs[id] ?: return@route fail(500, "配置不存在")
        ok(linkedMapOf("id" to id, "title" to title, "content" to content))
    }

    route("/SysVideo/release") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        val url = c.param("videoUrl")
        if (url.isNullOrEmpty() || c.param("cover").isNullOrEmpty()) return@route fail(500, "请先上传视频")
        videos += linkedMapOf("id" to nextId++, "userId" to u["id"], "title" to (c.param("title") ?: ""), "videoUrl" to url,
            "cover" to c.param("cover"), "seeCount" to 0, "likeCount" to 0, "isLike" to false, "address" to u["address"],
            "area" to u["area"], "city" to u["city"], "province" to u["province"], "lat" to u["lat"], "lng" to u["lng"],
            "createTime" to now(), "sysUserAvatar" to u["avatar"], "sysUserUsername" to u["username"])
        ok(null, "发布成功")
    }
    route("/SysVideo/deleteByApp") { c ->
        val v = videos.firstOrNull { it["id"] == c.int("id") } ?: return@route fail(500, "视频不存在")
        if (v["userId"] != c.userId) return@route fail(500, "只能删除自己的视频")
        videos.remove(v)
        resRelations.removeIf { it.second == 51 && it.third == v["id"].toString() }
        ok(null, "删除成功")
    }
    route("/SysVideo/getListByUserId") { c ->
        val me = c.userId
        val of = c.int("userId") ?: me
        pageOf(c, videos.filter { it["userId"] == of }.sortedByDescending { it["createTime"] as String }.map { v ->
            LinkedHashMap(v).apply { put("isLike", Triple(me, 51, v["id"].toString()) in resRelations) }
        })
    }
    // A relation to a resource; liking a video (51) counts on the video.
    route("/SysRes/addRes") { c ->
        val me = c.userId
        val type = c.int("type") ?: return@route fail(500, "参数错误")
        val res = c.param("resId") ?: return@route fail(500, "参数错误")
        val video = if (type == 51) videos.firstOrNull { it["id"].toString() == res } ?: return@route fail(500, "视频不存在") else null
        if (!resRelations.add(Triple(me, type, res))) return@route fail(500, if (type == 51) "已经点过赞了" else "已添加")
        video?.let { it["likeCount"] = (it["likeCount"] as Int) + 1 }
        ok(null, "操作成功")
    }
    route("/SysRes/deleteRes") { c ->
        val me = c.userId
        val res = c.param("resId") ?: ""
        if (!resRelations.remove(Triple(me, c.int("type") ?: 0, res))) return@route fail(500, "未添加")
        if (c.int("type") == 51) videos.firstOrNull { it["id"].toString() == res }?.let { it["likeCount"] = (it["likeCount"] as Int) - 1 }
        ok(null, "操作成功")
    }

    route("/SysGift/getList") { c -> pageOf(c, gifts) }
    route("/SysGiftLog/getListByGiveMe") { c ->
        val me = c.userId
        pageOf(c, giftLogs.filter { it["acceptUserId"] == me }.reversed().map { g ->
            linkedMapOf("id" to g["id"], "userId" to g["userId"], "acceptUserId" to me, "giftId" to g["giftId"], "count" to g["count"],
                "price" to g["price"], "createTime" to g["createTime"], "sysGiftName" to gifts.first { it["id"] == g["giftId"] }["name"],
                "sysUserUsername" to users[g["userId"]]?.get("username"), "sysUserUsername2" to c.user!!["username"],
                "sysUserAvatar" to (users[g["userId"]]?.get("avatar") ?: ""))
        })
    }
    // Only a VIP sees who viewed them: each viewer once, newest view first.
    route("/SysRes/getLookLog") { c ->
        val me = c.user ?: throw Backend.Unauthorized()
        if (me["vip"] != true) return@route fail(500, "开通VIP才能查看")
        val seen = lookLogs.filter { it.second == me["id"] }.reversed().distinctBy { it.first }
        pageOf(c, seen.mapNotNull { (viewer, _, time) ->
            users[viewer]?.let { u -> LinkedHashMap(u).apply { put("lookTime", time); keys.removeAll(listOf("password", "pw", "payPwd", "phone")) } }
        })
    }
    // Another user's profile; looking at it is recorded for "who viewed me".
    route("/SysUserSimple/getById") { c ->
        val me = c.userId
        val u = c.param("id")?.toIntOrNull()?.let { users[it] } ?: return@route fail(500, "用户不存在")
        recordLook(me, u["id"] as Int)
        ok(LinkedHashMap(u).apply { put("password", ""); put("pw", ""); put("payPwd", null); put("phone", null) })
    }
    route("/SysUserSimple/getListByNearby") { c ->
        val me = c.userId
        val near = users.values.filter { it["id"] != me && it["status"] == 1 && (c.int("sex") == null || it["sex"] == c.int("sex")) }
        pageOf(c, near.map { u -> LinkedHashMap(u).apply { put("lastOnlineTime", u["loginTime"]); keys.removeAll(listOf("password", "pw", "payPwd", "phone")) } })
    }

    fun ranking(c: Backend.Call, prefix: String): Any {
        val me = c.userId
        val ranked = gains(prefix).entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (id, sum) ->
            users[id]?.let { u ->
                linkedMapOf("userId" to id, "profitChatbi" to sum, "username" to u["username"], "avatar" to u["avatar"], "age" to u["age"],
                    "sex" to u["sex"], "intimacy" to 0, "vip_end_time" to (u["vipEndTime"] ?: ""), "vipEndTimeStamp" to (u["vipEndTimeStamp"] ?: 0L),
                    "city" to u["city"], "rank" to i + 1)
            }
        }
        val mine = ranked.firstOrNull { it["userId"] == me } ?: linkedMapOf("userId" to me, "profitChatbi" to 0, "username" to c.user!!["username"],
            "avatar" to c.user!!["avatar"], "age" to c.user!!["age"], "sex" to c.user!!["sex"], "intimacy" to 0, "vip_end_time" to "",
            "vipEndTimeStamp" to 0L, "city" to c.user!!["city"], "rank" to 0)
        return pageOf(c, ranked, 25).apply { put("myData", mine) }
    }
    route("/SysUserEarning/getRankingListByMonth") { c -> ranking(c, c.param("dateTime") ?: "") }
    route("/SysUserEarning/getRankingListByYear") { c -> ranking(c, c.param("dateTime") ?: "") }
    // Intimacy of a pair in a week: the value of the gifts between them; type 1 this week, 2 last week.
    route("/SysIntimacy/getIntimacyRankList") { c ->
        c.userId
        val week = weekNo() - (if (c.int("type") == 2) 1 else 0)
        val pairs = giftLogs.filter { it["weekNo"] == week }.groupBy { it["userId"] as Int to it["acceptUserId"] as Int }
            .mapValues { (_, l) -> l.sumOf { (it["price"] as Int) * (it["count"] as Int) } }
        pageOf(c, pairs.entries.sortedByDescending { it.value }.mapIndexed { i, (p, v) ->
            linkedMapOf("id" to i + 1, "userId" to p.first, "toUserId" to p.second, "intimacy" to v, "weekNo" to week.toInt(),
                "userAvatar" to (users[p.first]?.get("avatar") ?: ""), "toUserAvatar" to (users[p.second]?.get("avatar") ?: ""), "rownum" to i + 1)
        })
    }

    // A wish list for this week: [{bgTheme, count, giftId}].
    route("/SysWish/commit") { c ->
        val me = c.userId
        val list = runCatching { gson.fromJson(c.param("gifts"), List::class.java).map { it as Map<*, *> } }.getOrNull()
        if (list.isNullOrEmpty()) return@route fail(500, "请选择要发布的心愿")
        for (w in list) {
            val giftId = (w["giftId"] as? Number)?.toInt()
            if (gifts.none { it["id"] == giftId }) return@route fail(500, "礼物不存在")
        }
        wishes.removeIf { it["userId"] == me && it["weekNo"] == weekNo().toInt() }
        for (w in list) {
            wishes += linkedMapOf("id" to nextId++, "userId" to me, "giftId" to (w["giftId"] as Number).toInt(),
                "count" to (w["count"] as Number).toInt().coerceAtLeast(1), "completeCount" to 0, "bgTheme" to w["bgTheme"],
                "weekNo" to weekNo().toInt(), "createTime" to now(), "completeTime" to null)
        }
        ok(null, "发布成功")
    }
    route("/SysWish/getList") { c ->
        val list = wishes.filter { w ->
            (c.int("userId") == null || w["userId"] == c.int("userId")) && (c.int("weekNo") == null || w["weekNo"] == c.int("weekNo")) &&
                when (c.int("isComplete")) { 1 -> w["completeCount"] == w["count"]; 2 -> w["completeCount"] != w["count"]; else -> true }
        }
        pageOf(c, list.map { w ->
            val g = gifts.first { it["id"] == w["giftId"] }
            LinkedHashMap(w).apply { put("sysGiftIcon", g["icon"]); put("sysGiftName", g["name"]); put("sysGiftPrice", (g["price"] as Double).toInt().toString()) }
        })
    }
    // Helping a wish gives its gift: the helper pays the price in coins, the wisher gains it.
    route("/SysWish/help") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        val asks = runCatching { gson.fromJson(c.param("ids"), List::class.java).map { it as Map<*, *> } }.getOrNull()
            ?: return@route fail(500, "参数错误")
        val plan = asks.map { a ->
            val w = wishes.firstOrNull { it["id"] == (a["id"] as? Number)?.toInt() } ?: return@route fail(500, "心愿不存在")
            val n = (a["count"] as? Number)?.toInt() ?: 0
            if (n <= 0 || n > (w["count"] as Int) - (w["completeCount"] as Int)) return@route fail(500, "数量不正确")
            w to n
        }
        val cost = plan.sumOf { (w, n) -> (gifts.first { it["id"] == w["giftId"] }["price"] as Double).toInt() * n }
        if ((u["chatbi"] as Int) < cost) return@route fail(500, "聊币不足，请先充值")
        u["chatbi"] = (u["chatbi"] as Int) - cost
        for ((w, n) in plan) {
            w["completeCount"] = (w["completeCount"] as Int) + n
            if (w["completeCount"] == w["count"]) w["completeTime"] = now()
            val price = (gifts.first { it["id"] == w["giftId"] }["price"] as Double).toInt()
            users[w["userId"]]?.let { it["profitChatbi"] = (it["profitChatbi"] as Int) + price * n }
            giftLogs += linkedMapOf("id" to nextId++, "userId" to u["id"], "acceptUserId" to w["userId"], "giftId" to w["giftId"], "count" to n,
                "price" to price, "createTime" to now(), "weekNo" to weekNo())
        }
        ok(null, "赠送成功")
    }

    route("/SysInviteLog/getRank") {
        val rank = invites.groupBy { it["userId"] as Int }.entries.sortedByDescending { (_, l) -> l.sumOf { it["reward"] as Double } }
        list(rank.mapIndexedNotNull { i, (id, l) ->
            users[id]?.let { u -> linkedMapOf("id" to id, "username" to u["username"], "avatar" to u["avatar"], "peopleCount" to l.size,
                "rewardCount" to l.sumOf { it["reward"] as Double }.toInt(), "rank" to i + 1) }
        })
    }
    route("/SysInviteLog/getRankByMy") { c ->
        val me = c.user ?: throw Backend.Unauthorized()
        val mine = invites.filter { it["userId"] == me["id"] }
        val order = invites.groupBy { it["userId"] as Int }.entries.sortedByDescending { (_, l) -> l.sumOf { it["reward"] as Double } }.map { it.key }
        ok(linkedMapOf("id" to me["id"], "username" to me["username"], "avatar" to me["avatar"], "peopleCount" to mine.size,
            "rewardCount" to mine.sumOf { it["reward"] as Double }.toInt(), "rank" to order.indexOf(me["id"]) + 1))
    }
    route("/SysInviteLog/staData") { c ->
        val me = c.userId
        ok(invites.filter { it["userId"] == me && (c.int("sex") == null || it["sex"] == c.int("sex")) }.sumOf { it["reward"] as Double })
    }
    route("/SysInviteLog/getListByMy") { c ->
        val me = c.userId
        val month = c.param("createTimePx") ?: ""
        pageOf(c, invites.filter { it["userId"] == me && (c.int("sex") == null || it["sex"] == c.int("sex")) &&
            (it["createTime"] as String).startsWith(month) }.reversed())
    }
}

/** [inviter]'s share link brought [invited] in (the share page's registration), with [reward] for the inviter. */
fun Backend.invited(inviter: Int, invited: MutableMap<String, Any?>, reward: Double) {
    invited["agentId"] = inviter
    invites += linkedMapOf("id" to invites.size + 1, "userId" to inviter, "toUserId" to invited["id"], "sex" to invited["sex"],
        "reward" to reward, "createTime" to now())
}

/** [from] gives [count] of gift [giftId] to [to], as a chat gift does; the receiver gains its price in profit coins. */
fun Backend.giveGift(from: Int, to: Int, giftId: Int, count: Int) {
    val price = (gifts.first { it["id"] == giftId }["price"] as Double).toInt()
    users[to]?.let { it["profitChatbi"] = (it["profitChatbi"] as Int) + price * count }
    giftLogs += linkedMapOf("id" to giftLogs.size + 1, "userId" to from, "acceptUserId" to to, "giftId" to giftId, "count" to count,
        "price" to price, "createTime" to now(), "weekNo" to weekNo())
}
