/*
 * Recharge dialog anchored to the bottom that offers three priced packages and a fourth option,
 * reports the choice through MyClickListener and then closes. The init block fixes each package's
 * price and coin count. onCreate raises the window and wires the four layouts. onClick maps each
 * layout to a type number and those values.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.obtarel.michat.R
import com.obtarel.michat.utils.PopupWindowUtil

class FirstRechargeDialog(mContext: Context, resId: Int, listener: MyClickListener)  : Dialog(mContext,resId),View.OnClickListener {

    // 价格
    var priceAValue = 0
    // 蜜币数
    var chatbiAValue = 0
    // 价格
    var priceBValue = 0
    // 蜜币数
    var chatbiBValue = 0
    // 价格
    var priceCValue = 0
    // 蜜币数
    var chatbiCValue = 0


    private var myClickListener : MyClickListener? = null

    /**
     * Resulting values: A is price 6 with 540 coins, B is 18 with 1800, and C is 70 - 12 = 58 with
     * 5800. The fields are public vars, so callers can change them before a click.
     */
    init {
        this.myClickListener = listener
        priceAValue = 6
        chatbiAValue = 5 * 108
        priceBValue = 3 * 6
        chatbiBValue = 10 * 180
        priceCValue = 10 * 7 - 12
        chatbiCValue = 100 * 58
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_recharge_dialog_layout)
        //设置window动画

        window?.setWindowAnimations(R.style.anim_right_style)
        //保证按钮可以水平满屏
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        val screenHeight = PopupWindowUtil.getScreenHeight(context)
        val params = window?.getAttributes()
        // With bottom gravity, y moves the window up from the bottom edge by a third of the screen
        // height, e.g. 640 px on a 1920 px screen. setAttributes below applies the change.
        params?.y = screenHeight / 3
        window?.setGravity(Gravity.BOTTOM)

        window?.setAttributes(params)

        findViewById<View>(R.id.layout_a).setOnClickListener(this)
        findViewById<View>(R.id.layout_b).setOnClickListener(this)
        findViewById<View>(R.id.layout_c).setOnClickListener(this)
        findViewById<View>(R.id.layout_d).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_a -> {
                myClickListener?.onClickListener(1, priceAValue, chatbiAValue, 7)
            }
            R.id.layout_b -> {
                myClickListener?.onClickListener(2, priceBValue, chatbiBValue, 10)
            }
            R.id.layout_c -> {
                myClickListener?.onClickListener(3, priceCValue, chatbiCValue, 30)
            }
            R.id.layout_d -> {
                // The fourth option sends type 4 with zero for price, coins and giveVipDay.
                myClickListener?.onClickListener(4, 0, 0, 0)
            }
        }
        // Runs after every click, including a null view or an id that matches no branch.
        dismiss()
    }

    interface MyClickListener {
        fun onClickListener(type: Int, price: Int, chatbi: Int, giveVipDay: Int)
    }
}
