package com.obtarel.michat.helper

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Every click reports the same agreement id "2" to the listener.
 */
class AgreementClickSpan(private val listener: DialogHelper.OnAgreementClickListener) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClickAgreement("2")
    }

    override fun updateDrawState(ds: TextPaint) {
        // Skipping super leaves the link without the default underline; only the colour changes.
        ds.color = Color.parseColor("#51A9BC")
    }
}
