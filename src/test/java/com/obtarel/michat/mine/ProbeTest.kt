package com.obtarel.michat.mine

import backend.Backend
import com.obtarel.michat.Phone
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @Test
    fun probe() {
        Backend.reset()
        val me = Backend.newUser(mapOf("sex" to 2))
        val phone = Phone().launchSignedIn(me).waitForText("我的").tap("我的").tap("成为女神").tap("申请成为女神")
        val d = ShadowDialog.getLatestDialog()
        println("PROBE top=${phone.top} d=$d showing=${d?.isShowing} ${d?.window?.decorView?.isShown}")
        phone.back()
        println("PROBE top=${phone.top}")
    }
}
