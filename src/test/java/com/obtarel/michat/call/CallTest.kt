package com.obtarel.michat.call

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import backend.Backend
import backend.deductions
import backend.giftLogs
import backend.scores
import com.blankj.utilcode.util.Utils
import com.obtarel.michat.Phone
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.service.FloatingVideoService
import com.obtarel.michat.service.VoiceFloatingService
import com.obtarel.michat.view.activity.HomeActivity
import com.obtarel.michat.view.activity.MessageChatActivity
import com.obtarel.michat.view.activity.VideoMessageActivity
import com.obtarel.michat.view.activity.VoiceActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.tencent.imsdk.v2.IMStandIn
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallImpl.ACCEPT
import com.tencent.liteav.model.TRTCAVCallImpl.END
import com.tencent.liteav.model.TRTCAVCallImpl.INVITE
import com.tencent.liteav.model.TRTCAVCallImpl.NO_ANSWER
import com.tencent.liteav.model.TRTCAVCallImpl.REJECT
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.liteav.audio.TXAudioEffectManagerImpl
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The phone's clock moves on by [seconds] (timers of the app and the call kit run), then the app settles. */
fun Phone.later(seconds: Long): Phone {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    return settle()
}

@RunWith(RobolectricTestRunner::class)
class CallTest {
    private lateinit var a: MutableMap<String, Any?>
    private lateinit var b: MutableMap<String, Any?>
    private var phone: Phone? = null
    private val call get() = TRTCAVCallImpl.sharedInstance(phone!!.app)

    @Before
    fun users() {
        Backend.reset()
        a = Backend.newUser(mapOf("username" to "小A", "sex" to 1, "chatbi" to 100))
        b = Backend.newUser(mapOf("username" to "小B", "sex" to 2, "chatbi" to 100, "audioPrice" to 10, "videoPrice" to 20))
    }

    @After
    fun close() {
        MiChatApplication.stopTimeCount() // its Timer thread would outlive the test
        phone?.close()
        IMStandIn.reset()
    }

    /** [u] starts the app, signed in earlier, microphone and camera allowed. */
    private fun signIn(u: MutableMap<String, Any?>): Phone {
        phone?.close()
        val p = Phone()
        phone = p
        // The util library keeps the first test's app (its manifest provider, which tells it the app, isn't merged).
        Utils.init(p.app)
        p.launchSignedIn(u)
        shadowOf(p.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        return p.waitFor("home") { p.top is HomeActivity }
    }

    private fun profile(from: MutableMap<String, Any?>, to: Map<String, Any?>) =
        signIn(from).open(Intent(phone!!.app, PersonalHomeActivity::class.java).putExtra("user_id", to["id"].toString()))

    /** [from], on another phone, sends [to] a call signal. */
    private fun signal(from: Map<String, Any?>, to: Map<String, Any?>, action: Int, type: Int = 1) {
        IMStandIn.sendCustom(from["id"].toString(), to["id"].toString(), TRTCAVCallImpl.signal(action, null, null, null, type).toByteArray())
    }

    private fun sent(action: Int) = call.sent().map { JSONObject(it) }.lastOrNull { it.getInt("actionType") == action }

    private fun Phone.peer() = JSONObject(top.intent.getStringExtra("user_info")!!).getJSONObject("data").getInt("id")

    /** A calls B by voice from their chat; it rings. */
    private fun dial(): Phone {
        val p = profile(a, b).tap(R.id.private_chat)
        return p.waitFor("the chat") { p.top is MessageChatActivity }.tap("语音通话").waitForText("正在等待对方接听…")
    }

    /** A calls B by voice from their chat; B answers. */
    private fun voiceCall(): Phone {
        val p = dial()
        assertEquals(1, sent(INVITE)!!.getJSONObject("data").getInt("call_type"))
        signal(b, a, ACCEPT)
        return p.waitFor("the voice screen") { p.top is VoiceActivity }
    }

    /** Voice call from a chat: B answers, both are in the call, a minute is charged, A's hang-up reaches B. */
    @Test
    fun voiceCallFromChat() {
        val p = voiceCall()
        assertEquals(b["id"], p.peer())
        assertEquals(setOf(b["id"].toString()), call.curRoomRemoteUserSet)
        p.waitFor("the first minute's charge") { a["chatbi"] == 90 }
        assertEquals(10, b["profitChatbi"])
        p.tap("挂断").waitFor("the call to end") { p.top !is VoiceActivity }
        assertEquals(b["id"].toString(), sent(END)!!.getJSONArray("inviteeList")[0])
        assertTrue(!call.isOnCalling)
    }

    /** After B hangs up, the rating dialog over the chat sends the stars given to B. */
    @Test
    fun ratingAfterTheCall() {
        val p = voiceCall()
        MiChatApplication.setVoiceTime(30) // half a minute talked
        signal(b, a, END)
        p.waitFor("the rating") { p.byId(R.id.evaluate_rating) != null }
        (p.byId(R.id.evaluate_rating) as RatingBar).rating = 4f
        p.tap(R.id.evaluate_confirm).waitFor("the stars") { scores.any { it["to"] == b["id"] && it["star"] == "4.0" && it["type"] == 1 } }
    }

    /** A calls B by video from B's profile; B answers. */
    private fun videoCall(): Phone {
        val p = profile(a, b).tap("视频聊天").waitForText("正在等待对方接听…")
        assertEquals(2, sent(INVITE)!!.getJSONObject("data").getInt("call_type"))
        signal(b, a, ACCEPT, 2)
        return p.waitFor("the video screen") { p.top is VideoMessageActivity }
    }

    /** Video call from a profile: B's picture shows in the big view, the video price is charged; B's hang-up closes A's screen. */
    @Test
    fun videoCallFromProfile() {
        val p = videoCall()
        p.waitFor("B's picture") { (p.byId(R.id.friend_fragment) as TXCloudVideoView).userId == b["id"].toString() }
        p.waitFor("the first minute's charge") { a["chatbi"] == 80 }
        signal(b, a, END, 2)
        p.waitFor("the call to end") { p.top !is VideoMessageActivity }
    }

    /** In a voice call: mute, speaker, a voice changer, a text and a gift for B, and the way to recharge. */
    @Test
    fun voiceCallControls() {
        val p = voiceCall().tap("静音").tap("免提")
        assertTrue(call.isMicMute && call.isHandsFree)
        p.tap("变声").tap("萝莉")
        assertEquals(TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_2, TXAudioEffectManagerImpl.getInstance().voiceChangerType)
        p.tap("文字").type(R.id.voice_chat_et, "你好").tap("发送").waitForText("你好")
        // B's text shows under B's name, its middle masked.
        IMStandIn.profile(b["id"].toString())["Tag_Profile_IM_Nick"] = "用户5678"
        IMStandIn.sendText(b["id"].toString(), a["id"].toString(), "在吗")
        p.waitForText("在吗").waitForText("用**78")
        p.tap("礼物").tap("1").tap("赠送").waitForText("送出 玫瑰")
        assertEquals(b["id"], giftLogs.single()["acceptUserId"])
        p.tap("充值").waitFor("recharge") { p.top is MineRechargeActivity }
    }

    /** Leaving the call screen (the overlay allowed) keeps the call going in a floating window: back on a voice call,
     *  another screen over a video call. */
    @Test
    fun floatingWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        var p = voiceCall().back()
        assertEquals(VoiceFloatingService::class.java.name, shadowOf(p.app).nextStartedService.component!!.className)
        assertTrue(call.isOnCalling)
        p = videoCall().open(Intent(p.app, MineRechargeActivity::class.java))
        assertEquals(FloatingVideoService::class.java.name, shadowOf(p.app).nextStartedService.component!!.className)
        assertTrue(call.isOnCalling && p.top is MineRechargeActivity)
    }

    /** In a video call: switch and close the camera, and (A is a VIP member) beauty. */
    @Test
    fun videoCallControls() {
        a["vip"] = true
        val p = videoCall()
        val front = call.isFrontCamera
        p.tap("翻转")
        assertEquals(!front, call.isFrontCamera)
        p.waitFor("my picture") { (p.byId(R.id.mine_fragment) as TXCloudVideoView).userId == a["id"].toString() }
        p.tap("摄像头")
        assertTrue(!call.isCameraOpen && (p.byId(R.id.mine_fragment) as TXCloudVideoView).userId == null)
        p.tap("美颜").tap("自然")
        assertEquals(1, TRTCCloud.sharedInstance(p.app).beautyManager.beautyStyle)
    }

    /** B gets A's voice call: the incoming dialog names A; accepting opens the call, tells A and ends the online banners. */
    @Test
    fun receiveAndAccept() {
        val p = signIn(b)
        repeat(10) {
            IMStandIn.sendCustom(a["id"].toString(), b["id"].toString(),
                """{"businessID":"systemSend","type":899,"messageObj":"小A","resid":"${a["id"]}"}""".toByteArray())
        }
        val home = p.waitForText("你关注的 小A 上线了").top
        signal(a, b, INVITE)
        p.waitForText("邀请你语音通话").waitForText("小A")
        p.tap(R.id.dialog_chat_call).waitFor("the voice screen") { p.top is VoiceActivity }
        fun View.texts(): List<String> =
            if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())
        assertTrue(home.window.decorView.texts().none { "上线了" in it })
        assertEquals(a["id"], p.peer())
        assertEquals(a["id"].toString(), sent(ACCEPT)!!.getString("inviter"))
        assertEquals(100, b["chatbi"])
    }

    /** B refuses A's video call: A is told, and B pays the penalty (B's video price) to A. */
    @Test
    fun receiveAndReject() {
        val p = signIn(b)
        signal(a, b, INVITE, 2)
        p.waitForText("邀请你视频通话").tap(R.id.dialog_chat_uncall)
        p.waitFor("the penalty") { ShadowToast.showedToast("拒绝通话，惩罚20聊币") }
        assertEquals(80, b["chatbi"])
        assertEquals(20, a["profitChatbi"])
        assertTrue(sent(REJECT) != null)
    }

    /** A call B rejects ends on A's side with the app's message. */
    @Test
    fun calleeRejects() {
        val p = dial()
        signal(b, a, REJECT)
        p.waitFor("the message") { ShadowToast.showedToast("用户正在忙线中") }
        assertTrue(p.find("正在等待对方接听…") == null && !call.isOnCalling)
    }

    /** Nobody answers: after the timeout the caller is told and the callee who let it ring pays the penalty. */
    @Test
    fun noAnswer() {
        var p = dial()
        p.later(TRTCAVCallImpl.TIMEOUT_MS / 1000)
        assertTrue(ShadowToast.showedToast("用户正在忙线中") && sent(NO_ANSWER) != null)
        p = signIn(b)
        signal(a, b, INVITE)
        p.waitForText("邀请你语音通话").later(TRTCAVCallImpl.TIMEOUT_MS / 1000)
        p.waitFor("the penalty") { b["chatbi"] == 90 }
        assertTrue(p.find("邀请你语音通话") == null)
    }

    /** Each new minute is charged; a charge the balance can't pay hangs up. */
    @Test
    fun refusedChargeHangsUp() {
        a["chatbi"] = 10
        val p = voiceCall()
        p.waitFor("the first minute's charge") { a["chatbi"] == 0 }
        MiChatApplication.setVoiceTime(59)
        p.waitFor("the call to end", 15000) { p.top !is VoiceActivity }
        assertTrue(sent(END) != null)
        assertEquals(1, deductions.count { it["what"] == "call 2" })
    }

    /** Content moderation (custom message 111) hangs the call up. */
    @Test
    fun moderationHangsUp() {
        val p = voiceCall()
        IMStandIn.sendCustom("administrator", a["id"].toString(), """{"businessID":"systemSend","type":111}""".toByteArray())
        p.waitFor("the call to end") { p.top !is VoiceActivity }
        assertTrue(sent(END) != null)
    }
}
