/*
 * Drives each login path of a fresh app start under Robolectric: refusing the agreement, SMS
 * sign-up, password login and reset, one-key carrier login, WeChat and Alipay authorization, and
 * stored or expired sessions. Each test registers its number on Backend first, reaches the login
 * screen through loginScreen and ends by waiting for HomeActivity or another screen.
 * PhoneNumberAuthHelper and OpenAuthTask get their answers before the tap that needs them and are
 * set back to null before each test, so no number or code carries over between tests.
 */
package com.obtarel.michat.login

import backend.Backend
import backend.alipayAuthorize
import backend.md5
import backend.registered
import com.alipay.sdk.app.OpenAuthTask
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.view.activity.login.SexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun clean() {
        Backend.reset()
        PhoneNumberAuthHelper.offerNumber(null)
        OpenAuthTask.authorizeWith(null)
    }

    /** A first start, up to the login screen with the agreement box ticked. */
    private fun loginScreen() = Phone().launch().waitForText("同意").tap("同意").tick(R.id.login_agree)
    private fun Phone.passwordLogin() = tap("手机号登录").tick(R.id.login_mobile_agree).tap("验证码登录").tap("密码登录")
    /**
     * The code is read from Backend.smsCodes only after 获取验证码, so the tap must come first; the !!
     * fails the test if no code was issued for that number.
     */
    private fun Phone.smsCode(phone: String) = type(R.id.login_code_mobile_et, phone).tap("获取验证码")
        .type(R.id.login_code_input, Backend.smsCodes[phone]!!)
    private fun Phone.home() = waitFor("home") { top is HomeActivity }

    /** The backend's access log (each request's path and query) while [block] runs. */
    private fun accessLog(block: () -> Unit): String {
        val err = System.err
        val log = ByteArrayOutputStream()
        // System.err is swapped for the buffer while the block runs and restored in finally even
        // when the block fails, so output after it goes back to the console.
        System.setErr(PrintStream(log, true))
        try { block() } finally { System.setErr(err) }
        return log.toString()
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        val phone = Phone().launch().waitForText("不同意并退出").tap("不同意并退出")
        // With every activity finished, the screen dump is expected to begin with the no-activity
        // marker; the dump is also the failure message.
        assertTrue(phone.screen(), phone.screen().startsWith("== (no activity)"))
    }

    /** A number not seen before signs up; a wrong code is refused first; the new user then picks a sex. */
    @Test
    fun smsCodeLoginSignsUpANewNumber() {
        val phone = loginScreen().tap("手机号登录").tick(R.id.login_mobile_agree).tap("验证码登录")
            .type(R.id.login_code_mobile_et, "13900000001").tap("获取验证码").type(R.id.login_code_input, "000000")
        // The wrong code 000000 must be refused first; the real one is then typed into the same
        // field.
        phone.waitFor("the refusal") { phone.toast == "验证码错误" }.type(R.id.login_code_input, Backend.smsCodes["13900000001"]!!)
            .waitFor("the sex choice") { phone.top is SexActivity }.tap("女").tap("确定").home()
        // single() also fails unless the sign-up made exactly one user; 女 is stored as 2.
        assertEquals(2, Backend.users.values.single()["sex"])
    }

    /** The password goes in the request's body, out of the URLs that the logs keep. */
    @Test
    fun passwordLoginShowsTheServersRefusalThenSignsIn() {
        Backend.registered("13900000002", "secret1")
        val phone = loginScreen().passwordLogin()
            .type(R.id.login_pwd_account, "13900000002").type(R.id.login_pwd_pwd, "wrong11")
        val log = accessLog { phone.tap("登录").waitFor("the refusal") { phone.toast == "账号或密码错误" } }
        // Finding doLogin shows the request was captured at all, so a missing password parameter
        // means something.
        assertTrue(log, "doLogin" in log && "password" !in log)
        // Kept before signing in so that its isFinishing can be checked once home is on top.
        val login = phone.top
        phone.type(R.id.login_pwd_pwd, "secret1").tap("登录").home()
        // The login screen closes behind home, as on the other login paths.
        assertTrue(login.isFinishing)
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        Backend.registered("13900000003", "oldpwd1")
        val phone = loginScreen().passwordLogin().tap("忘记密码").smsCode("13900000003")
        phone.waitForText("请设置密码").type(R.id.login_pwd_reset_et, "newpwd1").tap("确定")
        val log = accessLog { phone.type(R.id.login_pwd_reset_et, "newpwd1").tap("确定").waitForText("忘记密码") }
        // vc= is searched only after forget_ok, so requests logged earlier in the block are left
        // out of that check.
        assertTrue(log, "forget_ok" in log && "newPwd" !in log && "vc=" !in log.substringAfter("forget_ok"))
        phone.type(R.id.login_pwd_account, "13900000003").type(R.id.login_pwd_pwd, "newpwd1").tap("登录").home()
    }

    @Test
    fun oneKeyLoginSignsInTheCarriersNumber() {
        Backend.registered("13900000004")
        // The number is offered before the tap that starts one-key login.
        PhoneNumberAuthHelper.offerNumber("13900000004")
        loginScreen().tap("本机号码一键登录").home()
    }

    /** WeChat is not installed; its answer comes from the WeChat app stand-in. A new account binds a phone and sets a password. */
    @Test
    fun aWeChatNewcomerBindsAPhoneAndSetsAPassword() {
        val phone = loginScreen().tap("微信登录")
        assertEquals("您还未安装微信客户端", phone.toast)
        // No user has openid wx-o1, so the app asks to bind a phone before going on.
        phone.weChatAuthorizes("wx-o1").waitForText("绑定手机号").smsCode("13900000005")
        phone.waitForText("请设置密码").type(R.id.login_pwd_reset_et, "wxpwd12")
        val log = accessLog { phone.tap("确定").waitFor("the sex choice") { phone.top is SexActivity } }
        assertTrue(log, "updatePwdByDirect" in log && "newPwd" !in log)
        phone.tap("男").tap("确定").home()
        val u = Backend.users.values.single()
        // The saved password is the md5 of the typed one, and 男 is stored as 1.
        assertEquals(listOf("wx-o1", md5("wxpwd12"), 1), listOf(u["wxOpenid"], u["password"], u["sex"]))
    }

    @Test
    fun alipayLoginSignsInTheBoundAccount() {
        Backend.registered("13900000006", "alipw12", mapOf("alipayOpenid" to "2088001"))
        // A code the server no longer takes (each is good once) ends that try without a crash.
        val crashes = ArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        OpenAuthTask.authorizeWith("ali-used")
        val phone = loginScreen().tap("支付宝登录")
        // A refused try shows no screen change to wait for, so the wait just lets 3000 ms pass for
        // its answer to be handled.
        val end = System.currentTimeMillis() + 3000
        phone.waitFor("the refused code's answer") { System.currentTimeMillis() > end }
        Thread.setDefaultUncaughtExceptionHandler(before)
        assertEquals(emptyList<Throwable>(), crashes)
        // A fresh code for the bound openid 2088001 then signs in the account registered above.
        OpenAuthTask.authorizeWith(Backend.alipayAuthorize("2088001"))
        phone.tap("支付宝登录").home()
    }

    @Test
    fun aStoredSessionResumes() {
        Phone().launchSignedIn(Backend.registered("13900000007")).home()
    }

    @Test
    fun anExpiredSessionOpensTheLoginScreen() {
        // The same stored session as the test before, but flagged expired; the app must fall back
        // to LoginActivity instead of home.
        val phone = Phone().launchSignedIn(Backend.registered("13900000008"), expired = true)
        phone.waitFor("the login screen") { phone.top is LoginActivity }
    }
}
