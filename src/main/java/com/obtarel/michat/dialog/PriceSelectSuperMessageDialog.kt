/*
 * Shows a bottom-anchored wheel picker of price amounts and reports the chosen amount as an Int
 * through PriceSelectListener, then dismisses. The amounts come from a comma-separated string
 * given at construction, and a fixed two-item list of 0 and 5 is used when that string is null.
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
 *  超级消息数额
 * */
class PriceSelectSuperMessageDialog(private val listener: PriceSelectListener, private val mPrices: String?) :
    BaseDralogFragment() {
    private val layoutId: Int = R.layout.dilaog_price_select
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun main(savedInstanceState: Bundle?) {

        val wheelView = mRootView.findViewById<WheelView>(R.id.wheel)
        val cancelView = mRootView.findViewById<TextView>(R.id.cancel)
        val confirmView = mRootView.findViewById<TextView>(R.id.confirm)

        //选择器列表数据，按逗号隔开
        if (mPrices != null) {
            // Each comma-separated piece becomes one wheel item, in order. For example, "10,20,50"
            // gives three items. Spaces around the pieces are kept here and only removed when
            // confirm is pressed.
            val prices: List<String> = mPrices!!.split(",")
            for (value in prices)
                wheelView.addData(value)
        } else {
            wheelView.addData("0")
            wheelView.addData("5")
        }

        cancelView.singleClick{
            dismiss()
        }
        confirmView.singleClick{
            // The centered item is turned into a string, trimmed and parsed, so " 20" becomes 20.
            // A piece that is not an integer makes toInt throw before the listener or dismiss
            // runs.
            listener.onSelectPriceListener("${wheelView.getCenterItem()}".trim().toInt())
            dismiss()
        }
    }

    /**
     * 获取积分额度回调接口
     */
    interface PriceSelectListener{
        fun onSelectPriceListener(price: Int)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
