/*
 * Bottom wheel picker for a chat price. Items come from a comma-separated string, or are 0 and 5
 * when the string is null. Confirming reports the centered item as an Int to PriceSelectListener
 * and closes the dialog; cancel only closes it.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import com.obtarel.michat.R
import com.obtarel.michat.custom.WheelView
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment

/**
 * @des 显示单选的dialog
 */
class PriceSelectChatDialog(private val listener: PriceSelectListener, private val mPrices: String?) : BaseDralogFragment() {

    override fun getLayoutId(): Int =
        R.layout.dilaog_price_select

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun main(savedInstanceState: Bundle?) {
        val wheel = mRootView.findViewById<WheelView>(R.id.wheel)
        val cancel = mRootView.findViewById<TextView>(R.id.cancel)
        val confirm = mRootView.findViewById<TextView>(R.id.confirm)
        if (mPrices != null){
            // Each piece becomes one wheel item in order, e.g. "10,20,30" gives three items.
            val prices = mPrices.split(",")
            for (s in prices) {
                wheel.addData(s)
            }
        }else{
            wheel.addData("0")
            wheel.addData("5")
        }

        cancel.singleClick {
            dismiss()
        }
        confirm.singleClick {
            // trim lets an item such as " 20" parse to 20; an item that is not an integer makes
            // toInt throw NumberFormatException.
            listener.onSelectPriceListener(wheel.centerItem.toString().trim().toInt())
            dismiss()
        }
    }

    interface PriceSelectListener {
        fun onSelectPriceListener(price: Int)
    }
}
