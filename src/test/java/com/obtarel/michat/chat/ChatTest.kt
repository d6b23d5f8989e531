package com.obtarel.michat.chat

import android.content.Intent
import android.widget.TextView
import backend.Backend
import backend.chatRecords
import backend.follows
import backend.blocks
import backend.locks
import backend.answerLock
import backend.startLock
import backend.superMessages
import backend.pushes
import backend.scores
import backend.chatFiles
import backend.appConfig
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.pick
import com.obtarel.michat.mediaFile
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.base.NetworkStateCallback
import com.obtarel.michat.view.activity.ComplaintActivity
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.LoginActivity
import com.obtarel.michat.view.activity.MapActivity
import com.obtarel.michat.view.activity.MessageChatActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.tencent.imsdk.v2.IMStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var a: MutableMap<String, Any?>
    private lateinit var b: MutableMap<String, Any?>
    private var phone: Phone? = null

    @Before
    fun users() {
        Backend.reset()
        b = Backend.newUser(mapOf("username" to "小B", "sex" to 2, "isChatCharge" to 1, "chargePrice" to 2, "isSuperMessage" to 1))
        a = Backend.newUser(mapOf("username" to "小A", "sex" to 1, "chatbi" to 1000))
    }

    @After
    fun close() {
        phone?.close()
        IMStandIn.reset()
    }

    /** [u] starts the app, signed in earlier (the app that ran before ends first). */
    private fun signIn(u: MutableMap<String, Any?>): Phone {
        phone?.close()
        val p = Phone().launchSignedIn(u)
        phone = p
        return p.waitFor("home") { p.top is HomeActivity }
    }

    /** [from] opens [to]'s profile and taps 私聊 there. */
    private fun chat(from: MutableMap<String, Any?>, to: Map<String, Any?>): Phone {
        val p = signIn(from).open(Intent(phone!!.app, PersonalHomeActivity::class.java).putExtra("user_id", to["id"].toString()))
        return p.tap(R.id.private_chat).waitFor("the chat") { p.top is MessageChatActivity }
    }

    private fun Phone.say(text: String) = type(R.id.chat_message_input, text).tap("发送")

    /** Paid text, a picture and a gift go out, show in A's chat, and reach B's list as three unread. */
    @Test
    fun textPictureAndGiftReachThePeer() {
        val p = chat(a, b)
        p.addPicture("猫.png")
        p.say("你好").waitForText("你好")
        p.tap("礼物").tap("1").tap("赠送").waitForText("玫瑰")
        p.tap("图片").tap("图片").tap("发送").waitFor("nothing chosen") { p.toast == "未选择图片" }
        p.tap("选择").tap("发送").waitForText("[图片]")
        // 2 chatbi asked per message is 4 paid; the rose costs 1 (half of it, rounded down, is B's).
        assertEquals(1000 - 4 - 1 - 4, a["chatbi"])
        assertEquals(2 + 0 + 2, b["profitChatbi"])
        assertEquals(listOf("你好"), chatRecords.filter { it["type"] == 1 }.map { it["content"] })
        // B was offline: each message was pushed to B as well (before A's app closes).
        p.waitFor("the pushes") { pushes.filter { it["to"] == b["id"].toString() }.map { it["content"] } == listOf("你好", "[玫瑰]", "[图片]") }
        val list = signIn(b).tap("消息").waitForText("小A")
        assertEquals("3", (list.byId(R.id.text_message_unread) as TextView).text.toString())
        assertEquals("[图片]", (list.byId(R.id.text_message_news) as TextView).text.toString())
    }

    /** With too little chatbi the text is refused: nothing is sent and the recharge page opens. */
    @Test
    fun tooLittleBalanceOffersRecharge() {
        a["chatbi"] = 3
        val p = chat(a, b).say("你好")
        p.waitFor("recharge") { p.top is MineRechargeActivity }
        assertTrue(ShadowToast.showedToast("聊币余额不足，请先充值"))
        assertEquals(3, a["chatbi"])
        assertTrue(chatRecords.isEmpty())
    }

    /** Banned words (the configuration's jinyongWord) are masked before the text is paid for and sent. */
    @Test
    fun bannedWordsAreMasked() {
        appConfig["jinyongWord"] = "微信"
        try {
            val p = chat(a, b)
            // The app read its configuration as its process started, before this setting: it reads it again.
            NetworkStateCallback(true)
            p.waitFor("the configuration") { MiChatApplication.configInfo?.jinyongWord == "微信" }
            p.say("加我微信").waitForText("加我***")
            assertEquals("加我***", chatRecords.single()["content"])
        } finally {
            appConfig["jinyongWord"] = ""
        }
    }

    /** A blocked sender is refused by the server; the chat says so and nothing is paid. */
    @Test
    fun blockedSenderIsRefused() {
        blocks.add(b["id"] as Int to a["id"] as Int)
        val p = chat(a, b).say("你好")
        assertEquals("对方已将你拉黑", p.toast)
        assertEquals(1000, a["chatbi"])
    }

    /** Follows show as followed / fans / friends; a fan who gave a gift is an iron fan; following back and unfollowing work. */
    @Test
    fun relations() {
        follows.add(a["id"] as Int to b["id"] as Int)
        chat(a, b).tap("礼物").tap("10").tap("赠送").waitForText("爱心")
        val p = signIn(b).tap("消息").tap("关系").tap("粉丝").waitForText("小A")
        // A is a fan, and an iron fan (the pages beside the one shown are loaded too).
        p.waitFor("the fans and iron-fans rows") { p.count("小A") == 2 }
        p.tap("关 注").waitForText("已关注")
        assertTrue((b["id"] as Int to a["id"] as Int) in follows)
        // Loaded again, the pages list A as followed, fan, friend and iron fan.
        val q = signIn(b).tap("消息").tap("关系").tap("粉丝")
        q.waitFor("four rows") { q.count("小A") == 4 }.tap("已关注").waitFor("the unfollow") { (b["id"] as Int to a["id"] as Int) !in follows }
    }

    /** Super message: sent once (300 chatbi), then its button is spent. */
    @Test
    fun superMessage() {
        val p = chat(a, b).tap("更多功能").tap("喊她上线")
        p.type(R.id.id_editText, "在吗").tap(R.id.id_confirm).waitFor("sent") { p.toast == "已发送" }
        assertEquals("在吗", superMessages.single()["content"])
        assertEquals(700, a["chatbi"])
        assertTrue(!p.top.findViewById<android.view.View>(R.id.message_chat_send_super_message).isClickable)
    }

    /** Intimacy: the chatbi spent between the two this week. */
    @Test
    fun intimacy() {
        val p = chat(a, b).tap("礼物").tap("10").tap("赠送").waitForText("爱心")
        p.tap("亲密度").waitFor("intimacy") { (p.byId(R.id.week_intimacy) as TextView?)?.text == "10" }
    }

    /** Locking the peer: the price is paid and a countdown waits for the answer; a refusal (703) ends it and refunds. */
    @Test
    fun lockThePeer() {
        val p = chat(a, b).tap("锁定对方").tap("确定锁定").waitForText("后消失")
        assertEquals(0, locks.single()["status"])
        assertEquals(900, a["chatbi"])
        synchronized(Backend) { Backend.answerLock(locks.single(), false) }
        p.waitFor("the countdown to close") { p.find("后消失") == null }
        assertEquals(1000, a["chatbi"])
    }

    /** B answers A's lock invitation (custom message 700): accepted, the lock runs and B may then chat only with A. */
    @Test
    fun answerALockInvitation() {
        val p = signIn(b)
        synchronized(Backend) { Backend.startLock(a, b["id"] as Int, 1, 100, 1) }
        p.waitForText("邀请您锁定聊天").tap("接受")
        p.waitFor("accepted") { locks.single()["status"] == 1 }
        val c = Backend.newUser(mapOf("username" to "小C"))
        p.open(Intent(p.app, PersonalHomeActivity::class.java).putExtra("user_id", c["id"].toString())).tap(R.id.private_chat)
        assertEquals("与用户${a["id"]}锁定中", p.toast)
    }

    /** Chat settings: block (the option turns into unblock), report (opens the report page as a chat report), clear history. */
    @Test
    fun chatSettings() {
        val p = chat(a, b).say("你好").waitForText("你好")
        p.tap("聊天设置").tap("拉黑").tap("加入黑名单").waitFor("blocked") { (a["id"] as Int to b["id"] as Int) in blocks }
        p.tap("聊天设置").waitForText("取消拉黑").back()
        p.tap("聊天设置").tap("清空聊天记录").tap("确认").waitFor("cleared") { p.toast == "删除成功" }
        assertNull(p.find("你好"))
        p.tap("聊天设置").tap("举报").waitFor("report") { p.top is ComplaintActivity }
        assertEquals(3, p.top.intent.getIntExtra("source", 0))
    }

    /** A friend-online notice (custom message 899) shows a banner that opens the chat. */
    @Test
    fun friendOnlineBanner() {
        val p = signIn(a)
        IMStandIn.sendCustom(b["id"].toString(), a["id"].toString(),
            """{"businessID":"systemSend","type":899,"messageObj":"小B","resid":"${b["id"]}"}""".toByteArray())
        p.waitForText("你关注的 小B 上线了").tap("你关注的 小B 上线了").waitFor("the chat") { p.top is MessageChatActivity }
    }

    /** Voice: held on the recording screen, the clip is uploaded and sent as a paid voice message. */
    @Test
    fun voice() {
        val p = chat(a, b).tap("语音").hold(R.id.iv_recording)
        p.waitFor("the voice message") { chatRecords.any { it["type"] == 5 } }
        assertEquals(1000 - 4, a["chatbi"])
    }

    /** File or video: refused below the intimacy the server asks; then a picked video is uploaded, sent as a file message and kept. */
    @Test
    fun video() {
        appConfig["canSendFileB"] = 10
        val p = try {
            chat(a, b).tap("文件").also { q -> q.waitFor("the refusal") { q.toast == "与对方亲密度达到10后可发送文件" } }
                .tap("礼物").tap("10").tap("赠送").waitForText("爱心")
        } finally {
            appConfig["canSendFileB"] = 0
        }
        p.pick(p.mediaFile("v.mp4")).tap("文件")
        p.waitFor("the video") { chatFiles.singleOrNull()?.get("type") == 2 }
        assertTrue(chatRecords.any { it["type"] == 3 })
    }

    /** Location: the place the map shows goes out with a picture of the map. */
    @Test
    fun location() {
        val p = chat(a, b).tap("位置")
        p.waitFor("the map") { p.top is MapActivity }.waitForText("东长安街").tap("发送")
        p.waitFor("the location") { chatRecords.any { it["type"] == 4 } }
    }

    /** Paid picture: a verified sender prices a photo (the first price, 10); the peer pays twice that to open it, then rates it. */
    @Test
    fun paidPicture() {
        a["isAuth"] = 1
        val p = chat(a, b)
        p.pick(p.mediaFile("p.png")).tap("更多功能").tap("收费图片").tap("收费图片").tap(R.id.id_confirm)
        p.waitFor("the paid picture") { chatFiles.singleOrNull()?.get("price") == "10" }
        b["chatbi"] = 100
        val q = chat(b, a).tap(R.id.image).tap(R.id.confirm)
        q.waitFor("bought") { b["chatbi"] == 80 }
        assertEquals(10, a["profitChatbi"])
        // Opened again, the bought picture can be rated.
        q.back().tap(R.id.private_chat).tap("评分").waitFor("rated") { scores.singleOrNull()?.get("type") == 5 }
    }

    /** Customer service: 在线客服 on the mine page opens a free chat with the service account. */
    @Test
    fun customerService() {
        val p = signIn(a).tap("我的").tap("在线客服")
        p.waitFor("the chat") { p.top is MessageChatActivity }.say("你好").waitForText("你好")
        assertEquals(1000, a["chatbi"])
        assertEquals(appConfig["txKeFuId"], chatRecords.single()["to"])
    }

    /** Signed in on another phone: the IM service forces this one offline and the app goes back to login. */
    @Test
    fun forcedOffline() {
        val p = signIn(a)
        IMStandIn.loginElsewhere(a["id"].toString())
        p.waitFor("login") { p.top is LoginActivity }
        assertTrue(ShadowToast.showedToast("您的账号于另一手机上登录，强制下线"))
    }
}
