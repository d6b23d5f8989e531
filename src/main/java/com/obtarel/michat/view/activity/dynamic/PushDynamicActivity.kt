/*
 * Composes and publishes a post. Picked media paths go into mImgList, which the grid adapter
 * shows, and a recorded clip sets audioPath; uploadFiles lists the media first and the clip last.
 * Send starts a chain. uploadNext asks the view model to sign the file at index uploadUrls.size.
 * The uploadInfo observer records that file's file_url and posts the file with the signature. The
 * uploadAliCloud observer then calls uploadNext again. When every file is done, pushDynamic sends
 * the text, the URLs and the options. A failed signing or upload closes the progress dialog and
 * shows a toast.
 */
package com.obtarel.michat.view.activity.dynamic

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.michat.adapters.PushDynamicAdapterTwo
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.audio.AudioRecordJumpUtil
import com.obtarel.michat.audio.entity.AudioEntity
import com.obtarel.michat.audio.eventbus.EventBusConfig
import com.obtarel.michat.audio.eventbus.MainThreadEvent
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityPushDynamicBinding
import com.obtarel.michat.dialog.PriceSelectDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Publishes a dynamic: text, up to nine photos or videos (photos optionally priced, and the post
 * optionally pinned) and a voice clip. Every file is signed and uploaded in turn, then the post is
 * sent with the uploaded URLs.
 */
@AndroidEntryPoint
class PushDynamicActivity : BaseVBActivity<ActivityPushDynamicBinding>() {

    private val mViewModel: DynamicViewModel by viewModels()
    private lateinit var mAdapter: PushDynamicAdapterTwo
    private val mImgList: MutableList<String> = ArrayList()
    /**
     * At most nine photos and videos in total; the voice clip does not count toward this.
     */
    private val maxImgCount = 9
    private val maxInput = 200
    private var audioPath: String? = null
    private var audioDuration = 0
    /**
     * The raw configured price text, which is passed to the price dialog as its choices.
     */
    private var mPrices: String? = null
    /**
     * The price per paid photo. It is preset from the first configured price, can be changed in
     * the dialog, and is sent only when picturePay is checked.
     */
    private var photoPrice = 0L
    private var load: ProgressDialogUtil? = null
    /** file_url of each file signed so far, in the order of [uploadFiles]. */
    private val uploadUrls: MutableList<String> = ArrayList()

    /**
     * Media first, voice last. With three photos and a clip, the clip is index 3; uploadNext and
     * pushDynamic both rely on this order.
     */
    private fun uploadFiles(): List<String> = mImgList + listOfNotNull(audioPath)

    override fun initData() {
        super.initData()
        // Requests the configured photo prices; the answer arrives in the getPicturePrice
        // observer.
        mViewModel.getPicturePrice()
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setStateBarTextColor(this, true)
        // Created once and reused for every send.
        load = ProgressDialogUtil(this, "正在发布")
        mAdapter = PushDynamicAdapterTwo(mImgList, maxImgCount)
        mBinding.addRecyclerView.adapter = mAdapter
        mBinding.addRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.editInput.filters = arrayOf(InputFilter.LengthFilter(maxInput))
        mBinding.inputCount.text = "0/$maxInput"
        showAudio()
    }

    override fun initClick() {
        super.initClick()
        mBinding.close.singleClick { finish() }
        mBinding.editInput.addTextChangedListener {
            mBinding.inputCount.text = "${it?.length ?: 0}/$maxInput"
        }
        mAdapter.setOnMyClickListener(object : PushDynamicAdapterTwo.OnItemClickListener {
            override fun onItemAddClick(position: Int) {
                // Opens the picker limited to the free slots. For example, with three items
                // already chosen, six more can be picked.
                mViewModel.openPicture(this@PushDynamicActivity, maxImgCount - mImgList.size)
            }

            override fun onItemPicClick(position: Int) {
                val path = mImgList[position]
                // Any file not ending in mp4 is previewed as a picture.
                if (getSuffix(path) != "mp4") {
                    startActivity(Intent(this@PushDynamicActivity, PictureActivity::class.java).putExtra("picture_info", path))
                } else {
                    PictureSelector.create(this@PushDynamicActivity).externalPictureVideo(path)
                }
            }

            override fun onItemDelClick(position: Int) {
                mImgList.removeAt(position)
                // After a deletion there is always room for one more, so the add cell is restored.
                mAdapter.OkAddImage()
                mAdapter.notifyDataSetChanged()
            }
        })
        // The voice area records a clip while none is attached; audioClose drops it.
        mBinding.audioLayout.singleClick {
            if (audioPath == null) AudioRecordJumpUtil.startRecordAudio(this)
        }
        mBinding.audioClose.singleClick {
            audioPath = null
            audioDuration = 0
            showAudio()
        }
        mBinding.priceSelect.singleClick {
            DialogHelper.createSelectPriceDialog(object : PriceSelectDialog.PriceSelectListener {
                override fun onSelectPriceListener(price: Int) {
                    setPhotoPrice(price.toLong())
                }
            }, mPrices).show(supportFragmentManager)
        }
        mBinding.send.singleClick {
            val content = mBinding.editInput.text.toString().trim()
            // A post needs text or at least one file. Text made only of whitespace counts as empty
            // after trim.
            if (content.isEmpty() && uploadFiles().isEmpty()) {
                ToastUtils.showShortToast(this, "请输入动态内容")
                return@singleClick
            }
            load?.show()
            // Clearing the list restarts the chain at index 0, so a new send uploads every file
            // again.
            uploadUrls.clear()
            uploadNext()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The configured photo prices are comma-separated; the first is the default.
        mViewModel.getPicturePrice.observe(this) {
            if (it != null && it.code == 200 && it.data != null) {
                // A numeric response becomes a single price. Anything else is kept as its string,
                // such as "10,20,50".
                mPrices = (it.data as? Number)?.toLong()?.toString() ?: it.data.toString()
                // For example, "10,20,50" presets the price to 10. If the first entry cannot be
                // parsed, the price stays as it was.
                mPrices?.split(",")?.firstOrNull()?.trim()?.toLongOrNull()?.let { p -> setPhotoPrice(p) }
            }
        }
        // type carries the index of the file in uploadFiles().
        mViewModel.uploadInfo.observe(this) {
            val index = it?.type
            if (it == null || it.code != 200 || index == null) {
                load?.close()
                ToastUtils.showShortToast(this, it?.msg ?: "上传失败")
                return@observe
            }
            // Takes the path at the signed index from the current file list and wraps it as the
            // "file" multipart part.
            val file = File(uploadFiles()[index])
            val part = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            // The URL is recorded before the file is posted, so when uploadAliCloud fires,
            // uploadUrls.size already points at the next file.
            uploadUrls.add(it.data.file_url)
            mViewModel.uploadFileCallBack(
                it.data.OSSAccessKeyId, it.data.x_oss_object_acl, it.data.signature, it.data.key,
                it.data.policy, it.data.success_action_status, part, null
            )
        }
        mViewModel.uploadAliCloud.observe(this) {
            // Each finished upload moves the chain on by one file, or on to publishing.
            uploadNext()
        }
        mViewModel.uploadFileStatus.observe(this) {
            // Only failures are handled here; a successful upload moves forward through
            // uploadAliCloud.
            if (it is LoadState.Fail) {
                load?.close()
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        mViewModel.pushDynamicInfo.observe(this) {
            // The dialog closes whatever the result.
            load?.close()
            if (it != null && it.code == 200) {
                ToastUtils.showShortToast(this, "发布成功")
                // RESULT_OK tells the calling screen that a post was published.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.showShortToast(this, it?.msg)
            }
        }
    }

    /** Signs the next file not yet uploaded (way 1 photo, 2 video, 3 voice), or sends the post. */
    private fun uploadNext() {
        val files = uploadFiles()
        // The number of URLs collected so far is the index of the next file. For example, two URLs
        // mean files[2] is next.
        val index = uploadUrls.size
        if (index < files.size) {
            val way = when {
                // Any index past the media belongs to the voice clip.
                index >= mImgList.size -> 3
                getSuffix(files[index]) == "mp4" -> 2
                else -> 1
            }
            mViewModel.uploadFileInfo(File(files[index]), index, way)
            return
        }
        // The paid flag applies to the post's photos; when it is unchecked, the price is sent as
        // 0.
        val paid = mBinding.picturePay.isChecked
        // The first mImgList.size URLs are the media, joined with commas. The URL after them, if
        // there is one, is the clip's, otherwise null. The duration is sent only when a clip is
        // attached.
        mViewModel.pushDynamic(
            mBinding.editInput.text.toString().trim(),
            uploadUrls.take(mImgList.size).joinToString(","),
            uploadUrls.getOrNull(mImgList.size),
            if (audioPath != null) audioDuration else null,
            MiChatApplication.locationInfo?.province,
            if (paid) 1 else 0,
            if (mBinding.topPay.isChecked) 1 else 0,
            if (paid) photoPrice else 0L
        )
    }

    private fun setPhotoPrice(price: Long) {
        photoPrice = price
        mBinding.priceSelect.text = price.toString()
    }

    private fun showAudio() {
        val path = audioPath
        // The audio bar and its close button are shown and hidden together.
        val visibility = if (path == null) View.GONE else View.VISIBLE
        mBinding.audioBar.visibility = visibility
        mBinding.audioClose.visibility = visibility
        if (path != null) {
            mBinding.audioBar.setSoundData(AudioEntity().apply {
                url = path
                duration = audioDuration
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the media picker's result is handled here.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            getMediaInfo(data).forEach {
                // Picks beyond nine are dropped. For example, 8 items plus 3 picked keeps only the
                // first new one.
                if (mImgList.size >= maxImgCount) return@forEach
                // Uses the compressed path when compression produced one, otherwise realPath, then
                // path.
                mImgList.add(if (it.isCompressed && !it.compressPath.isNullOrEmpty()) it.compressPath else it.realPath ?: it.path)
            }
            // When the grid is full, the add cell is hidden.
            if (mImgList.size >= maxImgCount) mAdapter.dotAddImage() else mAdapter.OkAddImage()
            mAdapter.notifyDataSetChanged()
        }
    }

    /** A finished voice recording: obj is the file path. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordFinish(event: MainThreadEvent) {
        // Events whose obj is not a String are ignored.
        val path = event.obj as? String ?: return
        // Both record-finished event kinds attach the clip, replacing any earlier one.
        if (event.what == EventBusConfig.SOUND_FEED_RECORD_FINISH || event.what == EventBusConfig.SOUND_FEED_RECORD_FINISH_TWO) {
            audioPath = path
            // getDuration's value divided by 1000 with truncation, so 4500 becomes 4.
            audioDuration = AudioPlaybackManager.getDuration(path) / 1000
            showAudio()
        }
    }
}
