/*
 * A full-width, centered notice dialog that shows a title and a body text passed to its
 * constructor and closes only from its close icon. onCreate sizes the window before binding the
 * texts. An empty title hides the title view, and an empty content leaves the body view with
 * whatever text the layout gives it.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obtarel.michat.R

class TongYongTongZhiDialog(context: Context, themeResId: Int, private val title: String, private val content: String
) : Dialog(context, themeResId) {

    var editText: EditText? = null

    fun clearEditText() {
        if (editText != null) {
            editText!!.setText(Editable.Factory.getInstance().newEditable(""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tong_yong_tong_zhi_dialog_layout)
        //屏幕显示位置不设置的话是默认显示在屏幕中间
        window?.setGravity(Gravity.CENTER)
        //设置dialog进出的动画效果
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        // Full screen width, with the height wrapping the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val titleText:TextView = findViewById<View>(R.id.title) as TextView
        val contentText:TextView = findViewById<View>(R.id.content) as TextView
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content)
        }
        if (!TextUtils.isEmpty(title)) {
            // Visibility is set in both branches, so the title view's default visibility in the
            // layout does not matter.
            titleText.visibility = View.VISIBLE
            titleText.setText(title)
        } else {
            titleText.visibility = View.GONE
        }
        (findViewById<View>(R.id.close) as ImageView).setOnClickListener {
            this.dismiss()
        }
    }
}
