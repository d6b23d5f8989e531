package backend

/**
 * Home: the user square and its banner, search, follows and blocks, a user's
 * dynamics and videos, the new-user red packet, the newest app version, and ratings after a lock.
 */
val follows = LinkedHashSet<Pair<Int, Int>>()      // follower -> followed
val blocks = LinkedHashSet<Pair<Int, Int>>()       // blocker -> blocked
/** New-user red packets not yet received: user id -> chat coins. */
val newUserRedpacks = HashMap<Int, Int>()
/** Push registration ids by user (sign 1: the device signed out). */
val pushDevices = HashMap<Int, String>()

/** The server's banners (a plain set: home banners are type 1, regType 2). */
val banners = ArrayList<MutableMap<String, Any?>>()

private fun plainBanners() = listOf(
    Triple("新人专区", 3, "10002"), Triple("平台公告", 4, "3"), Triple("夏日活动", 5, "http://host-a.example/h5/activity.html")
).mapIndexed { i, (title, way, value) ->
    linkedMapOf<String, Any?>("id" to i + 1, "title" to title, "action_way" to way, "action_value" to value,
        "click_count" to 0, "create_time" to "2024-06-01 10:00:00", "img_src" to "http://host-a.example/img/banner${i + 1}.png",
        "sort" to (i + 1).toLong(), "status" to 1, "type" to 1, "regType" to 2)
}

/** The newest version the server offers (setting michat.version, default 1: this build). */
private fun newestVersion() = System.getProperty("michat.version", "1").toInt()

private fun Backend.page(c: Backend.Call, items: List<Any?>): Map<String, Any?> {
    val no = c.int("pageNo") ?: 1
    val size = c.int("pageSize") ?: items.size.coerceAtLeast(1)
    val from = ((no - 1) * size).coerceAtMost(items.size)
    return linkedMapOf("code" to 200, "msg" to "ok", "data" to items.subList(from, (from + size).coerceAtMost(items.size)),
        "dataCount" to items.size, "pageCount" to (items.size + size - 1) / size, "pageNo" to no, "pageSize" to size, "startIndex" to from)
}

private fun square(u: Map<String, Any?>) = LinkedHashMap(u).apply {
    keys.removeAll(listOf("password", "pw", "payPwd", "phone"))
    put("lastOnlineTime", u["loginTime"])
}

internal fun Backend.installHome() {
    banners.addAll(plainBanners())
    notices[3] = "平台公告" to "文明聊天，拒绝骚扰和诈骗。遇到问题可在对方主页点“更多”举报。"
    resets += { follows.clear(); blocks.clear(); newUserRedpacks.clear()
        pushDevices.clear(); banners.clear(); banners.addAll(plainBanners()) }
    seedDemo()

    route("/SysUserAcc/registrationID") { c ->
        val me = c.userId
        if (c.int("sign") == 1) pushDevices.remove(me) else pushDevices[me] = c.param("registrationId") ?: ""
        ok(null)
    }
    // Background jobs of the home screen: the place the location reports, the agent the install came from.
    route("/SysUser/updatePosition") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        for (k in listOf("province", "city", "area", "address", "lng", "lat", "completeAddress")) c.param(k)?.let { u[k] = it }
        ok(null)
    }
    route("/SysUser/updateAgentId") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        c.int("agentId")?.let { u["agentId"] = it }
        ok(null)
    }
    // The square: other users, filtered as asked; sortType 1 newest, 2 last active, 3 online first.
    route("/SysUserSimple/getListTow") { c ->
        val me = c.userId
        val price = c.param("priceMin")?.toIntOrNull() to c.param("priceMax")?.toIntOrNull()
        var list = users.values.filter { u ->
            val id = u["id"] as Int
            id != me && u["status"] == 1 && (me to id) !in blocks && (id to me) !in blocks &&
                (c.param("id") == null || c.param("id") == id.toString()) &&
                (c.param("username") == null || (u["username"] as String).contains(c.param("username")!!)) &&
                (c.int("sex") == null || c.int("sex") == u["sex"]) &&
                (c.int("isRecommend") == null || c.int("isRecommend") == u["isRecommend"]) &&
                listOf("province", "city", "area").all { k -> c.param(k).isNullOrEmpty() || c.param(k) == u[k] } &&
                (c.int("age") == null || c.int("age") == u["age"]) &&
                (price.first == null || (u["videoPrice"] as Int) >= price.first!!) &&
                (price.second == null || (u["videoPrice"] as Int) <= price.second!!)
        }
        list = when (c.int("sortType")) {
            1 -> list.sortedByDescending { it["createTime"] as String }
            2 -> list.sortedByDescending { it["loginTime"] as String }
            3 -> list.sortedByDescending { it["online"] as Int }
            else -> list
        }
        page(c, list.map(::square))
    }
    route("/SysSwiper/getListByIndex") { c ->
        list(banners.filter { it["status"] == 1 && it["type"] == c.int("type") && it["regType"] == c.int("regType") }
            .sortedBy { it["sort"] as Long })
    }
    route("/SysSwiper/addClick") { c ->
        val b = banners.firstOrNull { it["id"] == c.int("id") } ?: return@route fail(500, "轮播图不存在")
        b["click_count"] = (b["click_count"] as Int) + 1
        ok(b["click_count"])
    }
    // Search: type 1 by id, type 2 by nickname.
    route("/SysUserSimple/findByUserId") { c ->
        c.userId
        val q = c.param("name") ?: ""
        val found = users.values.filter { if (c.int("type") == 1) it["id"].toString() == q else q.isNotEmpty() && (it["username"] as String).contains(q) }
        list(found.map { u ->
            linkedMapOf("id" to u["id"], "username" to u["username"], "avatar" to u["avatar"], "sex" to u["sex"], "age" to u["age"],
                "vipEndTime" to u["vipEndTime"], "status" to u["status"], "txyim_token" to u["txyimToken"], "password" to "",
                "phone" to "", "isVideoAnswer" to u["isVideoAnswer"], "realAuth" to u["realAuth"], "banned_end_time" to null,
                "facebook_openid" to null, "language_type" to null, "qq_openid" to null, "wb_openid" to null, "wx_openid" to null)
        })
    }
    // t1: 2 I blocked them, 1 I follow them, 0 neither; t3/t4 the running locks on them / on me.
    route("/ImFriend/getRel") { c ->
        val me = c.userId
        val other = c.int("friendId") ?: return@route fail(500, "参数错误")
        val t1 = if ((me to other) in blocks) 2 else if ((me to other) in follows) 1 else 0
        ok(linkedMapOf("t1" to t1, "t2" to c.user!!["username"], "t3" to lockOn(other), "t4" to lockOn(me),
            "t5" to if ((other to me) in blocks) 1 else 0, "t6" to if ((me to other) in follows) 1 else 0,
            "t7" to if (intimacy(me, other) >= (appConfig["canSendFileA"] as Int)) 1 else 0,
            "t8" to if (scores.any { it["from"] == me && it["to"] == other }) 1 else 0,
            "t9" to if (superMessages.any { it["from"] == me && it["to"] == other }) 1 else 0))
    }
    route("/ImFriend/addFriend") { c ->
        val me = c.userId
        val other = c.param("friendId")?.toIntOrNull()?.takeIf { it in users } ?: return@route fail(500, "用户不存在")
        when {
            other == me -> fail(500, "不能关注自己")
            (other to me) in blocks -> fail(500, "对方已将你拉黑，无法关注")
            !follows.add(me to other) -> fail(500, "已关注")
            else -> ok(null, "关注成功")
        }
    }
    route("/ImFriend/deleteFriend") { c ->
        if (follows.remove(c.userId to (c.param("friendId")?.toIntOrNull() ?: 0))) ok(null) else fail(500, "未关注")
    }
    // Blocking someone also stops following them. Success says plain "ok" (the chat settings switch on it).
    route("/ImFriend/addBlock") { c ->
        val me = c.userId
        val other = c.param("friendId")?.toIntOrNull()?.takeIf { it in users && it != me } ?: return@route fail(500, "用户不存在")
        if (!blocks.add(me to other)) return@route fail(500, "已在黑名单中")
        follows.remove(me to other)
        ok(null)
    }
    route("/ImFriend/cancelBlock") { c ->
        if (blocks.remove(c.userId to (c.param("friendId")?.toIntOrNull() ?: 0))) ok(null) else fail(500, "不在黑名单中")
    }
    route("/SysRes/hasRes") { c ->
        ok(Triple(c.userId, c.int("type") ?: 0, c.param("resId") ?: "") in resRelations)
    }
    // New-user red packet: data tells whether one waits, count how many coins it holds.
    route("/SysUser/isSureReceive") { c ->
        val coins = newUserRedpacks[c.userId]
        ok(coins != null).apply { put("count", coins ?: 0) }
    }
    route("/SysUser/receiveNewChatbi") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        val coins = newUserRedpacks.remove(u["id"]) ?: return@route fail(500, "已领取过新人红包")
        u["chatbi"] = (u["chatbi"] as Int) + coins
        ok(u["chatbi"], "领取成功")
    }
    route("/SysVersion/getNew") { c ->
        val no = newestVersion()
        ok(linkedMapOf("id" to no, "type" to (c.int("type") ?: 1), "version_no" to no, "to_version_no" to 0, "is_coerce_update" to 0,
            "status" to 1, "down_count" to 0, "create_time" to "2024-06-01 10:00:00",
            "remarks" to "新版本 $no.0：修复了一些问题，体验更流畅。", "link" to "http://download.example/michat-$no.apk",
            "adminSig" to "sig${appConfig["txKeFuId"]}"))
    }
    // The newest ended lock of mine that I have not rated yet.
    route("/UserLockUser/getNoEvaluateByUid") { c ->
        val me = c.userId
        ok(locks.lastOrNull { it["userId"] == me && it["evaluate"] == null && (it["expireTime"] as String) <= now() })
    }
    route("/UserLockUser/goToEvaluate") { c ->
        val me = c.userId
        val l = locks.firstOrNull { it["id"].toString() == c.param("id") && it["userId"] == me } ?: return@route fail(500, "记录不存在")
        if (l["evaluate"] != null) return@route fail(500, "已评价")
        val score = c.param("source")?.toDoubleOrNull()?.takeIf { it in 0.0..5.0 } ?: return@route fail(500, "评分无效")
        l["evaluate"] = score
        // The rated user's star is the mean of all their ratings.
        val rated = locks.filter { it["lockUserId"] == l["lockUserId"] }.mapNotNull { it["evaluate"] as Double? }
        users[l["lockUserId"]]?.put("star", rated.average().toFloat())
        ok(null, "评价成功")
    }
}

/** A lock of [from] on [to] that ran [minutes] and ended [endedAgo] minutes ago (negative: still running). */
fun Backend.addLock(from: Int, to: Int, minutes: Int, endedAgo: Int): MutableMap<String, Any?> {
    val f = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val end = System.currentTimeMillis() - endedAgo * 60_000L
    val l = linkedMapOf<String, Any?>("id" to locks.size + 1, "userId" to from, "userName" to users[from]?.get("username"),
        "userAvatar" to users[from]?.get("avatar"), "lockUserId" to to, "lockUserName" to users[to]?.get("username"),
        "lockUserAvatar" to users[to]?.get("avatar"), "lockType" to 1, "status" to 1, "lockDuration" to minutes, "chatbi" to 0,
        "profitChatbi" to 0, "createTime" to f.format(java.util.Date(end - minutes * 60_000L)),
        "acceptTime" to f.format(java.util.Date(end - minutes * 60_000L)), "expireTime" to f.format(java.util.Date(end)), "evaluate" to null)
    locks += l
    return l
}

/** A short video of [u] with every field the app's PersonalVideoInfo reads. */
fun Backend.addVideo(u: Map<String, Any?>, title: String, extra: Map<String, Any?> = emptyMap()) = linkedMapOf<String, Any?>(
    "id" to videos.size + 1, "userId" to u["id"], "title" to title, "videoUrl" to "http://host-a.example/v/${videos.size + 1}.mp4",
    "cover" to "", "seeCount" to 0, "likeCount" to 0, "isLike" to false, "address" to "", "area" to u["area"], "city" to u["city"],
    "province" to u["province"], "lat" to "", "lng" to "", "createTime" to now(), "sysUserAvatar" to u["avatar"],
    "sysUserUsername" to u["username"]
).apply { putAll(extra); videos += this }

/** The users the server holds when it starts (the start command walks on them; tests reset them away). */
private fun Backend.seedDemo() {
    val old = "2024-05-01 09:00:00"
    fun u(name: String, sex: Int, age: Int, city: String, extra: Map<String, Any?> = emptyMap()) = newUser(linkedMapOf<String, Any?>(
        "username" to name, "sex" to sex, "age" to age, "province" to city, "city" to city, "area" to "", "createTime" to old,
        "star" to 4.5f, "intro" to "你好，我是$name", "videoPrice" to 20, "audioPrice" to 10) + extra)
    u("阿明", 1, 26, "北京市", mapOf("chatbi" to 100))
    val rain = u("小雨", 2, 23, "北京市", mapOf("realAuth" to 1, "isAuth" to 1, "isRecommend" to 1))
    u("晓晓", 2, 25, "上海市")
    val jie = u("阿杰", 1, 28, "北京市")
    val duo = u("朵朵", 2, 21, "北京市", mapOf("createTime" to now()))
    newUserRedpacks[duo["id"] as Int] = 20
    u("小宇", 1, 16, "北京市", mapOf("realAuth" to 1))
    addLock(jie["id"] as Int, rain["id"] as Int, 30, 10)
    addDynamic(rain, "今天的晚霞真好看", mapOf("createTime" to "2024-06-02 19:30:00"))
    addVideo(rain, "周末去爬山", mapOf("createTime" to "2024-06-03 08:00:00"))
}
