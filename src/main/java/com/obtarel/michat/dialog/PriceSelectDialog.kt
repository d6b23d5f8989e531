/*
 * Bottom wheel picker for a price. Items come from a comma-separated string, or are 50, 100, 150,
 * 200 and 250 when the string is null. Confirming reports the centered item as an Int to
 * PriceSelectListener and closes the dialog; cancel only closes it.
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
class PriceSelectDialog(private val listener: PriceSelectListener, private val mPrices: String?) : BaseDralogFragment() {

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
            // split does not trim, so "50, 100" yields the items "50" and " 100"; the confirm
            // handler trims before parsing.
            val prices = mPrices.split(",")
            for (s in prices) {
                wheel.addData(s)
            }
        }else{
            wheel.addData("50")
            wheel.addData("100")
            wheel.addData("150")
            wheel.addData("200")
            wheel.addData("250")
        }

        cancel.singleClick {
            dismiss()
        }
        confirm.singleClick {
            // Every item must be an integer string, otherwise toInt throws NumberFormatException
            // when that item is confirmed.
            listener.onSelectPriceListener(wheel.centerItem.toString().trim().toInt())
            dismiss()
        }
    }

    interface PriceSelectListener {
        fun onSelectPriceListener(price: Int)
    }
}
