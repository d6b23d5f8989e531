/*
 * Robolectric tests that drive the settings, mine and youth-mode screens through a Phone by
 * tapping visible Chinese labels, then check the effects in the fake Backend's records and in app
 * storage. Each test starts from clean(): the backend and IM are reset, the clock is set to local
 * noon, and a fresh male user is stored in me. Each test then reaches its screen by signing that
 * user in, and restore() puts back the time zone and the liveness answer. The tests read me after
 * taps to see what the app sent, and write to it to change what the server reports.
 */
package com.obtarel.michat.settings

import android.content.Context
import android.os.Environment
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import android.widget.EditText
import android.view.ViewGroup
import backend.Backend
import backend.blocks
import backend.feedback
import backend.md5
import backend.registered
import com.blankj.utilcode.util.Utils
import com.hisign.ivs.easy.app.LiveDetectActivity
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.home.freshProcess
import com.obtarel.michat.home.signedIn
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.InAppBrowserBarActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.view.activity.mine.AboutActivity
import com.obtarel.michat.view.activity.mine.RealAuthOkActivity
import com.obtarel.michat.view.activity.mine.YouthModeActivity
import com.tencent.imsdk.v2.IMStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.net.URL
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/** Makes this JVM's local time about [hour] o'clock (the youth-mode lock reads the local clock). */
fun atLocalHour(hour: Int) = TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((hour - LocalTime.now(ZoneOffset.UTC).hour + 36) % 24 - 12)))


/** Types [code] into the app lock's code boxes. */
fun Phone.typeLock(code: String): Phone {
    (((byId(R.id.lock_et) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as EditText).setText(code)
    // settle() lets the lock screen react to the typed code before the caller checks the toast or
    // the top activity.
    return settle()
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var me: MutableMap<String, Any?>

    @Before
    fun clean() {
        // Noon keeps each test clear of the youth-mode night lock unless a test moves the clock
        // itself.
        Backend.reset(); IMStandIn.reset(); atLocalHour(12)
        Utils.init(ApplicationProvider.getApplicationContext()) // this process's app, as a new process has it
        // This record is live: later assertions see the app's changes in it, and writes to it
        // change what the server returns.
        me = Backend.newUser(mapOf("sex" to 1, "username" to "阿明"))
    }

    /**
     * setDefault(null) puts back the JVM's original time zone. Clearing the liveness pass keeps a
     * passed face from leaking into later tests.
     */
    @After
    fun restore() { TimeZone.setDefault(null); LiveDetectActivity.pass(null) }

    /**
     * Waiting for the sign-out label confirms the settings page is up before a test taps its
     * entries.
     */
    private fun settings(): Phone = signedIn(me).waitForText("我的").tap("我的").tap("设置").waitForText("退出登录")
    private val id get() = me["id"] as Int

    @Test
    fun aBlockedUserLeavesTheBlacklistWhenUnblocked() {
        val her = Backend.newUser(mapOf("sex" to 2, "username" to "小雨"))
        // A block is stored as a (blocker id, blocked id) pair, so this puts her on my blacklist
        // before the page loads.
        blocks += id to her["id"] as Int
        val phone = settings().tap("黑名单").waitForText("小雨").tap("移除")
        phone.waitFor("the unblock") { blocks.isEmpty() && phone.find("小雨") == null }
    }

    /** Only a VIP may go invisible; others are offered VIP. */
    @Test
    fun goingInvisibleIsForVips() {
        val phone = settings().tap("一键隐身").tap("隐身").waitForText("是否开通VIP")
        assertEquals(1, me["isInvisible"])
        // Two backs return to the settings page, since the next line taps its entry again.
        phone.back().back()
        me["vip"] = true
        // The field reads 3 while invisible and 1 while visible, as the next line shows.
        phone.tap("一键隐身").tap("隐身").waitFor("invisible") { me["isInvisible"] == 3 }
        phone.tap("隐身").waitFor("visible again") { me["isInvisible"] == 1 }
    }

    @Test
    fun changingThePassword() {
        // The backend keeps the MD5 of the password, so the new one is compared hashed.
        settings().tap("修改密码").type(R.id.input, "654321").tap("确定").waitFor("the new password") { me["password"] == md5("654321") }
    }

    /** Clearing the cache and every chat; the message sound is kept off once switched off. */
    @Test
    fun clearingLocalDataAndTheSound() {
        val her = Backend.newUser(mapOf("sex" to 2))
        IMStandIn.sendText(her["id"].toString(), id.toString(), "你好")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 300,000 bytes in the cache directory make the shown cache size non-zero, which the next
        // assertion relies on.
        ApplicationProvider.getApplicationContext<Context>().cacheDir.resolve("big").writeBytes(ByteArray(300_000))
        val phone = settings()
        assertTrue(phone.find("0K") == null)
        // After clearing, the size label must read 0K.
        phone.tap("清除缓存").tap("确认").waitForText("0K")
        phone.tap("清除聊天记录").tap("确认").waitFor("the chats cleared") { phone.toast == "聊天记录删除完成" }
        // getSound is a suspend call, so it is run blocking inside the polling check.
        phone.tap("消息铃声").waitFor("the sound off") { !runBlocking { DataStoreHelper.getSound() } }
    }

    @Test
    fun policyPagesComeFromTheDocsHost() {
        val phone = settings().tap("个人信息保护政策")
        phone.waitFor("the page") { phone.top is InAppBrowserBarActivity }
        val url = shadowOf(phone.top.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("http://www.app-docs.example/grxxbhzc.html", url)
        // The loaded URL is fetched again, and its body must be the policy text.
        assertTrue(URL(url).readText().contains("个人信息保护政策"))
    }

    /** About: the agreement, feedback; unticking the consent signs out. */
    @Test
    fun aboutAgreementFeedbackAndRevokingConsent() {
        Backend.registered("13900000005", "secret1", mapOf("sex" to 1))
        // Starting as a fresh process shows the first-launch agreement dialog, so login goes
        // through the full password path below.
        freshProcess()
        val phone = Phone().launch().waitForText("《用户协议》").tap("同意").tick(R.id.login_agree).tap("手机号登录").tick(R.id.login_mobile_agree)
            .tap("验证码登录").tap("密码登录").type(R.id.login_pwd_account, "13900000005").type(R.id.login_pwd_pwd, "secret1").tap("登录")
        phone.waitForText("我的").tap("我的").tap("设置").tap("关于我们").tap("用户协议")
        // The agreement is loaded as HTML data with a base URL, not by URL, so the data of that
        // load is checked.
        assertTrue(shadowOf(phone.top.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("欢迎使用咪聊"))
        while (phone.top !is AboutActivity) phone.back() // the page's loading dialog, then the page
        phone.tap("建议反馈").type(R.id.complaint_feedback_et, "很好用").tap("提交")
        phone.waitFor("the feedback") { feedback.any { it["content"] == "很好用" } }
        phone.tap("同意用户协议与隐私政策").tap("撤销").waitFor("the login screen") { phone.top is LoginActivity }
        // Revoking consent must also drop the stored token, not just show the login screen.
        assertNull(MiChatApplication.userToken)
    }

    /** The liveness check fails unless the face passes; then the ID sets age and sex. */
    @Test
    fun realNameVerification() {
        // The start button is tapped twice to get past the screen before the consent dialog.
        val phone = settings().tap("实名认证").type(R.id.name, "张三").type(R.id.idcard, "110101200001021228")
            .tap("按证件更正我的年龄和性别").tap("开始认证").tap("开始认证").tap("同意")
        // With no face pass set, the liveness check fails, and the user stays unverified.
        phone.waitFor("the refusal") { phone.toast == "活体检测未通过" }
        assertEquals(0, me["realAuth"])
        LiveDetectActivity.pass("ZmFjZQ==")
        phone.tap("开始认证").tap("同意").waitFor("verified") { phone.top is RealAuthOkActivity }
        // The expected sex 2 and age 26 are those the app takes from the ID number typed above,
        // replacing the user's own values.
        assertEquals(listOf(1, 2, 26), listOf(me["realAuth"], me["sex"], me["age"]))
    }

    private fun youthModeOn(): Phone {
        // Verification and age 20 are set first, before the youth-mode switch is turned on.
        me["realAuth"] = 1; me["age"] = 20
        val phone = signedIn(me).waitForText("我的").tap("我的").tap("青少年模式").tap("开启青少年模式")
            .type(R.id.input, "123456").type(R.id.re_input, "123456").tap("确定")
        // The youth home is a HomeActivity without the home tab but with the dynamics tab.
        return phone.waitFor("youth home") { phone.top is HomeActivity && phone.find("首页") == null && phone.find("动态") != null }
    }

    /** Youth mode leaves dynamics and mine; a wrong password does not turn it off, the right one does. */
    @Test
    fun youthModeAndItsPassword() {
        val phone = youthModeOn()
        assertEquals(listOf(1, null), listOf(me["youthMode"], phone.find("消息")))
        phone.tap("我的").tap("青少年模式").tap("关闭青少年模式").typeLock("111111")
        // A wrong code shows an error toast, and the app lock stays set.
        assertEquals("密码输入错误", phone.toast)
        assertTrue(MiChatApplication.appLock)
        phone.typeLock("123456").waitFor("full home") { phone.top is HomeActivity && phone.find("首页") != null }
        assertEquals(0, me["youthMode"])
    }

    /** In youth mode the app is locked at night (from 22:00). */
    @Test
    fun youthModeLocksTheNight() {
        val phone = youthModeOn().close()
        // atLocalHour picks an offset from the current UTC hour. At 10:00 UTC, for example, (23 −
        // 10 + 36) % 24 − 12 = −11, giving 23:00 local; the +36 keeps the remainder non-negative.
        atLocalHour(23)
        phone.launchSignedIn(me)
        // The night lock screen has no switch-off button, unlike the page reached from mine.
        phone.waitFor("the lock") { phone.top is YouthModeActivity && phone.find("关闭青少年模式") == null }
    }

    /** Sign out returns to login, and a new start asks for login again. */
    @Test
    fun signingOut() {
        val phone = settings().tap("退出登录")
        phone.waitFor("the login screen") { phone.top is LoginActivity }
        // A relaunch still lands on login, so signing out also cleared the stored session.
        phone.close().launch().waitFor("login again") { phone.top is LoginActivity }
    }

    @Test
    fun deletingTheAccount() {
        val phone = settings().tap("注销账号").tap("确认").tap("确认")
        phone.waitFor("the login screen") { phone.top is LoginActivity }
        // Both confirmations lead to the account being removed from the backend.
        assertNull(Backend.users[id])
    }
}
