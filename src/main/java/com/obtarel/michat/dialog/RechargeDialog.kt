/*
 * Shows a bottom-anchored recharge menu with four tappable layouts. Each tap is mapped to a
 * package type with its price and chatbi amount, passed to MyClickListener, and then the dialog
 * dismisses. The amounts live in public mutable fields and are read at click time, so a caller can
 * change them after construction and the next tap reports the new values.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.obtarel.michat.R
import com.obtarel.michat.utils.PopupWindowUtil

class RechargeDialog(context: Context, themeResId: Int, private var myClickListener: MyClickListener) :
    Dialog(context, themeResId),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recharge_dialog_layout)
        window?.setWindowAnimations(R.style.anim_right_style)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val screenHeight = PopupWindowUtil.getScreenHeight(context)
        val params = window?.attributes
        if (params != null) {
            // With BOTTOM gravity, y is the offset from the bottom edge. A screen height of 1920
            // pixels lifts the window 640 pixels above the bottom.
            params.y = screenHeight / 3
        }
        window?.setGravity(Gravity.BOTTOM)
        // Writing the attributes back applies the y offset together with the gravity set just
        // before.
        window?.attributes = params
        val layoutA = findViewById<View>(R.id.layout_a)
        layoutA.setOnClickListener(this)
        val layoutB = findViewById<View>(R.id.layout_b)
        layoutB.setOnClickListener(this)
        val layoutC = findViewById<View>(R.id.layout_c)
        layoutC.setOnClickListener(this)
        val layoutD = findViewById<View>(R.id.layout_d)
        layoutD.setOnClickListener(this)
    }

    /**
     * Types 1 to 3 pass their own price and chatbi fields, and type 4 passes zeros. giveVipDay is
     * 0 in every branch. Any click, even one with an unmatched or null id, dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_a -> { // 首冲
                myClickListener.onClickListener(1, priceAValue, chatbiAValue, 0)
            }
            R.id.layout_b -> { //至尊
                myClickListener.onClickListener(2, priceBValue, chatbiBValue, 0)
            }
            R.id.layout_c -> { // 永久
                myClickListener.onClickListener(3, priceCValue, chatbiCValue, 0)
            }
            R.id.layout_d -> { //赠送
                myClickListener.onClickListener(4, 0, 0, 0)
            }
        }
        dismiss()
    }

    /**
     * With these defaults, type 1 reports 9 and 810, type 2 reports 38 and 3800, and type 3
     * reports 98 and 10000.
     */
    var priceAValue = 9
    var chatbiAValue = 810
    var priceBValue = 38
    var chatbiBValue = 3800
    var priceCValue = 98
    var chatbiCValue = 10000

    interface MyClickListener {
        fun onClickListener(type: Int, price: Int, chatbi: Int, giveVipDay: Int)
    }
}
