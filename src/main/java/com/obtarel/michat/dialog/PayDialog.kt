/*
 * Asks the user to choose between two payment options for a given price and reports the choice as
 * a code. Change listeners keep the two checkboxes mutually exclusive. Pay sends 1 when selectWx
 * is checked and 2 otherwise, including when neither box is checked. Close clears a stored
 * first-buy flag in the background and dismisses without waiting for that to finish.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayDialog(
    private val priceStr: String,
    private val listener: PayDialogListener
) :
    BaseDralogFragment() {
    private val layoutId: Int = R.layout.dialog_pay_vip
    override fun getLayoutId() = layoutId
    private lateinit var selectWx: CheckBox
    private lateinit var selectZFB: CheckBox
    private lateinit var price: TextView
    private lateinit var pay: TextView
    private lateinit var close: ImageView
    override fun main(savedInstanceState: Bundle?) {
        setCancelable(false)
        price = getMRootView().findViewById(R.id.price)
        selectWx = getMRootView().findViewById(R.id.select_wx)
        selectZFB = getMRootView().findViewById(R.id.select_zfb)
        pay = getMRootView().findViewById(R.id.pay)
        close = getMRootView().findViewById(R.id.close)
        price.text = getString(R.string.money_text, priceStr)
        pay.singleClick {
            if (selectWx.isChecked) {
                listener.onPayClick(1)
            } else {
                listener.onPayClick(2)
            }
            dismiss()
        }
        // Checking or unchecking one box flips the other. The other box's listener then sets this
        // box to the value it already has, and a checkbox notifies only on an actual change, so
        // the pair settles after one round instead of looping.
        selectWx.setOnCheckedChangeListener { buttonView, isChecked ->
            selectZFB.isChecked = !isChecked
        }
        selectZFB.setOnCheckedChangeListener { buttonView, isChecked ->
            selectWx.isChecked = !isChecked
        }
        close.singleClick {
            // The flag is reset only when it reads 1. The coroutine runs on the IO dispatcher
            // while dismiss proceeds immediately.
            CoroutineScope(Dispatchers.IO).launch {
                val res = DataStoreHelper.getFirstBuy().toInt()
                if (res == 1) {
                    DataStoreHelper.setFirstBuy(0)
                }
            }

            dismiss()
        }
    }

    override fun setGravity() = Gravity.CENTER

    interface PayDialogListener {
        fun onPayClick(type: Int)
    }

}
