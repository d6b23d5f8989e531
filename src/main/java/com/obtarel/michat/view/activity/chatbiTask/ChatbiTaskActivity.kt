/*
 * Shows a paged list of coin-earning tasks and sends each tapped task to a completed-task screen,
 * an invite screen, a detail screen or an external link, and can also download and install an APK.
 * MineViewModel supplies the task list and the click-reward result as LiveData observed in
 * initObserver. getData requests a page using the shared pageNo, and the list observer checks that
 * same pageNo to choose between refreshData and loadData. onResume calls getData(0), so the first
 * page is fetched again whenever the screen returns to the foreground. downloadApk passes the
 * finished file to installAPK.
 */
package com.obtarel.michat.view.activity.chatbiTask

import com.obtarel.michat.databinding.EarnCoinsQuestLayoutBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.obtarel.framework.ext.toJson
import com.obtarel.michat.R
import com.obtarel.michat.adapters.ChatbiTaskAdapter
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.helper.openActivity
import com.obtarel.michat.helper.toastCustom2
import com.obtarel.michat.model.data.bean.mine.ChatbiTaskData
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.view.activity.mine.InviteActivity
import com.obtarel.michat.viewmodel.mine.MineViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale

@AndroidEntryPoint
class ChatbiTaskActivity : Hilt_ChatbiTaskActivity<EarnCoinsQuestLayoutBinding>() {

    override fun initClick() {
    }

    /**
     * Shared by the click listener and initObserver; it sends the list request and the click
     * report, and its LiveData carries both answers.
     */
    private val mViewModel: MineViewModel by viewModels()

    private lateinit var mAdapter: ChatbiTaskAdapter

    /**
     * Only getData(0) resets this to 1, and the list observer compares it with 1 to pick
     * refreshData over loadData.
     */
    private var pageNo = 1
    private val pageSize = 50

    override fun initView() {
        StatusBarUtils.setStatusBarTransparent(this@ChatbiTaskActivity)
        StatusBarUtils.setStateBarTextColor(this@ChatbiTaskActivity, false)

        mAdapter = ChatbiTaskAdapter(this,object : ChatbiTaskAdapter.AdapterItemOnClickListener {
            override fun onClickListener(mChatbiTaskData: ChatbiTaskData) {
                LogUtil.d("===mzw===","mChatbiTaskData: ${mChatbiTaskData}")
                // Reports the click with the task id before any branching, so every tap reaches
                // the view model whatever screen follows; a code 200 answer with data then shows
                // the reward toast in initObserver.
                mViewModel.chatbiTaskClick(mChatbiTaskData.id)
                if (mChatbiTaskData.displayPosition == 0){//0是已完成，1是进行中
                    //已完成点击跳转已完成详情界面
                    openActivity(this@ChatbiTaskActivity, CompletedChatbiTaskActivity::class.java)
                }else if (mChatbiTaskData.displayPosition == 1){
                    // An in-progress task with no actionValue opens the invite screen; one with a
                    // value passes the whole task to the detail screen as Gson JSON under the key
                    // earn_coins_quest_data.
                    if (TextUtils.isEmpty(mChatbiTaskData.actionValue)){
                        openActivity(this@ChatbiTaskActivity, InviteActivity::class.java)
                    }else {
                        startActivity(
                            Intent(
                                this@ChatbiTaskActivity,
                                ChatbiTaskDetailActivity::class.java
                            ).putExtra(
                                "earn_coins_quest_data",
                                Gson().toJson(mChatbiTaskData)
                            )
                        )

                    }

                }else {//跳下载
                    // For any other displayPosition, nothing happens unless actionValue is
                    // non-empty.
                    if (!TextUtils.isEmpty(mChatbiTaskData.actionValue)){
                        // Lowercasing turns a link ending in game.APK into "apk"; if getSuffix
                        // returns null, suffix stays null and the apk test below is false.
                        val suffix = mChatbiTaskData.actionValue.getSuffix()?.lowercase(Locale.ROOT)
                        // actionType 3 or an apk suffix opens the link in an outside app;
                        // otherwise only actionType 2 opens the detail screen, and any other type
                        // does nothing.
                        if (mChatbiTaskData.actionType == 3 || "apk".equals(suffix)){//下载apk跳转
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mChatbiTaskData.actionValue))
                            // Starts the intent only when some activity can handle the URI, so a
                            // tap with no handler does nothing instead of throwing
                            // ActivityNotFoundException.
                            if (intent.resolveActivity(this@ChatbiTaskActivity.packageManager) != null){
                                startActivity(intent)
                            }
                        }else if (mChatbiTaskData.actionType == 2) {
                            startActivity(
                                Intent(
                                    this@ChatbiTaskActivity,
                                    ChatbiTaskDetailActivity::class.java
                                ).putExtra(
                                    "earn_coins_quest_data",
                                    Gson().toJson(mChatbiTaskData)
                                )
                            )
                        }
                    }
                }
            }
        })
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
        }


        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 获取第一个可见项的位置
                val firstVisibleItemPosition = ((recyclerView.getChildAt(0) ?: return).layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition

                // 使用 firstVisibleItemPosition 来获取当前的 position
                val currentPosition = firstVisibleItemPosition
                // 使用 currentPosition 进行后续操作
                LogUtil.d("===mzw===","currentPosition : $currentPosition")

                // Position 1 or more colours the status bar red; 0, or -1 when no position is
                // known, makes it transparent again.
                if (currentPosition >=1){
                    StatusBarUtils.setStatusBarColor(
                        this@ChatbiTaskActivity,
                        Color.RED
                    )
                }else {
                    StatusBarUtils.setStatusBarTransparent(this@ChatbiTaskActivity)
                }
            }
        })
    }

    override fun initObserver() {
        mViewModel.mChatbiTaskInfoFulfil.observe(this){
                it?.let {
                    // Toasts the earned amount only for code 200 with non-null data; any other
                    // answer is dropped.
                    if (it.code ==200 && it.data!= null){
                        toastCustom2("+${it.data} 聊币")
                    }
                }

        }

        mViewModel.mChatbiTaskInfo.observe(this){
            // Any progress dialog is closed and cleared first, whether or not the request
            // succeeded.
            mProgressDialog?.close()
            mProgressDialog = null
            if (it != null && 200 == it.code){
                // Page 1 goes to refreshData and any later page to loadData.
                if (pageNo == 1){
                    mAdapter.refreshData(it.data)
                }else {
                    mAdapter.loadData(it.data)
                }
            }else {
                // A failed non-null response shows its msg; a null response shows nothing.
                it?.let { ToastUtils.showShort(it.msg) }
            }
        }
    }

    private var mProgressDialog: ProgressDialogUtil? = null

    override fun onResume() {
        super.onResume()
        getData(0)
    }

    fun getData(page: Int){
        // Page 0 means start over and sets pageNo to 1; any other value keeps the current pageNo,
        // so the argument itself is never sent.
        if (page==0){
            pageNo = 1
        }
        mViewModel.getChatbiTask(pageNo, pageSize)
    }

    // 下载apk并安装
    fun downloadApk(
        context: Context,
        view: View?,
        fileUrl: String,
        fileName: String,
    ) {

        var progressView: ProgressBar? = null

        // statusView and progressView stay null when view is null, and each later use goes through
        // ?., so the download and install still run without a view.
        val statusView = view?.findViewById<TextView>(R.id.status)

        view?.apply {
            progressView = findViewById(R.id.pb)
        }
        // Built from the same directory and name given to PRDownloader, so it names the file the
        // download writes.
        val filePath = PathUtils.getExternalDownloadsPath() + "/" + fileName

        PRDownloader.download(
            fileUrl,
            PathUtils.getExternalDownloadsPath() + "/",
            fileName
        ).build()

            .setOnStartOrResumeListener {
               progressView?.visibility = View.VISIBLE
                com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(context, "开始下载")
            }


            .setOnProgressListener {
                LogUtil.e("===mzw===","下载进入：${(it.currentBytes * 100 / it.totalBytes).toInt()}///${it.currentBytes}-》${it.totalBytes}")
                // Multiplies before dividing in Long arithmetic, so 2,500,000 of 10,000,000 bytes
                // gives 250,000,000 / 10,000,000 = 25 percent.
                progressView?.progress = (it.currentBytes * 100 / it.totalBytes).toInt()
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    progressView?.visibility = View.GONE
                    LogUtil.e("===mzw===", "下载成功")
                    statusView?.text = "已下载"
                    val file = File(filePath)
                    // 下载完成后，调用安装应用的方法
                    installAPK(context, file)
                }

                // On error only the progress bar is hidden and nothing is installed.
                override fun onError(error: com.downloader.Error?) {
                    LogUtil.e("===mzw===", "下载失败: ${error?.toJson()}")
                    progressView?.visibility = View.GONE
                }
            })
    }


    /**安装APK文件 */
    fun installAPK(mContext: Context, apkFile: File) {
        try {
            // A missing file returns silently, with no toast.
            if (!apkFile.exists()) {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets a non-activity Context start the installer, and the read grant lets
            // the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val fileProviderName =
                    "${mContext.applicationContext.packageName}.fileprovider"
                intent.setDataAndType(
                    FileProvider.getUriForFile(mContext, fileProviderName, apkFile),
                    "application/vnd.android.package-archive"
                )
            } else {
                intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
                )
            }
            mContext.startActivity(intent)
            // Ends the app's own process right after the installer is started.
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Exception) {
            // Catches any failure above, such as getUriForFile rejecting a path outside the
            // provider's configured paths, and reports it with a log and a short toast.
            LogUtil.e("===mzw===", "安装失败: ${e.message}")
            ToastUtils.showShort("安装失败")
        }
    }

}
