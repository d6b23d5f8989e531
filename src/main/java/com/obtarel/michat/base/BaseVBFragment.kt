/*
 * Base fragment that inflates the ViewBinding named by the subclass's type argument, connects to
 * Hilt's fragment component and view-model factory, and runs a fixed series of overridable setup
 * hooks. onCreateView builds mBinding and mGson. onActivityCreated then injects arguments, calls
 * initData, initView, initObserver, initClick and initDialog in that order, and registers with the
 * default EventBus, which onDestroy undoes. While registered, an upload-timeout event closes and
 * clears the shared load dialog. networkState is a separate, throttled connectivity probe that
 * runs on the IO dispatcher and toasts on failure.
 */
package com.obtarel.michat.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.obtarel.framework.ext.injectArgs
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.google.gson.Gson
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.lljjcoder.style.citylist.Toast.ToastUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseVBFragment<VB : ViewBinding>() : Fragment(), GeneratedComponentManagerHolder {

    // Hilt's fragment component and default view-model factory, as BaseVBActivity has them.
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * The manager is created lazily, so it exists only once Hilt first asks for it.
     */
    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the platform default, so Hilt view models resolve and other view models
     * still fall back to the superclass factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    lateinit var mGson: Gson
    /**
     * Subclasses set this; onEventMainThread closes it and resets it to null.
     */
    var load: ProgressDialogUtil? = null

    override fun onStart() {
        super.onStart()
    }

    // Checks connectivity at most once every 10 seconds and shows a toast when it fails
    fun networkState() {
        CoroutineScope(Dispatchers.IO).launch {
            // This blocks the IO worker thread for half a second before the throttle check.
            Thread.sleep(500)

            val time =
                DataStoreHelper.getLongValue("timeDifference")

            // For example, if the stored value is 1000 and now is 9000, the difference of 8000
            // returns early; at 12000 the difference is 11000, so the time is stored and the check
            // runs. The time is saved before the request, so a failed check also starts a new
            // window.
            if (System.currentTimeMillis() - time > 10000) {
                DataStoreHelper.setLongValue(
                    System.currentTimeMillis(),
                    "timeDifference"
                )

            } else {
                return@launch
            }
            var connect: HttpURLConnection? = null
            try {
                LogUtil.d("===mzw===", "网络状态检查")
                val url = URL("http://www.baidu.com/")
                connect = url.openConnection() as HttpURLConnection
                connect.setRequestProperty("GET", "")
                // This limits only connection setup to 3 seconds; a timeout throws into the catch
                // block below.
                connect.connectTimeout = 3000
                connect.connect()
                LogUtil.d("===mzw===", "网络状态检查 响应码: ${connect.responseCode}")
                // On 200 the body is read line by line only for logging; any other code shows the
                // toast.
                if (connect.responseCode == 200) {
                    val inputStream = connect.inputStream
                    val inputstreamreader = InputStreamReader(inputStream)
                    val bufferReader = BufferedReader(inputstreamreader)
                    var retData = bufferReader.readLine()
                    while (retData != null) {
                        LogUtil.d("===mzw===", "returnData: $retData")
                        retData = bufferReader.readLine()
                    }
                    bufferReader.close()
                } else {
                    // Toasts must be shown on the main thread, so the code switches off the IO
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShortToast(context, "网络异常")
                        LogUtil.d("===mzw===", "网络异常")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(context, "网络异常")
                    LogUtil.d("===mzw===", "网络异常")
                }

                e.printStackTrace()
            } finally {
                // This runs after success, a non-200 code and an exception alike.
                connect?.disconnect()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.i("===mzw===", this.javaClass)
        // Inflate the binding class given as the subclass's type argument
        var type = javaClass.genericSuperclass
        var cls = (type as ParameterizedType).actualTypeArguments[0]
        try {
            // Binding classes have a static inflate(LayoutInflater, ViewGroup, boolean);
            // Boolean::class.java is the primitive boolean, which matches it, and invoke gets null
            // because the method is static.
            val method: Method = (cls as Class<*>).getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            mBinding = method.invoke(null, layoutInflater, container, false) as VB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mGson = Gson()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs before the hooks, so whatever it sets is visible to them.
        injectArgs(this)
        initData()
        initView()
        initObserver()
        initClick()
        initDialog()


        // The guard avoids a second register call, which EventBus rejects with an exception.
        // Registration needs at least one @Subscribe method, and onEventMainThread supplies it for
        // every subclass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    open fun initDialog() {

    }


    open fun initData() {
    }

    open fun initObserver() {
    }

    open fun initView() {
    }

    open fun initClick() {
    }

    /**
     * Only Fail has an effect, a toast of its message; Loading and Success do nothing.
     */
    fun defaultObserver(loadState: LoadState, mLoadingDialog: Dialog) {

        when (loadState) {
            is LoadState.Loading -> {
            }
            is LoadState.Success -> {

            }
            is LoadState.Fail -> {
                ToastUtils.showShortToast(requireContext(), loadState.msg)
            }
        }
    }

    // 订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mainThreadEvent: MainThreadEvent) {
        // Other event codes are ignored here.
        when (mainThreadEvent.what) {
            EventBusConfig.UPLOAD_FILE_TIMEOUT -> {
                load?.close()
                load = null
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this)

    }

}
