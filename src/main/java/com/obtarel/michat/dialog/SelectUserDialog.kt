/*
 * Shows a bottom-anchored filter panel of fourteen labelled radio buttons and, on confirm, passes
 * the labels of the checked ones to the listener. A change in radio_group decides which of two
 * sections is visible and clears the selection in the section being hidden. The confirm handler
 * reads every button whether shown or not, so this clearing keeps a choice left in the hidden
 * section out of the result. Closing dismisses without calling the listener.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment

class SelectUserDialog(val listener: PictureFeeDialog.DialogListener) : BaseDralogFragment() {
    private val layoutId: Int = R.layout.dialog_select_user

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun main(savedInstanceState: Bundle?) {
        val all1 = getMRootView().findViewById<RadioButton>(R.id.all1)
        val all2 = getMRootView().findViewById<RadioButton>(R.id.all2)
        val all3 = getMRootView().findViewById<RadioButton>(R.id.all3)
        val man = getMRootView().findViewById<RadioButton>(R.id.man)
        val woman = getMRootView().findViewById<RadioButton>(R.id.woman)
        val video = getMRootView().findViewById<RadioButton>(R.id.video)
        val audio = getMRootView().findViewById<RadioButton>(R.id.audio)
        val text = getMRootView().findViewById<RadioButton>(R.id.text)
        val price1 = getMRootView().findViewById<RadioButton>(R.id.price1)
        val price2 = getMRootView().findViewById<RadioButton>(R.id.price2)
        val price3 = getMRootView().findViewById<RadioButton>(R.id.price3)
        val price4 = getMRootView().findViewById<RadioButton>(R.id.price4)
        val price5 = getMRootView().findViewById<RadioButton>(R.id.price5)
        val price6 = getMRootView().findViewById<RadioButton>(R.id.price6)
        val confirm = getMRootView().findViewById<TextView>(R.id.confirm)
        val close = getMRootView().findViewById<ImageView>(R.id.close)
        val layout3 = getMRootView().findViewById<LinearLayout>(R.id.layout3)
        val layout4 = getMRootView().findViewById<RadioGroup>(R.id.layout4)
        val radio_group2 = getMRootView().findViewById<RadioGroup>(R.id.radio_group2)
        val radio_group = getMRootView().findViewById<RadioGroup>(R.id.radio_group)
        // Checking all2, audio or video shows layout3 and hides layout4; any other checked id
        // shows layout4 and hides layout3. Until the first change, visibility is whatever the
        // layout declares.
        radio_group.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.all2 || checkedId == R.id.audio || checkedId == R.id.video) {
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.GONE
                // Clearing the group that goes out of view keeps its stale choice out of the map:
                // for example, after switching to video, a button checked earlier inside layout4
                // now reports false on confirm.
                layout4.clearCheck()
            } else {
                layout3.visibility = View.GONE
                layout4.visibility = View.VISIBLE
                // Mirror case: radio_group2's selection is dropped when layout3 is hidden.
                radio_group2.clearCheck()
            }

        }
        confirm.singleClick {
            // Entries are keyed by label text in button order; if two buttons share a label, the
            // later button's state overwrites the earlier one.
            var map: MutableMap<String, Boolean> = LinkedHashMap()
            map[all1.text.toString()] = all1.isChecked
            map[all2.text.toString() ] = all2.isChecked
            map[all3.text.toString()] = all3.isChecked
            map[man.text.toString()] = man.isChecked
            map[woman.text.toString()] = woman.isChecked
            map[video.text.toString()] = video.isChecked
            map[audio.text.toString()] = audio.isChecked
            map[text.text.toString()] = text.isChecked
            map[price1.text.toString()] = price1.isChecked
            map[price2.text.toString()] = price2.isChecked
            map[price3.text.toString()] = price3.isChecked
            map[price4.text.toString()] = price4.isChecked
            map[price5.text.toString()] = price5.isChecked
            map[price6.text.toString()] = price6.isChecked

            // mutableMapOf keeps insertion order, so the listener sees checked labels in the same
            // order; with nothing checked it receives an empty map.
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
