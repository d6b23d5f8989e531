/*
 * Shows a bottom-anchored choice of three labelled radio buttons and, on confirm, reports the
 * labels of the checked ones to the listener it was built with. The confirm handler reads each
 * button's text and checked state, keeps only the checked entries, hands that map to
 * listener.onClickListener and then dismisses. The close icon dismisses without calling the
 * listener.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment

class SelectSexBottomDialog(val listener: PictureFeeDialog.DialogListener) : BaseDralogFragment() {
    private val layoutId: Int = R.layout.dialog_select_sex

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun main(savedInstanceState: Bundle?) {
        val all1 = getMRootView().findViewById<RadioButton>(R.id.all1)
        val man = getMRootView().findViewById<RadioButton>(R.id.man)
        val woman = getMRootView().findViewById<RadioButton>(R.id.woman)
        val confirm = getMRootView().findViewById<TextView>(R.id.confirm)
        val close = getMRootView().findViewById<ImageView>(R.id.close)
        confirm.singleClick {
            // Keyed by visible label text, so two buttons with the same label share one entry and
            // the later line wins; LinkedHashMap keeps the all1, man, woman order.
            var map: MutableMap<String, Boolean> = LinkedHashMap()
            map[all1.text.toString() ] = all1.isChecked
            map[man.text.toString()] = man.isChecked
            map[woman.text.toString()] = woman.isChecked


            // If nothing is checked, the listener gets an empty map.
            val temporaryResultMap: MutableMap<String, Boolean> = mutableMapOf()
            for ((key, value) in map) {
                if (value == true) {
                    temporaryResultMap[key] = value
                }
            }
            listener.onClickListener(temporaryResultMap)
            dismiss()
        }
        close.singleClick {
            dismiss()
        }

    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

}
