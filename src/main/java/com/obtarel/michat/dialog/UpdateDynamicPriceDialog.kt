/*
 * A centered dialog fragment that reads a whole-number price and reports it to
 * UpdateDynamicPriceListener. Only an accepted price closes the dialog; a rejected one is reported
 * with isConfirm false, and the dialog stays open for another try.
 */
package com.obtarel.michat.dialog

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.utils.singleClick
import com.obtarel.music.base.BaseDralogFragment

class UpdateDynamicPriceDialog(val listener: UpdateDynamicPriceListener) :BaseDralogFragment(){

    override fun getLayoutId(): Int = R.layout.dialog_update_dynamic_price

    override fun main(savedInstanceState: Bundle?) {
        val priceInput = mRootView.findViewById<EditText>(R.id.input)
        val confirm = mRootView.findViewById<TextView>(R.id.confirm)
        val cancel = mRootView.findViewById<TextView>(R.id.cancel)
        priceInput.inputType = InputType.TYPE_CLASS_NUMBER
        confirm.singleClick {
            // empty or out-of-range input counts as an invalid price
            val price = priceInput.text.toString().trim().toIntOrNull() ?: 0
            // The accepted range is 10 to 999: 10 passes, while 9 and 1000 fail. A value too large
            // for Int, such as 99999999999, makes toIntOrNull return null and is reported as 0.
            if (price<10 || price>=1000){
                listener.onClickListener(false,price)
            }else{
                listener.onClickListener(true,price)
                dismiss()
            }
        }
        cancel.singleClick {
            dismiss()
        }
    }

    override fun setGravity(): Int = Gravity.CENTER
    interface UpdateDynamicPriceListener{
        fun onClickListener(isConfirm:Boolean, price:Int)
    }
}
