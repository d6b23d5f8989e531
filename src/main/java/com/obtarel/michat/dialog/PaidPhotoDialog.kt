/*
 * Lets the user pick one price from a comma-separated list in the app config and reports it with a
 * confirm or cancel flag. Each list entry becomes a RadioButton in a CustomRadioGroup. The local
 * chat variable holds the current choice: it is set by hand for the first entry and afterwards by
 * the group's change listener. Both buttons pass the current value to ButtonListener and dismiss.
 * Without config info the group stays empty and chat stays as initialised.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.get
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.custom.CustomRadioGroup

class PaidPhotoDialog(context: Context, themeResId: Int, private val listener: ButtonListener) :
    Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.paid_photo_dialog_layout)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        setCancelable(false)
        val flowRadioGroup = findViewById<CustomRadioGroup>(R.id.flowRadioGroup)
        var chat: String = ""
        MiChatApplication.configInfo?.yhjfPriceList?.split(",")?.apply {
            forEach { flowName ->
                val flowLabel =
                    layoutInflater.inflate(
                        R.layout.radio_button_item_layout,
                        null
                    ) as RadioButton
                flowLabel.text = flowName
                flowRadioGroup.addView(flowLabel)
            }
            // The first entry is checked before the change listener is attached, so chat is
            // assigned here directly. For example, "10,20,50" yields three buttons with "10"
            // selected. This path stores the raw entry, whereas the listener trims the text.
            if (size > 0) {
                chat = this.get(0)
                (flowRadioGroup.get(0) as RadioButton).isChecked = true
            }
        }
        flowRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radio = group.findViewById<RadioButton>(checkedId)
            chat = radio.text.toString().trim()
        }
        findViewById<TextView>(R.id.id_confirm).setOnClickListener {
            // A null from clickOrRepeat ends the handler early, so neither the listener nor
            // dismiss runs.
            it.clickOrRepeat()
                ?: return@setOnClickListener
            listener.onButtonListener(chat, true)
            dismiss()
        }
        findViewById<TextView>(R.id.id_cancel).setOnClickListener {
            it.clickOrRepeat()
                ?: return@setOnClickListener
            listener.onButtonListener(chat, false)
            dismiss()
        }


    }

    interface ButtonListener {
        fun onButtonListener(v: String, confirm: Boolean)
    }
}
