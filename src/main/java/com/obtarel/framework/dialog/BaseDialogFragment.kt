/*
 * Builds a plain Dialog whose content is a shared base layout, with the subclass's data-binding
 * layout inflated into that layout's layoutContent container. onCreateDialog first inflates both
 * bindings, then places, sizes and dims the window from the overridable getters. Only after that
 * does it call initView, so subclasses can use mBinding there. The show overloads tag the fragment
 * with its subclass's simple name.
 */
package com.obtarel.framework.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.obtarel.framework.R
import com.obtarel.framework.databinding.DialogBaseBinding

abstract class BaseDialogFragment<VDB : ViewDataBinding> : DialogFragment(),View.OnClickListener {
    protected lateinit var mBinding: VDB
    protected lateinit var mBaseBinding: DialogBaseBinding
    protected val owner: LifecycleOwner get() = this
    protected var TAG: String= this.javaClass.simpleName

    protected abstract fun getLayoutId(): Int

    protected open fun getThemeId(): Int = R.style.default_dialog_style

    protected open fun getGravity(): Int = Gravity.CENTER

    protected open fun getWidth(): Int = LinearLayout.LayoutParams.MATCH_PARENT

    protected open fun getHeight(): Int = LinearLayout.LayoutParams.WRAP_CONTENT

    protected open fun getDimAmount(): Float = 0.7f

    protected open fun getCanCancel(): Boolean = true

    /**
     * 返回一个Dialog对象
     * 1、可以setContentView
     * 2、可以在动画开始前进行更改
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // requireContext throws if the fragment is not attached, so the dialog is only built while
        // attached.
        val ctx: Context = requireContext()
        mvvmInit(ctx)
        val dialog = Dialog(ctx, getThemeId())
        dialog.setContentView(mBaseBinding.root)
        val canCancel = getCanCancel()
        dialog.setCancelable(canCancel)
        dialog.setCanceledOnTouchOutside(canCancel)
        with(dialog) {
            window!!.apply {
                setGravity(getGravity())
                setLayout(getWidth(), getHeight())
                attributes.apply {
                    // With the default of 0.7 the background behind the dialog is darkened, while
                    // a value of 0 would leave it undimmed.
                    dimAmount = getDimAmount()//背景透明度
                }
            }
        }

        this.initView()

        return dialog
    }

    private fun mvvmInit(ctx: Context) {
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.dialog_base, null, false)
        // Passing true attaches the content to the base layout's container, so mBinding.root
        // becomes a child of mBaseBinding.root.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), getLayoutId(), mBaseBinding.layoutContent, true)

        // Making the fragment the lifecycle owner lets LiveData bound in either layout update its
        // views.
        mBaseBinding.lifecycleOwner = owner
        mBinding.lifecycleOwner = owner

    }

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    /**
     * Returns the back stack identifier of the committed transaction.
     */
    fun show(transaction: FragmentTransaction): Int = show(transaction, TAG)

    fun show(activity: FragmentActivity) = activity.supportFragmentManager.let { show(it) }

    /**
     * Uses the child fragment manager, so the dialog is managed by that fragment rather than by
     * its activity.
     */
    fun show(fragment: Fragment) = fragment.childFragmentManager.let { show(it) }

    open fun initView(){}

    override fun onClick(v: View) {

    }
}
