/*
 * Shows a confirm/cancel dialog whose body is either plain text or ban details parsed from a JSON
 * string. Callers configure it through the constructors or the chainable setters before showing
 * it, because onCreate reads those fields once to fill the views. Button taps report true or false
 * to the optional OnCloseListener and then dismiss the dialog.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obtarel.michat.R
import org.json.JSONObject

/**
 * <pre>
 * desc   : 自定义dialog弹窗
 * </pre>
 */
class BannedDialog : Dialog, View.OnClickListener {
    private lateinit var mTitle: TextView
    private lateinit var mContent: TextView
    private lateinit var mConfirm: TextView
    private lateinit var mCancel: TextView
    /**
     * Defaults to false, so the title view stays hidden unless setTitleVisibility(true) is called
     * before the dialog is created.
     */
    private var isVisible = false
    private var mContext: Context
    private var listener: OnCloseListener? = null
    private var positiveName: String? = null
    private var negativeName: String? = null
    /**
     * Must be set before the first show: onCreate dereferences it with !! and throws if it is
     * still null.
     */
    private var content: String? = null
    private var title: String? = null

    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    constructor(context: Context, themeResId: Int, listener: OnCloseListener?) : super(context, themeResId) {
        this.mContext = context
        if (listener != null) {
            this.listener = listener
        }
    }

    constructor(context: Context, themeResId: Int, content: String?, listener: OnCloseListener?) : super(context, themeResId) {
        this.mContext = context
        if (content != null) {
            this.content = content
        }
        if (listener != null) {
            this.listener = listener
        }
    }

    constructor(context: Context, themeResId: Int, content: String?) : super(context, themeResId) {
        this.mContext = context
        if (content != null) {
            this.content = content
        }
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    /**
     * A null argument leaves the earlier value in place, so these setters can replace values but
     * never clear them. Each returns the dialog so calls can be chained.
     */
    fun setTitle(title: String?): BannedDialog {
        if (title != null) {
            this.title = title
        }
        return this
    }

    fun setContent(content: String?): BannedDialog {
        if (content != null) {
            this.content = content
        }
        return this
    }

    fun setPositiveButton(name: String?): BannedDialog {
        if (name != null) {
            positiveName = name
        }
        return this
    }

    fun setNegativeButton(name: String?): BannedDialog {
        if (name != null) {
            negativeName = name
        }
        return this
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot be chained.
     */
    fun setTitleVisibility(isVisible: Boolean){
        this.isVisible = isVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.banned_dialog_layout)
        // Touching outside does not close the dialog. The listener is only called from the two
        // buttons handled in onClick.
        setCanceledOnTouchOutside(false)
        mTitle = findViewById(R.id.dialog_title)
        mContent = findViewById(R.id.dialog_content)
        mConfirm = findViewById(R.id.confirm)
        mCancel = findViewById(R.id.cancel)

        val lvBody = findViewById<View>(R.id.dialog_content_layout)
        val bannedName = findViewById<TextView>(R.id.banned_name)
        val bannedTime = findViewById<TextView>(R.id.banned_time)

        mConfirm.setOnClickListener(this)
        mCancel.setOnClickListener(this)

        if (title != null) {
            mTitle.text = title
        }
        val contentStr = content!!
        // JSON content carries the ban details, plain text is shown as is
        if (contentStr.indexOf("{") > -1) {
            // Any brace anywhere in the text selects this branch. Such content must therefore be a
            // valid JSON object with the keys banned_name and banned_time, or JSONObject or
            // getString throws. For example, {"banned_name":"A","banned_time":"3 days"} shows the
            // detail layout and hides the plain text view.
            val jO = JSONObject(contentStr)
            lvBody.visibility = View.VISIBLE
            mContent.visibility = View.GONE

            bannedName.text = jO.getString("banned_name")
            bannedTime.text = jO.getString("banned_time")
        } else {
            lvBody.visibility = View.GONE
            mContent.visibility = View.VISIBLE
            mContent.text = content
        }

        // Without a custom name, each button keeps the text set in the layout.
        if (positiveName != null) {
            mConfirm.text = positiveName
        }
        if (negativeName != null) {
            mCancel.text = negativeName
        }
        if (isVisible) {
            mTitle.visibility = View.VISIBLE
        } else {
            mTitle.visibility = View.GONE
        }

    }

    /**
     * Both buttons notify the listener before dismissing. A null listener just skips the callback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> {
                listener?.onClick(true)
                dismiss()
            }
            R.id.cancel -> {
                listener?.onClick(false)
                dismiss()
            }
        }

    }

    interface OnCloseListener {
        fun onClick(confirm: Boolean)
    }
}
