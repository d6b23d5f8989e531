package com.obtarel.michat.wallet

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import backend.orderPaid
import backend.orders
import backend.appConfig
import backend.payAccounts
import backend.rewards
import com.obtarel.michat.mediaFile
import com.obtarel.michat.pick
import com.alipay.sdk.app.PayTask
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.view.activity.chatbiTask.ChatbiTaskActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.IncomeActivity
import com.obtarel.michat.view.activity.mine.RechargeActivity
import com.obtarel.michat.view.activity.mine.YybaoPayActivity
import com.obtarel.michat.wxapi.WXPayEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Before
    fun clean() = Backend.reset()

    @After
    fun unpaid() = PayTask.answerWith(null)

    private fun mine(fields: Map<String, Any?>) = Backend.newUser(fields).let { it to Phone().launchSignedIn(it).waitForText("我的").tap("我的") }

    /** Recharge: Alipay answers unpaid, so the order stays unpaid and the balance as it was; once the order is
     *  reported paid the coins bought are added, once only, and show in income details. */
    @Test
    fun rechargeRaisesTheBalanceOnlyWhenPaid() {
        val (me, p) = mine(mapOf("sex" to 1, "chatbi" to 100))
        p.tap(R.id.recharge).waitForText("￥30")
        assertEquals(1, p.count("300聊币")) // a pack's coins, not a price per minute
        p.tap("￥30").waitForText("支付宝支付").tap("支付宝支付").tap("立即支付")
        p.waitFor("Alipay's answer") { p.toast == "取消支付" }
        assertEquals(100, me["chatbi"])
        val order = orders.single()
        assertEquals(listOf(11, 300, 3000, null), listOf(order["type"], order["res_id"], order["pay_money"], order["pay_time"]))
        assertTrue(Backend.orderPaid(order["id"] as Int))
        assertFalse(Backend.orderPaid(order["id"] as Int))
        assertEquals(400, me["chatbi"])
        PayTask.answerWith(mapOf("resultStatus" to "9000"))
        p.tap("￥6").waitForText("支付宝支付").tap("支付宝支付").tap("立即支付").waitFor("Alipay's answer") { p.toast == "支付成功" }
        p.back().tap(R.id.withDraw).waitFor("income details") { p.top is IncomeActivity }.waitForText("+300")
    }

    /** VIP: an order of the chosen plan; VIP starts only when the order is reported paid. */
    @Test
    fun vipOpensWhenTheOrderIsPaid() {
        val (me, p) = mine(mapOf("sex" to 1))
        p.tap(R.id.vip).waitForText("3个月").tap("3个月").waitForText("立即支付 ￥80.0").tap(R.id.pay)
            .waitForText("支付宝支付").tap("支付宝支付").tap("立即支付").waitFor("Alipay's answer") { p.toast == "取消支付" }
        assertEquals(false, me["vip"])
        Backend.orderPaid(orders.single { it["type"] == 1 && it["res_id"] == 2 }["id"] as Int)
        assertEquals(true, me["vip"])
        assertTrue((me["vipEndTimeStamp"] as Long) > System.currentTimeMillis() + 89 * 86_400_000L)
    }

    /** WeChat pay: the pay request goes to WeChat; WeChat's answer reaches WXPayEntryActivity, which moves the
     *  first-buy flag from 1 to 2 when paid; from then on a chat short of coins opens the other recharge page. */
    @Test
    fun weChatPaidMovesTheFirstBuyFlag() {
        val (_, p) = mine(mapOf("sex" to 1))
        runBlocking { DataStoreHelper.setFirstBuy(1) }
        p.tap(R.id.recharge).waitForText("￥6").tap("￥6").waitForText("微信支付").tap("微信支付").tap("立即支付")
        assertEquals(2, orders.single()["pay_type"])
        p.weChatPayAnswers(0).waitFor("the pay result") { p.toast == "支付成功" && p.top !is WXPayEntryActivity }
        p.waitFor("first-buy flag 2") { runBlocking { DataStoreHelper.getFirstBuy() } == 2 }
        assertEquals(null, orders.single()["pay_time"])
        val her = Backend.newUser(mapOf("sex" to 2, "isChatCharge" to 1, "chargePrice" to 2))
        p.open(Intent(p.app, PersonalHomeActivity::class.java).putExtra("user_id", her["id"].toString())).tap(R.id.private_chat)
        p.type(R.id.chat_message_input, "你好").tap("发送").waitFor("recharge") { p.top is RechargeActivity }
        p.waitForText("￥6").tap("￥6").waitForText("支付宝支付").tap("支付宝支付").tap("立即支付").waitFor("Alipay's answer") { p.toast == "取消支付" }
        assertEquals(2, orders.size)
        // WeChat could not send the request (-3): the pay page says so and closes.
        p.weChatPayAnswers(-3).waitFor("the failure") { p.toast == "支付失败" && p.top !is WXPayEntryActivity }
    }

    /** Withdraw: more than the earnings is refused; within them, after binding Alipay, the earnings go down and
     *  the withdrawal shows in income details. */
    @Test
    fun withdrawWithinTheEarningsLowersThemAndShowsInIncome() {
        val (me, p) = mine(mapOf("sex" to 2, "profitChatbi" to 500))
        p.tap(R.id.coin).waitForText("支付宝提现").type(R.id.input, "600").tap("支付宝提现")
        assertEquals("聊币不足", p.toast)
        p.type(R.id.input, "200").tap("支付宝提现").type(R.id.truename, "张三").type(R.id.ssid, "zs@example.com").tap("确定")
        p.waitFor("the withdrawal") { p.toast == "已提交提现申请" }
        assertEquals(300, me["profitChatbi"])
        p.waitFor("earnings 300") { (p.byId(R.id.reward) as TextView).text == "300" }
        p.tap("明细").waitForText("提现到支付宝").waitForText("-200")
    }

    /** The monthly system reward is withdrawn on its configured day, in whole chatbi: the fraction stays. */
    @Test
    fun monthlyRewardIsWithdrawnInWholeChatbiOnItsDay() {
        appConfig["yueTxsj"] = SimpleDateFormat("dd").format(Date())
        try {
            val me = Backend.newUser(mapOf("sex" to 2))
            rewards[me["id"] as Int] = doubleArrayOf(12.75, 0.0)
            val p = Phone().launchSignedIn(me).waitForText("我的").tap("我的").tap(R.id.coin).waitForText("12.75").tap("奖励提现")
            p.type(R.id.truename, "张三").type(R.id.ssid, "zs@example.com").tap("确定").waitFor("the withdrawal") { p.toast == "已提交提现申请" }
            assertEquals(0.75, rewards.getValue(me["id"] as Int)[0], 1e-9)
            p.waitForText("0.75")
        } finally {
            appConfig["yueTxsj"] = ""
        }
    }

    /** Withdraw to WeChat (10000 and up): the payment QR picture picked is uploaded and bound, then the withdrawal goes out. */
    @Test
    fun withdrawToWeChatBindsTheUploadedQrPicture() {
        val (me, p) = mine(mapOf("sex" to 2, "profitChatbi" to 12000))
        p.tap(R.id.coin).waitForText("微信提现").type(R.id.input, "500").tap("微信提现")
        assertEquals("低于10000聊币请使用支付宝提现", p.toast)
        p.type(R.id.input, "10000").tap("微信提现").pick(p.mediaFile("收款码.png")).tap(R.id.wximg)
        p.waitFor("the picture") { (p.byId(R.id.wximg) as ImageView).drawable != null }.tap("确定")
        p.waitFor("the withdrawal") { p.toast == "已提交提现申请" }
        assertEquals(2000, me["profitChatbi"])
        assertTrue(payAccounts.getValue(me["id"] as Int)["2"].toString().endsWith(".png"))
    }

    /** Yybao QR pay: the page shows the amount and a QR code that reads back as the pay link. */
    @Test
    fun yybaoPageShowsAReadableQrCode() {
        val link = "https://pay.example/yybao?order=MC1"
        val p = Phone().launchSignedIn(Backend.newUser(mapOf("sex" to 1))).waitForText("我的")
        p.open(Intent(p.app, YybaoPayActivity::class.java).putExtra("qrcode", link).putExtra("money", "30")).waitForText("聊币充值  ￥ 30")
            .waitFor("the QR code") { (p.byId(R.id.qrcode_image_view) as ImageView).drawable != null }
        val bitmap = ((p.byId(R.id.qrcode_image_view) as ImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(link, read.text)
    }

    /** Coin tasks: looking at a task's picture for its time pays the reward once; it shows among completed tasks. */
    @Test
    fun coinTaskPaysItsRewardOnce() {
        val me = Backend.newUser(mapOf("sex" to 1, "chatbi" to 10))
        val p = Phone().launchSignedIn(me).waitForText("我的")
        p.open(Intent(p.app, ChatbiTaskActivity::class.java)).waitForText("看图领聊币").tap("看图领聊币")
        p.waitForText("奖励已发放", 15000)
        assertEquals(15, me["chatbi"])
        p.back().waitForText("已完成任务").tap("已完成任务").waitForText("+ 5")
        p.back().tap("看图领聊币").waitForText("关闭")
        assertEquals(15, me["chatbi"])
    }
}
