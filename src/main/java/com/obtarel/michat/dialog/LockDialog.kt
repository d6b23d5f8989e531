/*
 * Shows a full-screen lock dialog that closes only when the typed code equals
 * MiChatApplication.lockPwd. The VerifyEditText completion callback compares the entered value. A
 * match notifies the listener and dismisses. A mismatch shows a toast and leaves the dialog open.
 * The back key, cancel and outside touches are all refused, so the password is the only way out.
 * On resume, the keyboard is raised on the inner HelperEditText after a short delay.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import com.obtarel.framework.ext.showKeyboard
import com.obtarel.framework.topActivity
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.github.cirno_poi.verifyedittextlibrary.HelperEditText
import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockDialog(private val listener: PictureFeeDialog.DialogListener) : Hilt_LockDialog() {
    private val layoutId: Int = R.layout.activity_lock
    override fun getLayoutId() = layoutId
    private val style = android.R.style.Theme_Black_NoTitleBar_Fullscreen
    override fun getDialogStyle() = style
    var lockEt: VerifyEditText? = null
    override fun main(savedInstanceState: Bundle?) {
        lockEt = getMRootView()
            .findViewById(R.id.lock_et)
        lockEt?.setInputCompleteListener { _, value ->
            if (value != MiChatApplication.lockPwd) {
                ToastUtils.showShortToast(mContext, "密码输入错误")
            } else {
                listener.onClickListener()
                dismiss()
            }
        }
    }

    override fun setKey() {
        super.setKey()
        // Returning true consumes the back key, so it never reaches the dialog's default cancel
        // handling; every other key returns false and passes through.
        getDialog()?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 禁止返回
                true
            } else {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard request is posted 100 ms after onResume rather than run inline. Its target
        // is child 0 of the VerifyEditText cast to FrameLayout, then that frame's child 0 cast to
        // HelperEditText, so the layout must keep this shape or the casts throw.
        Handler().postDelayed({
            if (lockEt != null && topActivity != null) {
                topActivity!!.showKeyboard(lockEt!![0].let {
                    val frameLayout = it as FrameLayout
                    frameLayout[0] as HelperEditText
                })
            }
        }, 100)

    }

    override fun canCancel() = false
    override fun setWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setGravity() = Gravity.CENTER
    override fun isCancelable(): Boolean {
        return false
    }
}
