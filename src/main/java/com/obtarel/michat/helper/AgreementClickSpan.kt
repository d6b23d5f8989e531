package com.obtarel.michat.helper

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Every click reports the same agreement id to the listener: "1" by default, "2" when given.
 */
class AgreementClickSpan(private val listener: DialogHelper.OnAgreementClickListener, private val id: String = "1") : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClickAgreement(id)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without a super call the default underline is dropped and only the colour applies.
        ds.color = Color.parseColor("#51A9BC")
    }
}
