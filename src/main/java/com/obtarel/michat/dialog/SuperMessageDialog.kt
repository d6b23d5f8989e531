/*
 * A centered dialog where the user types a message. On confirm the text runs through content
 * filters and, if it passes, goes to the caller's ButtonListener before the dialog closes.
 * onCreate stores the EditText in editText and wires the confirm and close views, so clearEditText
 * only has an effect after onCreate has run. The filters run in a fixed order: empty check, the
 * configured banned-word list, three fixed words, BannedWordUtils.isCombination, then
 * isInspectSend. The first step that fails shows a toast and keeps the dialog open.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.bean.message.ConfigInfo
import com.obtarel.michat.utils.BannedWordUtils
import com.lljjcoder.style.citylist.Toast.ToastUtils

class SuperMessageDialog(
    context: Context,
    themeResId: Int,
    private val listener: ButtonListener
) : Dialog(context, themeResId) {
    interface ButtonListener {
        fun onButtonListener(content: String?)
    }

    var editText: EditText? = null

    fun clearEditText() {
        if (editText != null) {
            editText!!.setText(Editable.Factory.getInstance().newEditable(""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.super_message_dialog_layout)
        //屏幕显示位置不设置的话是默认显示在屏幕中间
        window?.setGravity(Gravity.CENTER)
        //设置dialog进出的动画效果
        window?.setWindowAnimations(R.style.main_menu_animStyle)

        editText = findViewById<View>(R.id.id_editText) as EditText

        (findViewById<View>(R.id.id_confirm) as TextView).setOnClickListener { v ->
            if (v?.clickOrRepeat() == null) {
                return@setOnClickListener
            }
            val content: String = editText?.getText().toString().trim()
            // Removing every space stops spaces typed inside a word from slipping it past the
            // checks below, while isInspectSend still receives the trimmed original text.
            val newContent: String = content.replace(" ", "")
            if (TextUtils.isEmpty(newContent)) {
                ToastUtils.showShortToast(MiChatApplication.mContext, "请输入消息内容")
                return@setOnClickListener
            }
            //敏感词判断
            val configInfo: ConfigInfo? = MiChatApplication.configInfo
            if (configInfo != null) {
                val allWords: List<String> = configInfo.jinyongWord.split("、")
                for (word: String in allWords) {
                    // Skipping empty entries matters because contains with an empty string is
                    // always true: a list like a、、b yields an empty middle entry that would
                    // otherwise reject every message.
                    if (newContent.contains(word) && !TextUtils.isEmpty(word.trim())) {
                        ToastUtils.showShortToast(MiChatApplication.mContext, "消息内容违规")
                        return@setOnClickListener
                    }
                }
            }
            if (newContent.contains("客服") || newContent.contains("管理") || newContent.contains("咪聊")) {
                ToastUtils.showShortToast(MiChatApplication.mContext, "消息内容违规")
                return@setOnClickListener
            }
            //组合词过滤
            val isCombination: Boolean = BannedWordUtils.isCombination(newContent)
            if (isCombination) {
                ToastUtils.showShortToast(MiChatApplication.mContext, "消息内容违规")
                return@setOnClickListener
            }
            val checkedContent: String? = BannedWordUtils.isInspectSend(content)
            if (TextUtils.isEmpty(checkedContent)) {
                // An empty result from isInspectSend clears the box instead of calling the
                // listener; both paths then dismiss below.
                editText?.setText("")
            } else {
                listener.onButtonListener(checkedContent)
            }
            dismiss()

        }
        (findViewById<View>(R.id.close) as ImageView).setOnClickListener {
            // Clearing first lets a reused instance of this dialog open with an empty box.
            clearEditText()
            this.dismiss()
        }
    }
}
