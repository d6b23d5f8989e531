/*
 * Collects a youth-mode password twice and passes it to YouthModeListener only when both trimmed
 * entries match and the first is at least six characters long. Otherwise a toast explains the
 * problem and the dialog stays open. Cancel notifies the listener and closes the dialog; back and
 * outside taps cannot close it.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment
import com.google.android.material.textfield.TextInputEditText
import com.lljjcoder.style.citylist.Toast.ToastUtils

class YouthModeDialog(val listener: YouthModeListener) : BaseDralogFragment() {

    interface YouthModeListener {
        fun onSelectListener(pwd: String)
        fun onCancelListener()
    }

    private val mineRepository = MineRepository()
    private val layoutId: Int = R.layout.dialog_youth_mode
    override fun getLayoutId(): Int = layoutId

    override fun setGravity(): Int = Gravity.CENTER

    override fun main(savedInstanceState: Bundle?) {
        val confirmView = getMRootView().findViewById<TextView>(R.id.confirm)
        val cancelView = getMRootView().findViewById<TextView>(R.id.cancel)
        val inputTextView = getMRootView().findViewById<TextInputEditText>(R.id.input)
        val rePutTextView = getMRootView().findViewById<TextInputEditText>(R.id.re_input)

        isCancelable = false
        confirmView.singleClick {
            // Both fields are trimmed first, so "123456" and " 123456 " count as equal. The length
            // check applies only to the first entry; the equality test then covers the second.
            val input = inputTextView.text?.trim().toString()
            val rePut = rePutTextView.text?.trim().toString()
            if (input == null || rePut == null) {
                ToastUtils.showShortToast(mContext, "密码不可为空")
                return@singleClick
            }
            if (input.length < 6) {
                ToastUtils.showShortToast(mContext, "请输入6位纯数字")
                return@singleClick
            }
            if (input == rePut) {
                // The listener runs before dismiss, so it receives the password while the dialog
                // is still showing.
                listener.onSelectListener(input)
                dismiss()
            } else {
                ToastUtils.showShortToast(mContext, "两次输入的密码不一致")
            }
        }
        cancelView.singleClick {
            listener.onCancelListener()
            dismiss()
        }


    }

}
