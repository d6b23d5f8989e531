/*
 * Builds a bottom sheet dialog whose content is inflated from the layout a subclass supplies, then
 * hands control to the subclass. onCreateDialog runs first, so mRootView is set before main is
 * called from onActivityCreated. canCancel governs both back-press and outside-touch dismissal.
 */
package com.obtarel.framework.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.obtarel.framework.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomFragment : BottomSheetDialogFragment() {

    protected var TAG: String= this.javaClass.simpleName
    protected var mContext: Context? = null
    lateinit var mRootView: View

    open fun getDialogStyle(): Int {
        return R.style.dialog_style
    }


    protected fun getDialogAnim():Int{
        return R.style.main_menu_animStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mContext = activity
        // Inflated with no parent, so the layout params of the layout's root element are not
        // applied here.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null)
        // mContext is the host activity, and the !! throws if the fragment is not attached.
        val dialog = BottomSheetDialog(mContext!!, getDialogStyle())
        dialog.setContentView(mRootView)
        dialog.setCancelable(canCancel())
        dialog.setCanceledOnTouchOutside(canCancel())
        dialog.window?.let {
            it.setWindowAnimations(getDialogAnim())
        }
        return dialog
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        main(savedInstanceState)
    }

    /**
     * 方法重叠
     */
    open fun show(manager: FragmentManager?) {
        // The tag is the subclass's simple name, so every instance of one subclass shares the same
        // tag.
        super.show(manager!!, TAG)
    }

    protected open fun canCancel(): Boolean {
        return true
    }


    protected abstract fun getLayoutId(): Int

    /**
     * 处理逻辑
     */
    protected abstract fun main(savedInstanceState: Bundle?)


}
