/*
 * Generic base activity that builds a data-binding screen and attaches a view model on creation.
 * onCreate sets up the window, calls injectIntent, then mvvmInit, and only afterwards binds and
 * observes the view model, since mBinding, mBaseBinding and mViewModel are lateinit and assigned
 * in mvvmInit. The subclass layout is inflated inside the layoutContent container of the shared
 * activity_base layout. Window flags come from the overridable is* hooks, with FLAG_SECURE on by
 * default.
 */
package com.obtarel.framework

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.obtarel.framework.config.ProgressStatus
import com.obtarel.framework.databinding.ActivityBaseBinding
import com.obtarel.framework.dialog.BottomSelectDialog
import com.obtarel.framework.ext.injectIntent
import com.obtarel.framework.lifecycle.SimpleLauncher

abstract class BaseActivity<VDB : ViewDataBinding, VM : BaseViewModel> : AbsActivity(), View.OnClickListener {
    /**
     * Defaults to the runtime subclass's simple name; subclasses may reassign it.
     */
    protected var TAG: String = javaClass.simpleName
    protected val context: Context = this
    protected val owner: LifecycleOwner = this
    /**
     * Created with the activity at construction; every startActivityForResult overload here routes
     * through it.
     */
    protected val mLauncher = SimpleLauncher(this)
    val launcher: SimpleLauncher
        get() = mLauncher

    /**
     * Built on the first showLoading or hideLoading call; back and outside touches can't cancel
     * it, so it stays until hideLoading.
     */
    private val mLoading: Dialog by lazy {
        Dialog(context, R.style.dialog_style).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Filled from getDebugOpts once, on first access; addDebugOpt appends to this same list.
     */
    private val mDebugOpts by lazy { getDebugOpts() }

    protected abstract val getLayoutId: Int
    protected lateinit var mBinding: VDB
    protected lateinit var mBaseBinding: ActivityBaseBinding
    protected lateinit var mViewModel: VM
    protected abstract val getViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        injectIntent()
        mvvmInit()
        mViewModel.bindToSelf()
        mViewModel.observe()
    }

    fun BaseViewModel.bindToSelf() {
        observe(owner)
        progressStatus.observe(owner) {
            // A null status returns from the observer lambda without acting.
            when (it ?: return@observe) {
                ProgressStatus.SHOW_PROGRESS -> {
                }
                ProgressStatus.CANCEL_PROGRESS -> {
                }
                else -> {
                }
            }
        }
    }

    open fun VM.observe() {
    }

    protected open fun showLoading() {
        mLoading.show()
    }

    protected open fun hideLoading() {
        mLoading.dismiss()
    }

    private fun mvvmInit() {
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base)
        // attachToRoot is true, so the subclass layout becomes a child of layoutContent.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId, mBaseBinding.layoutContent, true)
        mBaseBinding.lifecycleOwner = owner
        mBinding.lifecycleOwner = owner
        mViewModel = getViewModel
        mViewModel.also {
            // Registers the view model for this activity's lifecycle events and routes its onClick
            // to this activity's onClick.
            lifecycle.addObserver(it)
            it.onClick = this@BaseActivity
        }
    }

    open fun initWindow() {
        // Example: with the defaults on API 23 or later this gives LIGHT_STATUS_BAR for dark
        // status icons; below API 23, or when the bar is dark, it falls back to LAYOUT_STABLE.
        var vis = if (!isStatusBarDark() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (isSecure()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // Immersive mode only adds these visibility bits; full screen also sets the window flag
        // below.
        if (isImmersiveMode() || isFullScreen()) {
            vis = vis or View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (isFullScreen()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        if (isStatusBarTranslate()) {
            window.statusBarColor = Color.TRANSPARENT
        }
        window.decorView.systemUiVisibility = vis
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of this window; subclasses return false
     * to allow them.
     */
    protected open fun isSecure(): Boolean = true
    protected open fun isFullScreen(): Boolean = false
    protected open fun isImmersiveMode(): Boolean = false
    protected open fun isStatusBarDark(): Boolean = false
    protected open fun isStatusBarTranslate(): Boolean = false
    protected open fun isEnableDebug(): Boolean = false

    /**
     * Empty default; the view model's onClick points here, so subclasses override this to handle
     * clicks.
     */
    override fun onClick(v: View) {
    }

    open fun onDebug() {
        mBaseBinding.fab.isVisible = true
        mBaseBinding.fab.setOnClickListener {
            // Labels are mapped in list order, so the confirmed index selects the matching action
            // in mDebugOpts.
            BottomSelectDialog()
                .content(mDebugOpts.map { it.first })
                .onConfirm { dialog, index, text ->
                    dialog.dismiss()
                    mDebugOpts[index].second()
                }.show(supportFragmentManager)
        }
    }

    /**
     * Override to supply starting options; it is read only once, by the lazy mDebugOpts.
     */
    open fun getDebugOpts(): ArrayList<Pair<String, () -> Unit>> = arrayListOf()

    fun addDebugOpt(vararg opts: Pair<String, () -> Unit>) = mDebugOpts.addAll(opts)
    fun startActivityForResult(intent: Intent, onActivityResult: ActivityResultCallback<ActivityResult>) {
        mLauncher.launch(intent, onActivityResult)
    }

    inline fun <reified T> startActivityForResult(onActivityResult: ActivityResultCallback<ActivityResult>) =
        startActivityForResult(Intent(this, T::class.java), onActivityResult)

    inline fun <reified T> startActivityForResult(extra: Bundle, onActivityResult: ActivityResultCallback<ActivityResult>) =
        startActivityForResult(Intent(this, T::class.java).apply {
            putExtras(extra)
        }, onActivityResult)
}
