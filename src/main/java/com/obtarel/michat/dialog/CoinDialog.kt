/*
 * Asks for an amount in a text field and passes the raw typed string to CoinListener on confirm,
 * while cancel only dismisses.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.singleClick

class CoinDialog(context: Context, themeResId: Int,private val listener: CoinListener) : Dialog(context, themeResId) {
    private lateinit var confirm: TextView
    private lateinit var coinEt: EditText
    private lateinit var cancel: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coin)
        confirm = findViewById(R.id.coin_confirm)
        coinEt = findViewById(R.id.coin_et)
        cancel = findViewById(R.id.coin_cancel)
        // Confirm leaves the dialog open, so dismissing after a confirm is up to the listener. The
        // string is passed unchecked and may be empty.
        confirm.singleClick {
            listener.onClick(coinEt.text.toString())
        }
        cancel.singleClick {
            dismiss()
        }
    }
    interface CoinListener{
        fun onClick(money:String)
    }
}
