/*
 * Shows a new-user offer with the given chatCoin text and two image buttons. Close only dismisses.
 * The get button calls listener.onCallListener first and then dismisses, so the callback runs
 * while the dialog is still showing.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.singleClick

class NewPersonDialog(
    context: Context,
    private val chatCoin: String,
    themeResId: Int,
    private val listener: CallDialog.OnCallListener
) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_new_person)
        val chatCoinView: TextView = findViewById(R.id.chat_coin)
        val close: ImageView = findViewById(R.id.close)
        val getView: ImageView = findViewById(R.id.get)
        chatCoinView.text = chatCoin
        close.singleClick {
            dismiss()
        }
        getView.singleClick {
            listener.onCallListener()
            dismiss()
        }
    }
}
