package com.obtarel.michat

import android.content.Intent
import backend.Backend
import backend.alipayAuthorize
import backend.registered
import com.alipay.sdk.app.OpenAuthTask
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.obtarel.michat.login.weChatAuthorizes
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.tencent.imsdk.v2.IMStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the app from its launcher activity under Robolectric, with the
 * stand-ins, prints each screen, then works through the steps given in -Dsteps, separated by ';'.
 * Steps that set the scene (before the app starts, or between screens):
 *   user <name> [phone=<n>] [password=<p>] [field=value ...]   a user who signed up earlier ({name} in a later step is its id)
 *   signin <name> [expired]   (re)start the app as <name>, signed in earlier, and wait for home (expired: the server has
 *     since ended the session; wait for the login screen)
 *   offer <phone>   the carrier offers this number for one-key login      alipay <user id>   the Alipay app grants this account
 *   wechat <openid>   the WeChat app answers the app's sign-in request      picture <file>   a picture in the phone's gallery
 *   pick <file> ...   the next photo/video picker returns these files (.png or .mp4)
 *   im <from> <to> <text or {json}>   <from> sends <to> a text (or the app's custom message) over the IM stand-in
 *   open <activity under view.activity> [extra=value ...]   a screen opened as a link or push would
 * Steps on the screen: tap <text or #id>   type #<id> <text>   back   wait <text>   submit #<id>  (the keyboard's action key)
 *   pull  (pull the list down to reload)   hold #<id>   scroll   drag #<id> <dy>
 * In a step, {code} is the last SMS code sent.
 * Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private var phone: Phone? = null
    private val users = HashMap<String, MutableMap<String, Any?>>()

    @Test
    fun run() {
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        Backend.start()
        for (step in steps) {
            val verb = step.substringBefore(' ')
            var arg = step.substringAfter(' ', "").replace("{code}", Backend.smsCodes.values.lastOrNull() ?: "")
            for ((name, u) in users) arg = arg.replace("{$name}", u["id"].toString())
            val words = arg.split(' ').filter { it.isNotEmpty() }
            when (verb) {
                "user" -> users[words[0]] = words.drop(1).associate { it.substringBefore('=') to it.substringAfter('=') }.let { f ->
                    val u = f["phone"]?.let { Backend.registered(it, f["password"]) } ?: Backend.newUser(mapOf("username" to words[0]))
                    for ((k, v) in f - "phone" - "password") u[k] = if (u[k] is Int) v.toInt() else if (u[k] is Boolean) v.toBoolean() else v
                    u
                }
                "signin" -> {
                    phone?.close()
                    val expired = words.getOrNull(1) == "expired"
                    // As the tests' sign-in: the app is in front once home (or, for an ended session, the login screen) shows.
                    val first = if (expired) LoginActivity::class.java else HomeActivity::class.java
                    phone = Phone().launchSignedIn(users.getValue(words[0]), expired).also { p -> p.waitFor(first.simpleName) { first.isInstance(p.top) } }
                        .also { println(it.screen()) }
                }
                "offer" -> PhoneNumberAuthHelper.offerNumber(arg)
                "alipay" -> OpenAuthTask.authorizeWith(Backend.alipayAuthorize(arg))
                "im" -> arg.substringAfter(' ').substringAfter(' ').let { m ->
                    if (m.startsWith("{")) IMStandIn.sendCustom(words[0], words[1], m.toByteArray()) else IMStandIn.sendText(words[0], words[1], m)
                }
                else -> {
                    val p = started()
                    println("> $step")
                    when (verb) {
                        "tap" -> if (arg.startsWith("#")) p.tap(id(p, arg)) else p.tap(arg)
                        "type" -> p.type(id(p, arg.substringBefore(' ')), arg.substringAfter(' ', ""))
                        "back" -> p.back()
                        "wait" -> p.waitForText(arg)
                        "submit" -> p.submit(id(p, arg))
                        "pull" -> p.pullDown()
                        "hold" -> p.hold(id(p, arg))
                        "scroll" -> p.scrollDown()
                        "drag" -> p.drag(id(p, words[0]), words[1].toFloat())
                        "wechat" -> p.weChatAuthorizes(arg)
                        "picture" -> p.addPicture(arg)
                        "pick" -> p.pick(*words.map { p.mediaFile(it) }.toTypedArray())
                        "open" -> p.open(Intent().setClassName(p.app, "com.obtarel.michat.view.activity." + words[0]).apply {
                            words.drop(1).forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) } })
                        else -> error("unknown step: $step")
                    }
                    println(p.screen())
                }
            }
        }
        started()
    }

    private fun started(): Phone = phone ?: Phone().launch().also { phone = it; println(it.screen()) }

    private fun id(phone: Phone, name: String) =
        phone.app.resources.getIdentifier(name.removePrefix("#"), "id", phone.app.packageName)
}
