package com.obtarel.michat

import backend.Backend
import com.obtarel.michat.view.activity.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun clean() = Backend.reset()

    /** A first start asks for the agreement; once it is accepted, with no session stored, the login screen opens. */
    @Test
    fun firstStartAsksForTheAgreementThenOpensLogin() {
        val phone = Phone().launch().waitForText("《用户协议》")
        phone.tap("同意").waitFor("the login screen") { phone.top is LoginActivity }
    }
}
