/*
 * Shows a centered dialog fragment that collects a name and an ssid, filling both fields first
 * from values stored under the MMKV keys ZfbName and ZfbSsid. Confirm saves the trimmed inputs
 * under those keys and then reports them. Cancel reports the same trimmed inputs without saving.
 * Both buttons then dismiss the dialog, and the listener's first argument tells which button was
 * used.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView

import com.obtarel.michat.R
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment

class ZfbWithdrawDialog(val listener: ZfbWIthdrawListener) : BaseDralogFragment() {

    private val layoutId: Int = R.layout.dialog_zfb_withdraw

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }


    override fun main(savedInstanceState: Bundle?) {
        val truename = getMRootView().findViewById<EditText>(R.id.truename)
        val ssid = getMRootView().findViewById<EditText>(R.id.ssid)
        val confirm = getMRootView().findViewById<TextView>(R.id.confirm)
        val cancel = getMRootView().findViewById<TextView>(R.id.cancel)

        // A null stored value leaves the field as the layout defines it. Nothing is stored until
        // confirm is tapped.
        val savedName = MMKVUtil.getString("ZfbName")
        val savedSsid = MMKVUtil.getString("ZfbSsid")

        if (savedName != null) {
            truename.setText(savedName)
        }

        if (savedSsid != null) {
            ssid.setText(savedSsid)
        }

        confirm.singleClick {
            // Saving happens before the callback, so a listener that reads these keys already sees
            // the new values.
            MMKVUtil.put("ZfbName", truename.text.toString().trim())
            MMKVUtil.put("ZfbSsid", ssid.text.toString().trim())
            listener.onClickListener(true, truename.text.toString().trim(), ssid.text.toString().trim())
            dismiss()
        }


        cancel.singleClick {
            listener.onClickListener(
                false,
                truename.text.toString().trim(),
                ssid.text.toString().trim()
            )
            dismiss()
        }
    }


    interface ZfbWIthdrawListener {
        fun onClickListener(isConfirm: Boolean, name: String, ssid: String)
    }

}
