/*
 * Shows a greeting input dialog: the confirm button passes the typed text to a GreetListener, and
 * the close icon only dismisses the dialog.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.obtarel.michat.R
import com.obtarel.michat.utils.singleClick

class GreetDialog(context: Context, themeResId: Int, private val listener: GreetListener) :
    Dialog(context, themeResId) {
    private lateinit var greetEt: EditText
    private lateinit var greetConfirm: TextView
    private lateinit var greetClose: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_greet)
        greetEt = findViewById(R.id.greet_et)
        greetConfirm = findViewById(R.id.greet_confirm)
        greetClose = findViewById(R.id.greet_close)
        greetClose.singleClick { dismiss() }
        // Empty input shows a toast and keeps the dialog open. Otherwise the text goes to the
        // listener, the dialog closes, and the field is cleared so that reopening the same
        // instance starts empty. Whitespace-only text counts as non-empty and is sent.
        greetConfirm.singleClick {
            val content = greetEt.text.toString()
            if (!TextUtils.isEmpty(content)) {
                listener.onClickListener(content)
                dismiss()
                greetEt.setText(null)
            } else {
                Toast.makeText(context, "请输入内容噢", Toast.LENGTH_SHORT).show()
            }
        }
    }

    interface GreetListener {
        fun onClickListener(message: String)
    }
}
