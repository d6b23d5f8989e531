/*
 * Dialog where the user types a gift count, which is passed to a GiftCountListener together with
 * the gift the dialog was opened for. Cancel only closes the dialog.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.utils.singleClick

class GiftCountDialog(
    mContext: Context,
    themeResId: Int,
    private var giftInfo: GiftInfo,
    private val listener: GiftCountListener
) : Dialog(mContext, themeResId) {

    /**
     * These lateinit views are assigned in onCreate, so reading them earlier throws.
     */
    private lateinit var confirm: TextView
    private lateinit var coinEt: EditText
    private lateinit var cancel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coin)

        confirm = findViewById(R.id.coin_confirm)
        coinEt = findViewById(R.id.coin_et)
        cancel = findViewById(R.id.coin_cancel)

        confirm.singleClick {
            // The count is the raw text and may be empty or non-numeric. Parsing it and dismissing
            // the dialog are left to the listener.
            listener.onClick(giftInfo, coinEt.text.toString())
        }

        cancel.singleClick {
            dismiss()
        }
    }

    interface GiftCountListener {
        fun onClick(giftInfo: GiftInfo, count: String)
    }
}
