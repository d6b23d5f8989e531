package com.obtarel.michat

import backend.Backend
import backend.alipayAuthorize
import backend.registered
import com.alipay.sdk.app.OpenAuthTask
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.obtarel.michat.login.weChatAuthorizes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the app from its launcher activity under Robolectric, with the
 * stand-ins, prints each screen, then works through the steps given in -Dsteps, separated by ';':
 *   tap <text or #id>   type #<id> <text>   back   wait <text>   (in a text, {code} is the last SMS code)
 * Before the app starts (steps up to the first of the above):
 *   user phone=<n> [password=<p>] [field=value ...]   a known user (fields of the user, e.g. sex=3 wxOpenid=o1)
 *   signedin <phone> [expired]   start as that user, signed in earlier (expired: the server ended the session)
 *   offer <phone>   the carrier offers this number for one-key login
 *   alipay <user id>   the Alipay app grants this Alipay account when asked
 * Any time after: wechat <openid>   the WeChat app answers the app's sign-in request for this account.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private var phone: Phone? = null
    private var signedIn: Pair<MutableMap<String, Any?>, Boolean>? = null

    @Test
    fun run() {
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        Backend.start()
        for (step in steps) {
            val verb = step.substringBefore(' ')
            val arg = step.substringAfter(' ', "").replace("{code}", Backend.smsCodes.values.lastOrNull() ?: "")
            val words = arg.split(' ').filter { it.isNotEmpty() }
            when (verb) {
                "user" -> words.associate { it.substringBefore('=') to it.substringAfter('=') }.let { f ->
                    val u = Backend.registered(f["phone"]!!, f["password"])
                    for ((k, v) in f - "phone" - "password") u[k] = if (u[k] is Int) v.toInt() else v
                }
                "signedin" -> signedIn = Backend.users.values.first { it["phone"] == words[0] } to (words.getOrNull(1) == "expired")
                "offer" -> PhoneNumberAuthHelper.offerNumber(arg)
                "alipay" -> OpenAuthTask.authorizeWith(Backend.alipayAuthorize(arg))
                else -> {
                    val p = started()
                    println("> $step")
                    when (verb) {
                        "tap" -> if (arg.startsWith("#")) p.tap(id(p, arg)) else p.tap(arg)
                        "type" -> p.type(id(p, arg.substringBefore(' ')), arg.substringAfter(' ', ""))
                        "back" -> p.back()
                        "wait" -> p.waitForText(arg)
                        "wechat" -> p.weChatAuthorizes(arg)
                        else -> error("unknown step: $step")
                    }
                    println(p.screen())
                }
            }
        }
        started()
    }

    private fun started(): Phone = phone ?: (signedIn?.let { (u, expired) -> Phone().launchSignedIn(u, expired) } ?: Phone().launch())
        .also { phone = it; println(it.screen()) }

    private fun id(phone: Phone, name: String) =
        phone.app.resources.getIdentifier(name.removePrefix("#"), "id", phone.app.packageName)
}
