package backend

import com.blankj.utilcode.util.Utils
import com.obtarel.michat.R
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Settings and security: going invisible (VIP), youth mode, deleting the account, real-name verification
 * (the ID data arrives AES-encrypted with the key the app and the server share) and the policy pages.
 */
/** Real-name prechecks passed: user id -> (ID number, name). */
val prechecks = HashMap<Int, Pair<String, String>>()

private fun decrypt(s: String?): String = Cipher.getInstance("AES/ECB/PKCS5Padding").run {
    init(Cipher.DECRYPT_MODE, SecretKeySpec(Utils.getApp().getString(R.string.aes_key).toByteArray(), "AES"))
    String(doFinal(java.util.Base64.getDecoder().decode(s ?: "")))
}

private val policyPages = mapOf("grxxbhzc" to "个人信息保护政策", "sjgrxxqd" to "收集个人信息清单",
    "grxxgxqd" to "第三方共享个人信息清单", "etysbhzy" to "儿童隐私保护指引", "yhxwgf" to "用户行为规范")

internal fun Backend.installSettings() {
    otherConfigs[1008] = "授权提醒" to "实名认证需要你的姓名、身份证号和面部特征，仅用于核实身份，认证完成后即删除。"
    otherConfigs[1009] = "实名认证说明" to "认证通过后，年龄与性别以证件为准。"
    resets += { prechecks.clear() }

    // isInvisible 3 hides the user, 1 shows them again; only VIPs may.
    route("/SysUser/updateInvisible") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        val v = c.int("isInvisible")
        if (u["vip"] != true) fail(500, "开通会员后才能隐身")
        else if (v != 1 && v != 3) fail(500, "参数错误")
        else { u["isInvisible"] = v; ok(null, if (v == 3) "已开启隐身" else "已关闭隐身") }
    }
    route("/SysUser/youthMode") { c -> c.user!!["youthMode"] = c.int("sign") ?: 0; ok(null) }
    // Deletes the signed-in account with its sessions and relations.
    route("/SysUser/logout") { c ->
        val me = c.userId
        users.remove(me); tokens.values.removeAll { it == me }
        follows.removeIf { it.first == me || it.second == me }; blocks.removeIf { it.first == me || it.second == me }
        ok(null, "注销成功")
    }
    // data: the AES of {"idcard","name"}; passes for an unverified user with an 18-character ID no one else verified.
    route("/SysFaceIdCard/precheck") { c ->
        val me = c.userId
        val d = org.json.JSONObject(decrypt(c.param("data")))
        val id = d.optString("idcard")
        when {
            c.user!!["realAuth"] == 1 -> fail(500, "实名认证已通过")
            id.length != 18 || d.optString("name").isBlank() -> fail(500, "身份信息有误")
            users.values.any { it["idcard"] == id } -> fail(500, "该身份证已被其他账号认证")
            else -> { prechecks[me] = id to d.optString("name"); ok(null) }
        }
    }
    // After the liveness check: the same ID and name as prechecked, and the face image it signed.
    route("/SysFaceIdCard/faceIdCard") { c ->
        val u = c.user ?: throw Backend.Unauthorized()
        val d = org.json.JSONObject(String(c.body))
        val id = decrypt(d.optString("idcard"))
        if (prechecks[u["id"]] != id to decrypt(d.optString("name"))) return@route fail(500, "请先提交身份信息")
        if (d.optString("signImage").isEmpty()) return@route fail(500, "人脸核验未通过")
        prechecks.remove(u["id"])
        u["realAuth"] = 1; u["idcard"] = id
        if (d.optInt("isUpdateUser") == 1) {
            val birth = java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
            u["age"] = java.time.Period.between(birth, java.time.LocalDate.now()).years
            u["sex"] = if (id[16].digitToInt() % 2 == 1) 1 else 2
        }
        ok(null, "认证成功")
    }
    for ((page, title) in policyPages) route("/$page.html", host = "www.app-docs.example") {
        Backend.Raw(200, "text/html; charset=utf-8", "<html><body><h1>$title</h1><p>咪聊$title。</p></body></html>".toByteArray())
    }
}
