/*
 * A centered dialog fragment for editing one text value, whose rules depend on signq as set
 * through setSign before the user confirms. On confirm, the trimmed text is checked for that mode.
 * A failed check shows a toast and keeps the dialog open, while a pass calls UpdateNameListener
 * with true and dismisses. Cancel always reports false with the current text and dismisses.
 * setLayoutId lets a caller swap in another layout for main to search.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.utils.BannedWordUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment
import com.google.android.material.textfield.TextInputEditText
import com.lljjcoder.style.citylist.Toast.ToastUtils

class UpdateNameDialog(val listener: UpdateNameListener) :BaseDralogFragment(){
    /**
     * Whatever layout is used must contain views with the ids input, confirm and cancel, because
     * main looks up all three.
     */
    private var layoutId = R.layout.dialog_update_name

    public override fun getLayoutId(): Int = layoutId

    fun setLayoutId(layoutId:Int){
        this.layoutId = layoutId
    }
    /**
     * Mode selector: 1 is a nickname, 2 and 3 are as noted below, and 4 is a password. Any value
     * outside 1 to 4 skips every check and confirms straight away.
     */
    var signq=1

    fun setSign(sign:Int){
        signq = sign
    }

    override fun main(savedInstanceState: Bundle?) {
        val userName = mRootView.findViewById<TextInputEditText>(R.id.input)
        val confirm = mRootView.findViewById<TextView>(R.id.confirm)
        val cancel = mRootView.findViewById<TextView>(R.id.cancel)
        confirm.singleClick {
            if (userName.text != null) {
                val name = userName.text.toString().trim()
                if (signq == 1){
                    // Length counts the UTF-16 characters of the trimmed text, so an
                    // eleven-character name fails here before the banned-word check runs.
                    if (name.length > 10){
                        ToastUtils.showShortToast(MiChatApplication.mContext,"您的昵称太长了！")
                        return@singleClick
                    }
                    if (!BannedWordUtils.isInspectName(name)){
                        ToastUtils.showShortToast(MiChatApplication.mContext,"昵称不可用")
                        return@singleClick
                    }
                }else if (signq == 2){
                    if (name.length > 20){
                        ToastUtils.showShortToast(MiChatApplication.mContext,"您的微信号太长了！")
                        return@singleClick
                    }
                }else if (signq == 3){
                    if (name.length > 20){
                        ToastUtils.showShortToast(MiChatApplication.mContext,"您的QQ号太长了！")
                        return@singleClick
                    }
                }else if(signq==4){
                    // Passwords must be 6 to 20 characters long: abcde fails here, while abcdef
                    // passes.
                    if(name.length<6){
                        ToastUtils.showShortToast(MiChatApplication.mContext,"请输入六位数以上密码！")
                        return@singleClick
                    }
                    if(name.length>20){
                        ToastUtils.showShortToast(MiChatApplication.mContext,"密码太长")
                        return@singleClick
                    }
                }
                //签=1：昵称；qq=3；微信=2
                listener.onClickListener(true, name)
                dismiss()
            }else{
                // A null text closes the dialog without calling the listener.
                dismiss()
            }
        }
        cancel.singleClick {
            listener.onClickListener(false, userName.text.toString().trim())
            dismiss()
        }
    }

    override fun setGravity(): Int = Gravity.CENTER

    interface UpdateNameListener{
        fun onClickListener(isConfirm:Boolean, name:String)
    }
}
