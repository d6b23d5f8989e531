/*
 * Shows a bottom filter sheet of price options and reports the chosen one back through a listener.
 * main binds the twelve RadioButtons and the two container layouts from the root view. It shows
 * only one layout, depending on the tab index passed in, and routes every button's click through
 * funCheckedChange, which keeps at most one button checked across both layouts. Confirm collects
 * each button's label and checked state, keeps only the checked entries and hands that map to the
 * listener before dismissing. Close clears every selection and dismisses without calling the
 * listener.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment

/**
 * @功能描述: 筛选弹窗
 */
class HomeScreenDialog(private val listener: PictureFeeDialog.DialogListener,private val mTabPosition:Int=0) :
    BaseDralogFragment() {

    override fun getLayoutId(): Int = R.layout.home_screen_dialog


    /**
     * These are two option groups, and main makes only one of them visible, chosen from
     * mTabPosition.
     */
    var layout1: LinearLayout? = null
    var layout2: LinearLayout? = null
    var all1: RadioButton? = null
    var all2: RadioButton? = null
    var price100: RadioButton? = null
    var price200: RadioButton? = null
    var price300: RadioButton? = null
    var price400: RadioButton? = null
    var price500: RadioButton? = null

    var price10: RadioButton? = null
    var price20: RadioButton? = null
    var price30: RadioButton? = null
    var price40: RadioButton? = null
    var price50: RadioButton? = null


    /**
     * The views are nullable fields bound only here, and funCheckedChange and the confirm handler
     * read them later, so this must run before either is used.
     */
    override fun main(savedInstanceState: Bundle?) {
        layout1 = mRootView.findViewById(R.id.layout1)
        layout2 = mRootView.findViewById(R.id.layout2)
        all1 = mRootView.findViewById(R.id.all1)
        all2 = mRootView.findViewById(R.id.all2)
        price100 = mRootView.findViewById(R.id.price100)
        price200 = mRootView.findViewById(R.id.price200)
        price300 = mRootView.findViewById(R.id.price300)
        price400 = mRootView.findViewById(R.id.price400)
        price500 = mRootView.findViewById(R.id.price500)
        price10 = mRootView.findViewById(R.id.price10)
        price20 = mRootView.findViewById(R.id.price20)
        price30 = mRootView.findViewById(R.id.price30)
        price40 = mRootView.findViewById(R.id.price40)
        price50 = mRootView.findViewById(R.id.price50)
        val close: ImageView = mRootView.findViewById(R.id.close)
        val confirm: TextView = mRootView.findViewById(R.id.confirm)
       // Tab 0 shows layout2 and hides layout1; any other value, such as 1 or 3, shows layout1
       // instead.
       if (mTabPosition==0){
           layout1?.visibility=View.GONE
           layout2?.visibility=View.VISIBLE
       }else{
           layout1?.visibility=View.VISIBLE
           layout2?.visibility=View.GONE
       }

        // Every button goes through funCheckedChange, so the selection stays exclusive across both
        // layouts rather than within one. For example, tapping price20 checks it and unchecks the
        // other eleven.
        all1?.setOnClickListener { funCheckedChange(all1)  }
        all2?.setOnClickListener {  funCheckedChange(all2) }
        price10?.setOnClickListener {  funCheckedChange(price10) }
        price20?.setOnClickListener {  funCheckedChange(price20) }
        price30?.setOnClickListener {  funCheckedChange(price30) }
        price40?.setOnClickListener { funCheckedChange(price40) }
        price50?.setOnClickListener {  funCheckedChange(price50) }
        price100?.setOnClickListener {  funCheckedChange(price100) }
        price200?.setOnClickListener { funCheckedChange(price200) }
        price300?.setOnClickListener { funCheckedChange(price300) }
        price400?.setOnClickListener {  funCheckedChange(price400) }
        price500?.setOnClickListener { funCheckedChange(price500) }

        confirm.singleClick {
            // The keys are the buttons' visible labels, so two buttons with the same text collapse
            // into one entry and the later put decides its value. A button that was not found
            // contributes the key "null" with false.
            val resultMaps= mutableMapOf<String,Boolean>().apply {
                put(all1?.text.toString(),all1?.isChecked?:false)
                put(all2?.text.toString(),all2?.isChecked?:false)
                put(price10?.text.toString(),price10?.isChecked?:false)
                put(price20?.text.toString(),price20?.isChecked?:false)
                put(price30?.text.toString(),price30?.isChecked?:false)
                put(price40?.text.toString(),price40?.isChecked?:false)
                put(price50?.text.toString(),price50?.isChecked?:false)
                put(price100?.text.toString(), price100?.isChecked?:false)
                put(price200?.text.toString(), price200?.isChecked?:false)
                put(price300?.text.toString(), price300?.isChecked?:false)
                put(price400?.text.toString(), price400?.isChecked?:false)
                put(price500?.text.toString(), price500?.isChecked?:false)
            }
            // Only checked entries survive, so the listener receives either one label mapped to
            // true or an empty map when nothing is selected.
            val filterRules = resultMaps.filterValues { it }
          listener.onClickListener(filterRules)
            dismiss()
        }
        close.singleClick {
            // Passing null clears every found button, because a null id never equals a real
            // button's id, so each branch in funCheckedChange unchecks its button.
            funCheckedChange(null)
            dismiss()
        }
    }


    /**
     * 选中某一个 其他都改为false
     */
    fun funCheckedChange(buttonView: RadioButton?) {

            LogUtil.d("===mzw===", "funCheckedChange: ${buttonView?.id}")
            buttonView?.isChecked = true

            // The comparison is by view id, so the clicked button is skipped and stays checked
            // while each other button is cleared.
            if (buttonView?.id != all1?.id) {
                all1?.isChecked = false
            }
            if (buttonView?.id != all2?.id) {
                all2?.isChecked = false
            }
            if (buttonView?.id != price10?.id) {
                price10?.isChecked = false
            }

            if (buttonView?.id != price20?.id) {
                price20?.isChecked = false
            }
            if (buttonView?.id != price30?.id) {
                price30?.isChecked = false
            }
            if (buttonView?.id != price40?.id) {
                price40?.isChecked = false
            }
            if (buttonView?.id != price50?.id) {
                price50?.isChecked = false
            }
            if (buttonView?.id != price100?.id) {
                price100?.isChecked = false
            }
            if (buttonView?.id != price200?.id) {
                price200?.isChecked = false
            }
            if (buttonView?.id != price300?.id) {
                price300?.isChecked = false
            }
            if (buttonView?.id != price400?.id) {
                price400?.isChecked = false
            }
            if (buttonView?.id != price500?.id) {
                price500?.isChecked = false
            }


    }


    /**
     * Places this sheet at the bottom of its window.
     */
    override fun setGravity(): Int {

        return Gravity.BOTTOM
    }

}
