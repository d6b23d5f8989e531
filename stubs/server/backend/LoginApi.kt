package backend

import java.security.MessageDigest

/** WeChat and Alipay accounts known to those services' stand-ins (openid / user id -> profile). */
val wxAccounts = HashMap<String, MutableMap<String, Any?>>()
val alipayAccounts = HashMap<String, MutableMap<String, Any?>>()
/** Auth codes handed out by the WeChat / Alipay stand-ins (code -> account), each good once. */
val wxCodes = HashMap<String, String>()
val alipayCodes = HashMap<String, String>()
/** WeChat access tokens -> openid. */
val wxTokens = HashMap<String, String>()
/** Device activation reports (user id -> cvType, regImei). */
val activations = HashMap<Int, Pair<String?, String?>>()
private var nextCode = 1

/** The form the app sends a password in at sign-in (PwdLoginFragment: MD5, lower-case hex). */
fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

/** A user who signed up earlier with this phone and (if given) password. */
fun Backend.registered(phone: String, password: String? = null, fields: Map<String, Any?> = emptyMap()) =
    newUser(mapOf("phone" to phone, "sex" to 1, "username" to "用户$phone", "password" to (password?.let(::md5) ?: ""),
        "pw" to password?.let(::md5)) + fields)

/** The WeChat app signs [openid] in to this app: WeChat issues an auth code for it. */
@Synchronized
fun Backend.wxAuthorize(openid: String, nickname: String = "微信用户", sex: Int = 1): String {
    wxAccounts.getOrPut(openid) { mutableMapOf("openid" to openid, "nickname" to nickname, "sex" to sex,
        "headimgurl" to "", "city" to "朝阳", "province" to "北京", "country" to "中国", "language" to "zh_CN",
        "unionid" to "u$openid", "privilege" to emptyList<String>()) }
    return "wx${nextCode++}".also { wxCodes[it] = openid }
}

/** The Alipay app grants this app an auth code for [userId]; a test hands it to OpenAuthTask.authorizeWith. */
@Synchronized
fun Backend.alipayAuthorize(userId: String, nickName: String = "支付宝用户", gender: String = "f"): String {
    alipayAccounts.getOrPut(userId) { mutableMapOf("user_id" to userId, "nick_name" to nickName, "gender" to gender,
        "avatar" to "", "city" to "杭州市", "province" to "浙江省") }
    return "ali${nextCode++}".also { alipayCodes[it] = userId }
}

/** Sign in (SMS code, password, carrier token, WeChat, Alipay), binding a phone, passwords, the profile. */
internal fun Backend.installLogin() {
    resets += { listOf(wxAccounts, alipayAccounts, wxCodes, alipayCodes, wxTokens, activations).forEach { it.clear() } }

    fun byPhone(phone: String?) = users.values.firstOrNull { phone != null && it["phone"] == phone }
    fun by(field: String, value: String?) = users.values.firstOrNull { value != null && it[field] == value }

    fun sendCode(c: Backend.Call): Any {
        val phone = c.param("phone") ?: ""
        if (!Regex("1\\d{10}").matches(phone)) return fail(500, "手机号格式不正确")
        val code = (100000..999999).random().toString()
        smsCodes.remove(phone); smsCodes[phone] = code // the latest last
        println("[SMS to $phone] 验证码 $code")
        return ok(null, "发送成功")
    }
    fun codeOk(c: Backend.Call) = c.param("phone")?.let { smsCodes[it] } == c.param("vc") && c.param("vc") != null

    // Takes the place the app sent with a sign-in; a new account is made for a number not seen before.
    fun signIn(c: Backend.Call, user: MutableMap<String, Any?>?, fields: Map<String, Any?> = emptyMap()): Any {
        val u = user ?: newUser(fields)
        if (u["status"] != 1) return fail(601, "你的账号已被限制登录")
        for (k in listOf("province", "city", "area", "address", "lng", "lat", "completeAddress", "regImei")) {
            c.param(k)?.takeIf { it.isNotEmpty() }?.let { u[k] = it }
        }
        return ok(login(u, user == null), "登录成功")
    }

    route("/SysUserAcc/loginByPhone_sendVc") { c -> sendCode(c) }
    route("/SysUserAcc/loginByPhone_checkVc") { c -> if (codeOk(c)) ok(null, "验证码正确") else fail(500, "验证码错误") }
    route("/SysUserAcc/loginByPhone_ok") { c ->
        if (!codeOk(c)) return@route fail(500, "验证码错误")
        val phone = c.param("phone")!!
        smsCodes.remove(phone)
        signIn(c, byPhone(phone), mapOf("phone" to phone))
    }
    // key: the phone number or the user id; password: as PwdLoginFragment sends it.
    route("/SysUserAcc/doLogin") { c ->
        val key = c.param("key")
        val u = byPhone(key) ?: users.values.firstOrNull { it["id"].toString() == key } ?: return@route fail(500, "账号不存在")
        if (u["pw"] == null || u["password"] != c.param("password")) return@route fail(500, "账号或密码错误")
        signIn(c, u)
    }
    // One-key login: the carrier stand-in's token is the phone number itself.
    route("/SysUserAcc/loginByToken") { c ->
        val phone = c.param("token") ?: ""
        if (!Regex("1\\d{10}").matches(phone)) return@route fail(500, "一键登录失败，请选择其他方式登录")
        signIn(c, byPhone(phone), mapOf("phone" to phone))
    }
    // Third-party sign-in: an account not bound to a phone yet is sent to bind one.
    route("/SysUserAcc/doLoginByWxOpenid") { c ->
        by("wxOpenid", c.param("wxOpenid"))?.let { signIn(c, it) } ?: fail(1001, "请先绑定手机号")
    }
    route("/SysUserAcc/doLoginByAlipayOpenid") { c ->
        by("alipayOpenid", c.param("alipayOpenid"))?.let { signIn(c, it) } ?: fail(1001, "请先绑定手机号")
    }
    // The signed parameters for the Alipay auth URL; the app uses the third '&' part.
    route("/SysUserAcc/returnZfbUserInFrom") {
        ok("apiname=com.alipay.account.auth&app_id=2021000000000000&target_id=t${nextCode++}&app_name=mc" +
            "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&sign_type=RSA2")
    }
    route("/SysUserAcc/getZfbUserinfoByCode") { c ->
        val id = alipayCodes.remove(c.param("code") ?: "") ?: return@route fail(500, "授权码无效")
        ok(alipayAccounts[id]!! + mapOf("access_token" to "at-$id", "code" to "10000", "msg" to "Success"))
    }
    route("/SysUserAcc/bindPhone_sendVc") { c -> sendCode(c) }
    // flag 1: WeChat openid, 2: Alipay user id. The phone's account (or a new one) takes the openid.
    route("/SysUserAcc/bindAndroidPhone_ok") { c ->
        if (!codeOk(c)) return@route fail(500, "验证码错误")
        val phone = c.param("phone")!!
        smsCodes.remove(phone)
        val field = if (c.param("flag") == "2") "alipayOpenid" else "wxOpenid"
        val u = byPhone(phone) ?: newUser(mapOf("phone" to phone, "username" to (c.param("username")?.ifEmpty { null } ?: "用户$phone"),
            "avatar" to (c.param("avatar") ?: ""), "sex" to (c.int("sex") ?: 3), "regImei" to (c.param("regimei") ?: "")))
        u[field] = c.param("openId")
        signIn(c, u)
    }
    route("/SysUserAcc/forget_sendVc") { c ->
        if (byPhone(c.param("phone")) == null) fail(500, "该手机号未注册") else sendCode(c)
    }
    route("/SysUserAcc/forget_check") { c -> if (codeOk(c)) ok(null, "验证码正确") else fail(500, "验证码错误") }
    // The new password arrives as typed; it is kept in the form sign-in sends.
    route("/SysUserAcc/forget_ok") { c ->
        val u = byPhone(c.param("phone")) ?: return@route fail(500, "该手机号未注册")
        if (!codeOk(c)) return@route fail(500, "验证码错误")
        smsCodes.remove(c.param("phone"))
        u["password"] = md5(c.param("newPwd") ?: ""); u["pw"] = u["password"]
        ok(null, "修改成功")
    }
    route("/SysUserAcc/updatePwdByDirect") { c ->
        val u = c.user ?: return@route fail(401, "未登录")
        val pwd = c.param("newPwd") ?: ""
        if (pwd.length < 6) return@route fail(500, "密码不得低于六位")
        u["password"] = md5(pwd); u["pw"] = u["password"]
        ok(null, "修改成功")
    }

    // The current user's profile; a location sent along updates it.
    route("/SysUser/getByCurr") { c ->
        val u = c.user ?: return@route fail(401, "未登录")
        for (k in listOf("province", "city", "area", "address", "lng", "lat", "completeAddress")) {
            c.param(k)?.takeIf { it.isNotEmpty() }?.let { u[k] = it }
        }
        ok(u)
    }
    // Records the device activation report (channel type and IMEI) for the current user.
    route("/DataInfo/uploadSend") { c -> activations[c.userId] = c.param("cvType") to c.param("regImei"); ok(null) }

    // The WeChat HTTP API (api.weixin.qq.com): an auth code for an access token, then the profile.
    val wx = "api.weixin.qq.com"
    route("/sns/oauth2/access_token", host = wx) { c ->
        val openid = wxCodes.remove(c.param("code") ?: "") ?: return@route mapOf("errcode" to 40029, "errmsg" to "invalid code")
        val token = "wxat-${nextCode++}"
        wxTokens[token] = openid
        mapOf("access_token" to token, "expires_in" to 7200, "refresh_token" to "r$token", "openid" to openid,
            "scope" to "snsapi_userinfo", "unionid" to wxAccounts[openid]!!["unionid"])
    }
    route("/sns/userinfo", host = wx) { c ->
        val openid = wxTokens[c.param("access_token") ?: ""]?.takeIf { it == c.param("openid") }
            ?: return@route mapOf("errcode" to 40001, "errmsg" to "invalid credential")
        wxAccounts[openid]
    }
}
