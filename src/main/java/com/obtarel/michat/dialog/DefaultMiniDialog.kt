/*
 * Builds a small confirm/cancel dialog whose title, content, button labels, title visibility and
 * content gravity are stored in fields and applied only when onCreate runs. Callers configure it
 * through the constructors and the chaining setters before it is first shown. Changes made after
 * that are not pushed to the views. A tap on either button reports true or false to the optional
 * OnCloseListener and then dismisses.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.obtarel.michat.R

class DefaultMiniDialog :Dialog, View.OnClickListener{
    private var mContext: Context
    /**
     * Every constructor and setter that takes a nullable value ignores null, so a value once set
     * cannot be cleared back to null. An instance without a listener still dismisses on both
     * buttons.
     */
    private var listener: OnCloseListener? = null
    private var title: String? = null
    private var content: String? = null
    private var positiveName: String? = null
    private var negativeName: String? = null
    /**
     * Defaults to false, so the title stays hidden unless setTitleVisibility(true) is called, even
     * after setTitle.
     */
    private var isVisible = false
    private var gravity = Gravity.CENTER
    private lateinit var mTitle: TextView
    private lateinit var mContent: TextView
    private lateinit var mConfirm: TextView
    private lateinit var mCancel: TextView

    constructor(context: Context) : super(context){
        mContext = context
    }
    constructor(context: Context, themeResId: Int, listener: OnCloseListener?) : super(context, themeResId){
        mContext = context
        if (listener != null) {
            this.listener = listener
        }
    }
    constructor(context: Context, themeResId: Int, content: String?) : super(context, themeResId){
        mContext = context
        if (content != null) {
            this.content = content
        }
    }

    constructor(context: Context, themeResId: Int, content: String?, listener: OnCloseListener?) : super(context, themeResId) {
        mContext = context
        if (content != null) {
            this.content = content
        }
        if (listener != null) {
            this.listener = listener
        }
    }
    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener){
        mContext = context
    }

    /**
     * Returns this so calls can chain, e.g. setTitle(a).setContent(b).setPositiveButton(c). Each
     * setter only stores the value for onCreate.
     */
    fun setTitle(title: String?): DefaultMiniDialog {
        if (title != null) {
            this.title = title
        }
        return this
    }
    fun setContent(content: String?): DefaultMiniDialog {
        if (content != null) {
            this.content = content
        }
        return this
    }
    fun setPositiveButton(name: String?): DefaultMiniDialog {
        if (name != null) {
            positiveName = name
        }
        return this
    }
    fun setNegativeButton(name: String?): DefaultMiniDialog {
        if (name != null) {
            negativeName = name
        }
        return this
    }
    fun setTitleVisibility(isVisible: Boolean) {
        this.isVisible = isVisible
    }
    fun setContentGravity(mGravity: Int){
        gravity = mGravity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.default_mini_dialog_layout)
        // Taps outside the window do not close the dialog.
        setCanceledOnTouchOutside(false)
        mTitle = findViewById(R.id.dialog_title)
        mContent = findViewById(R.id.dialog_content)
        mConfirm = findViewById(R.id.confirm)
        mCancel = findViewById(R.id.cancel)
        mConfirm.setOnClickListener(this)
        mCancel.setOnClickListener(this)
        mContent.gravity = gravity
        if (title != null) {
            mTitle.text = title
        }
        // Unlike the title and button labels, content is assigned even when null, which leaves the
        // text view empty. The title and labels otherwise keep their layout text.
        mContent.text = content
        if (positiveName != null) {
            mConfirm.text = positiveName
        }
        if (negativeName != null) {
            mCancel.text = negativeName
        }

        if (isVisible){
            mTitle.visibility = View.VISIBLE
        }else{
            mTitle.visibility = View.GONE
        }
    }

    /**
     * Cancel reports false and confirm reports true, each before dismiss. Other ids are ignored.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.cancel ->{
                listener?.onClick(false)
                dismiss()
            }
            R.id.confirm ->{
                listener?.onClick(true)
                dismiss()
            }
        }
    }
    interface OnCloseListener {
        fun onClick(confirm: Boolean)
    }
}
