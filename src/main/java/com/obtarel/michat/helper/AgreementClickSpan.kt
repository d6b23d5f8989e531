package com.obtarel.michat.helper

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class AgreementClickSpan(private val listener: DialogHelper.OnAgreementClickListener) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClickAgreement("1")
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without a super call the default underline is dropped and only the colour applies.
        ds.color = Color.parseColor("#51A9BC")
    }
}
