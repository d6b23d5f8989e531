package backend

/** Notices (agreements, rules), the app configuration and versions, as the backend stand-in keeps them. */
val notices = linkedMapOf(
    1 to ("用户协议" to "欢迎使用咪聊。使用本应用即表示你同意遵守本协议：文明交流，不发布违法信息，保护他人隐私。"),
    2 to ("隐私政策" to "咪聊只收集提供服务所需的信息：手机号、昵称、头像和位置，仅用于登录、展示和推荐，不会出售给第三方。")
)

/** The configuration the app reads at start (ConfigInfo), with the server's plain values. */
val appConfig = linkedMapOf<String, Any?>(
    "appName" to "咪聊", "appVersionLog" to "", "appVersionNo" to "1", "jinyongWord" to "", "ncjyWord" to "",
    "pljyWord" to "", "logoUrl" to "", "yhjfPriceList" to "10,20,50", "yhjfPriceMax" to 100,
    "audioPrices" to "0,10,20,30", "videoPrices" to "0,20,40,60", "chargePrices" to "0,1,2,5", "wxPayType" to 2,
    "yueTxsj" to "", "nianTxsj" to "", "lockDataA" to "1,100,300", "lockDataB" to "3,269,800", "lockDataC" to "24,1560,4680",
    "dtKeFuId" to 10000, "txKeFuId" to 10000, "txxcKeFuId" to 10000, "tsKeFuId" to 10000, "zpKeFuId" to 10000,
    "nsKeFuId" to 10000, "canSendFileA" to 0, "canSendFileB" to 0, "txRealAuth" to 0, "hdRealAuth" to 0,
    "appHost" to "host-a.example", "appDownload" to "download.example"
)

/** Crash reports the app sent (/SysThrowableController/appThrowableAdd), as sent. */
val crashReports = ArrayList<Map<String, String>>()

internal fun Backend.installSystem() {
    resets += { crashReports.clear() }
    route("/SysThrowableController/appThrowableAdd") { c -> crashReports += c.params; ok(null) }
    route("/SysNotice/getById") { c ->
        val id = c.int("id") ?: 0
        val n = notices[id] ?: return@route fail(500, "公告不存在")
        ok(linkedMapOf("content" to n.second, "cover" to "", "create_time" to now(), "id" to id, "see_count" to 0,
            "sort" to 0L, "title" to n.first, "type" to 1))
    }
    // The app reads data as a JSON string (ConfigBean.data).
    route("/SpCfg/appCfg") { ok(gson.toJson(appConfig)) }
}
