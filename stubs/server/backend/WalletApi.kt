/*
 * Keeps wallet state in shared in-memory lists and maps, which the registered reset clears, and
 * serves it through the app's routes. An order is made only at a listed price: coin packs are
 * compared in fen and VIP plans as stored. It stays unpaid until orderPaid stamps it, which
 * credits coins for type 11 and extends VIP from the later of now and the current end. Withdrawals
 * need an account bound first, debit profitChatbi or a reward slot, and each writes a cashout and
 * a negative change log. Income details merge those logs with the deductions list, filter them by
 * month prefix and page them through walletPage.
 */
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import javax.imageio.ImageIO

/**
 * Wallet: recharge and VIP orders (paid only when a test reports them paid with [orderPaid]: the pay services
 * are not here), withdrawals to a bound Alipay or WeChat account, the change log (income details), system
 * rewards and coin tasks.
 */
/** Orders: id, user_id, type (11 coins: res_id = coins; 1 VIP: res_id = plan id), pay_money (fen), pay_time once paid. */
val orders = ArrayList<MutableMap<String, Any?>>()
/** The balance changes a user sees in income details (SerChangeLog). */
val changeLogs = ArrayList<Map<String, Any?>>()
val cashouts = ArrayList<Map<String, Any?>>()
/** Withdrawal accounts by user: "1" Alipay name/account, "2" WeChat QR code URL. */
val payAccounts = HashMap<Int, MutableMap<String, Any?>>()
/** Monthly / yearly system rewards by user (chatbi). */
val rewards = HashMap<Int, DoubleArray>()
/** Coin tasks done: user, task id, time. */
val taskDone = ArrayList<Triple<Int, Int, String>>()
val taskClicks = ArrayList<Pair<Int, Int>>()

/** The coin packs on sale: coins to price (yuan). */
val rechargeInfos = listOf(60 to 6, 300 to 30, 980 to 98, 1980 to 198, 3280 to 328, 6480 to 648)
    .map { (chatbi, price) -> linkedMapOf("chatbi" to chatbi, "price" to price) }
val vipInfos = listOf(Triple("1个月", 1, 3000), Triple("3个月", 3, 8000), Triple("12个月", 12, 26800)).mapIndexed { i, (name, month, price) ->
    linkedMapOf<String, Any?>("id" to i + 1, "name" to name, "month" to month, "price" to price, "price_original" to price * 3 / 2,
        "content" to "VIP$name", "create_time" to "2024-05-01 09:00:00")
}
/** Coin tasks: look at a picture for seeTime seconds, then the reward (price) is paid once. */
val chatbiTasks = listOf(Triple("看图领聊币", "浏览活动海报3秒", 5), Triple("了解新功能", "浏览功能介绍3秒", 8)).mapIndexed { i, (title, info, price) ->
    linkedMapOf<String, Any?>("id" to i + 1, "displayPosition" to 1, "imgSrc" to "", "title" to title, "info" to info, "earnType" to 2,
        "seeTime" to 3, "price" to price, "btnText" to "去完成", "actionType" to 2, "actionValue" to "http://host-a.example/task/${i + 1}.png",
        "regType" to 2, "status" to 1, "createTime" to "2024-05-01 09:00:00", "isRead" to 0, "todayEarn" to 0, "allEarn" to 0,
        "displayPosition2" to emptyList<Any>())
}


private fun log(user: Int, value: Int, all: Any?, msg: String, type: Int) {
    changeLogs += linkedMapOf("id" to changeLogs.size + 1, "userId" to user, "changeValue" to (if (value > 0) "+$value" else "$value"),
        "allChatbi" to all, "changeMsg" to msg, "type" to type, "serType" to 1, "createTime" to Backend.now())
}

private fun walletPage(c: Backend.Call, items: List<Any?>): Map<String, Any?> {
    val no = (c.int("pageNo") ?: 1).coerceAtLeast(1)
    val size = (c.int("pageSize") ?: 10).coerceAtLeast(1)
    val from = ((no - 1) * size).coerceAtMost(items.size)
    return linkedMapOf("code" to 200, "msg" to "ok", "data" to items.subList(from, (from + size).coerceAtMost(items.size)),
        "dataCount" to items.size, "pageCount" to (items.size + size - 1) / size, "pageNo" to no, "pageSize" to size, "startIndex" to from)
}

/** The pay service's notice that order [id] is paid (a test's own call): coins or VIP days are credited once. */
fun Backend.orderPaid(id: Int): Boolean {
    val order = orders.firstOrNull { it["id"] == id && it["pay_time"] == null } ?: return false
    val u = users[order["user_id"]] ?: return false
    order["pay_time"] = now(); order["serial_no"] = "T${order["pay_no"]}"
    if (order["type"] == 11) {
        u["chatbi"] = (u["chatbi"] as Int) + (order["res_id"] as Int)
        log(u["id"] as Int, order["res_id"] as Int, u["chatbi"], "充值", 1)
    }
    val days = if (order["type"] == 1) (vipInfos.first { it["id"] == order["res_id"] }["month"] as Int) * 30 else order["giveVipDay"] as Int
    if (days > 0) {
        val from = maxOf(System.currentTimeMillis(), (u["vipEndTimeStamp"] as Number?)?.toLong() ?: 0L)
        val end = from + days * 86_400_000L
        u["vip"] = true; u["vipEndTimeStamp"] = end
        u["vipEndTime"] = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(end))
    }
    return true
}

internal fun Backend.installWallet() {
    resets += { orders.clear(); changeLogs.clear(); cashouts.clear(); payAccounts.clear(); rewards.clear(); taskDone.clear(); taskClicks.clear() }

    route("/SysUser/getRechargeInfoList") { c -> c.userId; list(rechargeInfos) }
    route("/SysVipInfo/getList") { walletPage(it, vipInfos) }
    // An order at the listed price only: coins (type 11) or a VIP plan (type 1).
    route("/SrpLogic/createResOrderTwo") { c ->
        val me = c.userId
        val type = c.int("type"); val resId = c.int("res_id"); val money = c.int("payMoney")
        val listed = when (type) {
            11 -> rechargeInfos.any { it["chatbi"] == resId && it["price"]!! * 100 == money }
            1 -> vipInfos.any { it["id"] == resId && it["price"] == money }
            else -> false
        }
        if (!listed) return@route fail(500, "商品不存在")
        val id = orders.size + 1
        val order = linkedMapOf<String, Any?>("create_time" to now(), "id" to id, "pay_money" to money, "pay_no" to "MC${System.currentTimeMillis()}$id",
            "pay_time" to null, "pay_type" to 0, "res_id" to resId, "serial_no" to null, "type" to type, "user_id" to me, "yybao_info" to "",
            "giveVipDay" to (c.int("giveVipDay") ?: 0))
        orders += order
        ok(order)
    }
    fun Backend.Call.unpaid(): MutableMap<String, Any?>? { val me = userId; return orders.firstOrNull { it["id"] == int("id") && it["user_id"] == me && it["pay_time"] == null } }
    // What the WeChat SDK's PayReq needs for the order.
    route("/SrpLogic/WxApp_getPayInfo") { c ->
        val order = c.unpaid() ?: return@route fail(500, "订单不存在或已支付")
        order["pay_type"] = 2
        val info = linkedMapOf("appid" to "YOUR_WX_APP_ID", "noncestr" to md5("${order["pay_no"]}n").take(16), "package" to "Sign=WXPay",
            "partnerid" to "1900000109", "prepayid" to "wx${order["pay_no"]}", "timestamp" to (System.currentTimeMillis() / 1000).toString())
        // WeChat Pay's client sign is an MD5 over the key-sorted fields with the merchant API key
        // appended as &key= before upper-casing, but this stub hashes the fields with no key.
        ok(info + ("sign" to md5(info.entries.joinToString("&") { "${it.key}=${it.value}" }).uppercase()))
    }
    // The signed order string Alipay's PayTask takes.
    route("/SrpLogic/zfbApp_getPayInfo") { c ->
        val order = c.unpaid() ?: return@route fail(500, "订单不存在或已支付")
        order["pay_type"] = 1
        val biz = gson.toJson(mapOf("out_trade_no" to order["pay_no"], "total_amount" to "%.2f".format((order["pay_money"] as Int) / 100.0),
            "subject" to if (order["type"] == 1) "VIP会员" else "聊币充值", "product_code" to "QUICK_MSECURITY_PAY"))
        val s = "app_id=2021000000000000&biz_content=${URLEncoder.encode(biz, "UTF-8")}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0"
        // With sign_type=RSA2, Alipay expects an RSA-SHA256 signature, Base64- and URL-encoded,
        // but this stub appends an MD5 hex of the string instead.
        ok("$s&sign=${md5(s)}")
    }

    route("/SysUser/getSystemReward") { c ->
        val r = rewards.getOrPut(c.userId) { DoubleArray(2) }
        ok(linkedMapOf("yueRewardChatbi" to r[0], "nianRewardChatbi" to r[1]))
    }
    route("/SysUser/bindAlipay") { c ->
        val name = c.param("name").orEmpty(); val account = c.param("account").orEmpty()
        if (name.isBlank() || account.isBlank()) return@route fail(600, "请填写真实姓名和支付宝账号")
        payAccounts.getOrPut(c.userId) { HashMap() }["1"] = "$name $account"; ok(null)
    }
    route("/SysUser/bindWx") { c ->
        val url = c.param("orCodeUrl").orEmpty()
        if (url.isBlank()) return@route fail(600, "请上传微信收款码")
        payAccounts.getOrPut(c.userId) { HashMap() }["2"] = url; ok(null)
    }
    // Withdrawals come out of the earnings (profitChatbi), to the account bound for the type (1 Alipay, 2 WeChat).
    route("/SysCashout/commit") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val n = c.int("chatbi") ?: 0; val type = c.int("type") ?: 0
        val account = payAccounts[me["id"]]?.get("$type") ?: return@route fail(600, "请先绑定提现账户")
        if (n < 100) return@route fail(600, "单笔提现最低为100聊币")
        if (n > me["profitChatbi"] as Int) return@route fail(600, "聊币不足")
        me["profitChatbi"] = (me["profitChatbi"] as Int) - n
        cashouts += mapOf("userId" to me["id"], "chatbi" to n, "type" to type, "account" to account, "remarks" to c.param("remarks"), "time" to now())
        log(me["id"] as Int, -n, me["profitChatbi"], if (type == 1) "提现到支付宝" else "提现到微信", 2)
        ok(null, "已提交提现申请")
    }
    route("/SysCashout/withdrawSystemReward") { c ->
        val me = c.userId
        val n = c.int("chatbi") ?: 0; val type = c.int("type") ?: 0; val which = if (c.int("rewardType") == 2) 1 else 0
        val account = payAccounts[me]?.get("$type") ?: return@route fail(600, "请先绑定提现账户")
        val r = rewards.getOrPut(me) { DoubleArray(2) }
        if (n <= 0 || n > r[which]) return@route fail(600, "奖励不足")
        r[which] -= n
        cashouts += mapOf("userId" to me, "chatbi" to n, "type" to type, "account" to account, "remarks" to "reward $which", "time" to now())
        log(me, -n, 0, if (which == 0) "月奖励提现" else "年奖励提现", 2)
        ok(null, "已提交提现申请")
    }
    // Income details of a month (createTimePx yyyy-MM), newest first: recharges, withdrawals, rewards, and the chat
    // spending and earnings MessageApi records.
    route("/SerChangeLog/getListByMy") { c ->
        val me = c.userId
        val month = c.param("createTimePx").orEmpty()
        val spent = deductions.filter { it["from"] == me && it["cost"] as Int > 0 }.map { linkedMapOf("id" to 0, "userId" to me,
            "changeValue" to "-${it["cost"]}", "allChatbi" to 0, "changeMsg" to "消费", "type" to 2, "serType" to 2, "createTime" to it["time"]) }
        val earned = deductions.filter { it["to"] == me && it["profit"] as Int > 0 }.map { linkedMapOf("id" to 0, "userId" to me,
            "changeValue" to "+${it["profit"]}", "allChatbi" to 0, "changeMsg" to "收益", "type" to 1, "serType" to 2, "createTime" to it["time"]) }
        walletPage(c, (changeLogs.filter { it["userId"] == me } + spent + earned)
            .filter { (it["createTime"] as String).startsWith(month) }.sortedByDescending { it["createTime"] as String })
    }

    // Coin tasks: the first row sums up what the user earned (displayPosition 0 opens the completed list).
    route("/SysChatbiTask/getList") { c ->
        val me = c.userId
        val mine = taskDone.filter { it.first == me }
        fun earned(today: Boolean) = mine.filter { !today || it.third.take(10) == now().take(10) }.sumOf { d -> chatbiTasks.first { it["id"] == d.second }["price"] as Int }
        val head = LinkedHashMap(chatbiTasks[0]) + mapOf("id" to 0, "displayPosition" to 0, "title" to "已完成任务", "info" to "查看任务明细",
            "price" to earned(false), "btnText" to "查看", "actionValue" to "", "todayEarn" to earned(true), "allEarn" to earned(false))
        val rows = listOf(head) + chatbiTasks.map { t -> LinkedHashMap(t).apply { if (mine.any { it.second == t["id"] }) put("isRead", 1) } }
        walletPage(c, rows) + ("myData" to head)
    }
    route("/SysChatbiTask/chatbiTaskClick") { c -> taskClicks += c.userId to (c.int("id") ?: 0); ok(null) }
    route("/SysChatbiTask/chatbiTaskFulfil") { c ->
        val me = c.user ?: return@route fail(401, "未登录")
        val task = chatbiTasks.firstOrNull { it["id"] == c.int("resId") } ?: return@route fail(500, "任务不存在")
        if (taskDone.any { it.first == me["id"] && it.second == task["id"] }) return@route fail(600, "任务已完成")
        taskDone += Triple(me["id"] as Int, task["id"] as Int, now())
        me["chatbi"] = (me["chatbi"] as Int) + (task["price"] as Int)
        log(me["id"] as Int, task["price"] as Int, me["chatbi"], "任务奖励：${task["title"]}", 1)
        ok(task["price"])
    }
    route("/SysChatbiTask/getUsetFulfilChatbiTask") { c ->
        val me = c.userId
        walletPage(c, taskDone.filter { it.first == me }.reversed().map { d -> chatbiTasks.first { it["id"] == d.second }
            .let { linkedMapOf("title" to it["title"], "info" to it["info"], "price" to it["price"], "createTime" to d.third) } })
    }
    // The task pictures: a tall poster, drawn here.
    route("/task/1.png") { poster(0xE8453C) }
    route("/task/2.png") { poster(0x3C8CE8) }
}

private fun poster(rgb: Int): Backend.Raw {
    val img = BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until 160) for (x in 0 until 90) img.setRGB(x, y, if (y < 40) 0xFFFFFF else rgb)
    return Backend.Raw(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
}
