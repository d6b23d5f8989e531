/*
 * A centered, full-width notice with one body text and two buttons that report the user's choice
 * through ButtonListener: buta sends 1 and butb sends 0.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtarel.michat.R

class TongYongTongZhiDialogTwo(context: Context, themeResId: Int, private val content: String,private val listener: ButtonListener
) : Dialog(context, themeResId) {


    interface ButtonListener {
        fun onButtonListener(sign:Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tong_yong_tong_zhi_dialog_layout_b)
        //屏幕显示位置不设置的话是默认显示在屏幕中间
        window?.setGravity(Gravity.CENTER)
        //设置dialog进出的动画效果
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With cancel disabled, back presses and outside taps do not close the dialog. Neither
        // button handler dismisses it either, so closing is left to the listener.
        setCancelable(false)

        val contentText:TextView = findViewById<View>(R.id.content) as TextView
        contentText.setText(content)


        findViewById<View>(R.id.buta).setOnClickListener {
            listener.onButtonListener(1)
        }

        findViewById<View>(R.id.butb).setOnClickListener {
            listener.onButtonListener(0)
        }

    }
}
