/*
 * Shows a full-width action sheet at the bottom of the screen with delete, complaint and cancel
 * entries. It passes the tapped entry to a listener from the caller and then closes. onCreate
 * compares the stored id with the current user's id to decide whether delete is shown.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication

class DynamicComplaintDialog(mContext: Context, resId: Int, id: String, listener: DynamicComplaintClickListener)  : Dialog(mContext,resId),View.OnClickListener {

    private var listener : DynamicComplaintClickListener? = null
    private var id : String? = null


    /**
     * Constructor parameters are not visible inside onCreate, so they are copied into these
     * fields.
     */
    init {
        this.listener = listener
        this.id = id

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dynamic_complaint)//这行一定要写在前面
        window?.setGravity(Gravity.BOTTOM);
        //设置window动画

        window?.setWindowAnimations(R.style.main_menu_animStyle)
        //保证按钮可以水平满屏
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById<TextView>(R.id.delete).setOnClickListener(this)
        findViewById<TextView>(R.id.complaint).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel).setOnClickListener(this)


        // Delete is made visible only when the stored id equals MiChatApplication.userId converted
        // to a string.
        if (id.equals(MiChatApplication.userId.toString())){
            findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
        }

    }


    /**
     * All three entries share this handler and the listener tells them apart by view id. A null
     * view neither notifies the listener nor dismisses the dialog.
     */
    override fun onClick(v: View?) {
        v?.let {
            listener?.onClickListener(it)
            dismiss()
        }
    }



    interface DynamicComplaintClickListener{
        fun onClickListener(view: View)
    }


}
