/*
 * Asks for a phone string and hands it to ConfirmPersonListener on confirm, then closes. Cancel
 * closes without calling the listener.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.singleClick

class ConfirmPersonDialog(context: Context,themeResId: Int,private val listener: ConfirmPersonListener) : Dialog(context,themeResId) {
    private lateinit var confirm: TextView
    private lateinit var phoneEt: EditText
    private lateinit var cancel: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_person)
        confirm = findViewById(R.id.phone_confirm)
        phoneEt = findViewById(R.id.phone_et)
        cancel = findViewById(R.id.phone_cancel)
        // The listener runs before dismiss and receives the text exactly as typed, including an
        // empty string, with no format check here.
        confirm.singleClick {
            listener.onClick(phoneEt.text.toString())
            dismiss()
        }
        cancel.singleClick {
            dismiss()
        }
    }
    interface ConfirmPersonListener{
        fun onClick(phone:String)
    }
}
