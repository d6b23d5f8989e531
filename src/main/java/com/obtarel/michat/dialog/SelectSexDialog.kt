/*
 * Builds a dialog from the dialog_tip_select_sex layout with an optional title, content text and
 * confirm/cancel buttons, and reports which button was pressed through OnCloseListener.
 * Constructors and setters store the text, labels, title visibility and content gravity in fields,
 * and onCreate copies them into the views once, so they must be set before the dialog is first
 * shown. Tapping either button calls the listener with true or false and then dismisses.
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

class SelectSexDialog : Dialog, View.OnClickListener {

    constructor(context: Context, themeResId: Int, listener: OnCloseListener?) : super(
        context,
        themeResId
    ) {
        // The property initializers below run before each constructor body, so the content and
        // listener assigned here are not reset to null.
        mContext = context
        if (listener != null) {
            this.listener = listener
        }
    }

    constructor(context: Context, themeResId: Int, content: String?) : super(
        context,
        themeResId
    ) {
        mContext = context
        if (content != null) {
            this.content = content
        }
    }

    constructor(
        context: Context,
        themeResId: Int,
        content: String?,
        listener: OnCloseListener?
    ) : super(context, themeResId) {
        mContext = context
        if (content != null) {
            this.content = content
        }
        if (listener != null) {
            this.listener = listener
        }
    }

    constructor(context: Context) : super(context) {
        mContext = context
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    /**
     * Stays null unless a constructor received one; onClick then only dismisses.
     */
    private var listener: OnCloseListener? = null
    private val mContext //上下文
            : Context
    private var title //标题
            : String? = null
    private var content //内容
            : String? = null
    private var positiveName //确定按钮的字
            : String? = null
    private var negativeName //取消按钮的字
            : String? = null
    /**
     * Defaults to false, so the title stays hidden unless setTitleVisibility(true) is called
     * before showing.
     */
    private var isVisible //是否显示标题
            = false
    private lateinit var mTitle: TextView
    private var gravity = Gravity.CENTER
    private lateinit var mContent: TextView
    private lateinit var mConfirm: TextView
    private lateinit var mCancel: TextView

    /**
     * These setters ignore null so an earlier value is kept, and they return this for chaining;
     * setTitleVisibility and setContentGravity return nothing and cannot be chained.
     */
    fun setTitle(title: String?): SelectSexDialog {
        if (title != null) {
            this.title = title
        }
        return this
    }

    fun setContent(content: String?): SelectSexDialog {
        if (content != null) {
            this.content = content
        }
        return this
    }

    fun setPositiveButton(name: String?): SelectSexDialog {
        if (name != null) {
            positiveName = name
        }
        return this
    }

    fun setNegativeButton(name: String?): SelectSexDialog {
        if (name != null) {
            negativeName = name
        }
        return this
    }

    fun setTitleVisibility(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    fun setContentGravity(mGravity: Int) {
        gravity = mGravity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip_select_sex)
        // Outside taps no longer close the dialog; a back-key cancel still closes it without going
        // through onClick, so the listener is not told.
        setCanceledOnTouchOutside(false)
        mTitle = findViewById(R.id.dialog_title)
        mContent = findViewById(R.id.dialog_content)
        mConfirm = findViewById(R.id.confirm)
        mCancel = findViewById(R.id.cancel)
        mConfirm.setOnClickListener(this)
        mCancel.setOnClickListener(this)
        mContent.setGravity(gravity)
        if (title != null) {
            mTitle.setText(title)
        }
        // Content is set unconditionally, unlike the title and button labels, which keep the
        // layout's own text when their field is null.
        mContent.setText(content)
        if (positiveName != null) {
            mConfirm.setText(positiveName)
        }
        if (negativeName != null) {
            mCancel.setText(negativeName)
        }
        if (isVisible) {
            mTitle.visibility = View.VISIBLE
        } else {
            mTitle.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // Both branches notify before dismissing; a click from a view with any other id is
        // ignored.
        if (id == R.id.confirm) {
            listener?.onClick(true)
            dismiss()
        } else if (id == R.id.cancel) {
            listener?.onClick(false)
            dismiss()
        }
    }

    interface OnCloseListener {
        fun onClick(confirm: Boolean)
    }


}
