/*
 * Shows a centered, full-width, wrap-height dialog with a custom window animation, displaying the
 * text given at construction in textView7. When that string is empty, the layout's own text is
 * kept. onClick dismisses the dialog for any non-null view.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtarel.michat.R

class IntimacyAwardInfoDialog : Dialog, View.OnClickListener {

    private val content:String

    /**
     * content is fixed for the dialog's lifetime, so showing different text needs a new instance.
     */
    constructor(context: Context, themeResId: Int, content:String) : super(context, themeResId) {
        this.content = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intimacy_award_info_dialog_layout)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.main_menu_animStyle)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val textView7 = findViewById<TextView>(R.id.textView7)
        if (!TextUtils.isEmpty(this.content)){
            textView7.text = this.content
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            dismiss()
        }
    }
}
