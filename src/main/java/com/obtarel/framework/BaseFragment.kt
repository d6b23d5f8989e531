/*
 * Base Fragment that inflates a data-binding layout, takes the ViewModel from the subclass and
 * wires the two together inside onCreateView. The steps run in a fixed order: inject arguments,
 * create the binding and ViewModel, register the lifecycle hooks, observe progress, run the
 * subclass's observers, then initView. mBinding and mViewModel are lateinit and are set in
 * mvvmInit, so they must not be read before onCreateView. The ViewModel's progressStatus drives a
 * shared loading dialog.
 */
package com.obtarel.framework

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.obtarel.framework.config.ProgressStatus
import com.obtarel.framework.ext.injectArgs

/**
 * Fragment 基类
 *
 * @param VDB 当前Fragment使用的DataBinding
 * @param VM 当前Fragment使用的ViewModel
 */
abstract class BaseFragment<VDB : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    View.OnClickListener {

    /** DataBinding对象 */
    protected lateinit var mBinding: VDB

    /** ViewModel对象 */
    protected lateinit var mViewModel: VM

    /** 日志TAG */
    protected var TAG: String = javaClass.simpleName

    /** ViewMode与DataBinding绑定的LifecycleOwner */
    protected val owner: LifecycleOwner = this

    /**
     * The dialog is built on first show, which needs an attached context because of
     * requireContext. It is not cancelable, so it stays up until the ViewModel posts
     * CANCEL_PROGRESS.
     */
    private val mLoading by lazy {
        Dialog(requireContext(), R.style.dialog_style).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /** 是否绑定声明周期回调到ViewModel
     * 如果想自己处理ViewModel和Fragment的生命周期, 请重写bindLifecycleToViewModel方法
     */
    protected open val bindLifecycleToViewModel = true

    /** 布局id */
    @get:LayoutRes
    protected abstract val getLayoutId: Int

    /** 创建ViewModel */
    protected abstract val getViewModel: VM

    /**
     * Each later step uses mBinding and mViewModel, so mvvmInit must run before them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // 注入传递的参数
        injectArgs(this)

        // mvvm初始化(创建ViewModel、DataBinding)
        mvvmInit(inflater)

        // Registers the ViewModel's own observers with the fragment's view as owner. Skipped when the
        // subclass handles the lifecycle itself.
        if (bindLifecycleToViewModel) {
            // 不使用base的ViewModel生命周期管理，则不会调onStart、onResume、onPause、onStop以及onDestroy方法
            mViewModel.observe(viewLifecycleOwner)
        }

        // 显示或隐藏loading对话框
        mViewModel.progressStatus.observe(viewLifecycleOwner) {
            // Any other status leaves the dialog as it is.
            when (it) {
                ProgressStatus.SHOW_PROGRESS -> mLoading.show()
                // hide keeps the lazy instance, so the next SHOW_PROGRESS reuses the same dialog.
                ProgressStatus.CANCEL_PROGRESS -> mLoading.hide()
                else -> {}
            }
        }

        // 实例化当前ViewModel的观察者
        mViewModel.observe()

        // 初始化View(findViewById、设置View、设置监听事件、加载数据等)
        initView()
        // The binding's root becomes the fragment's view.
        return mBinding.root
    }

    private fun mvvmInit(inflater: LayoutInflater) {
        mBinding = DataBindingUtil.inflate(inflater, this.getLayoutId, null, true)
        mBinding.lifecycleOwner = this

        // getViewModel is read once here, and the subclass decides how the instance is obtained.
        mViewModel = this.getViewModel
        if (bindLifecycleToViewModel) {
            // Forwards the fragment's lifecycle events to the ViewModel's onStart, onResume and
            // the other hooks.
            lifecycle.addObserver(mViewModel)
        }

        // 绑定点击监听
        mViewModel.onClick = this
    }

    /**
     * Runs last, after the binding, ViewModel and observers are in place.
     */
    open fun initView() {}

    /**
     * 实例化ViewModel参数对象
     */
    open fun VM.observe() {}

    /** View点击监听事件 */
    override fun onClick(v: View) {}

    /**
     * 重写该方法，在此方法中可以进行一些测试流程或测试代码
     */
    open fun onDebug() {}
}
