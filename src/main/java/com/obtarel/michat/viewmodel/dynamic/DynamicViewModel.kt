/*
 * Backs the feed, comment, follow, picture-purchase, posting and upload screens. Most public
 * methods start a coroutine through launch, await one DynamicRepository call, and store the result
 * in a private MutableLiveData that the UI reads through a read-only getter. Feed lists arrive in
 * two ways: as Paging flows (latest feed and comments) cached in viewModelScope, or as single
 * pages pushed into LiveData by the page-number methods. The latest, near and liked page methods
 * write into the same Late, Init and Keep streams, except near Keep, so an observer sees whichever
 * query finished last. Picture selection returns through the activity result, not through this
 * class.
 */
package com.obtarel.michat.viewmodel.dynamic

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.DynamicRepository
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.NoTokenUserInfo
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.model.data.bean.dynamic.PersonalDynamicBean
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.message.UploadBean
import com.obtarel.michat.model.data.source.CommentPageDataSource
import com.obtarel.michat.model.data.source.DynamicLatePageDataSource
import com.obtarel.michat.utils.CacheUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.image.GlideEngine
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Hilt supplies the application Context, which this class uses only for the upload-failure toast.
 * The repository is internal rather than private, so code elsewhere in the module can reach it.
 */
class DynamicViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val dynamicRepository: DynamicRepository
) : BaseViewModel() {


    /**
     * Each pair below keeps the writable MutableLiveData private and exposes it as read-only
     * LiveData. Observers can read results but only this class can publish them.
     */
    private val _addCommentInfo = MutableLiveData<DefaultBean>()
    val addCommentInfo: LiveData<DefaultBean> get() = _addCommentInfo

    private val _dynamicLikeInfo = MutableLiveData<DefaultBean>()
    val dynamicLikeInfo: LiveData<DefaultBean> get() = _dynamicLikeInfo

    private val _dynamicCancelLikeInfo = MutableLiveData<DefaultBean>()
    val dynamicCancelLikeInfo: LiveData<DefaultBean> get() = _dynamicCancelLikeInfo

    private val _followPersonInfo = MutableLiveData<DefaultBean>()
    val followPersonInfo: LiveData<DefaultBean> get() = _followPersonInfo

    private val _cancelFollow = MutableLiveData<DefaultBean>()
    val cancelFollow: LiveData<DefaultBean> get() = _cancelFollow

    private val _getPicturePrice = MutableLiveData<DefaultBean>()
    val getPicturePrice: LiveData<DefaultBean> get() = _getPicturePrice

    private val _buyPictureInfo = MutableLiveData<DefaultBean>()
    val buyPictureInfo: LiveData<DefaultBean> get() = _buyPictureInfo

    private val _getDynamicInfo = MutableLiveData<PersonalDynamicBean>()
    val getDynamicInfo: LiveData<PersonalDynamicBean> get() = _getDynamicInfo

    private val _deleteDynamic = MutableLiveData<DefaultBean>()
    val deleteDynamic: LiveData<DefaultBean> get() = _deleteDynamic

    private val _deleteDynamicInfo = MutableLiveData<DefaultBean>()
    val deleteDynamicInfo: LiveData<DefaultBean> get() = _deleteDynamicInfo

    private val _deleteDynamicInfoOneSelf = MutableLiveData<DefaultBean>()
    val deleteDynamicInfoOneSelf: LiveData<DefaultBean> get() = _deleteDynamicInfoOneSelf

    private val _getNearDynamicInfo = MutableLiveData<DynamicBean>()
    val getNearDynamicInfo: LiveData<DynamicBean> get() = _getNearDynamicInfo

    private val _getDynamicInfoTwo = MutableLiveData<DynamicBean>()
    val getDynamicInfoTwo: LiveData<DynamicBean> get() = _getDynamicInfoTwo

    /**
     * These three streams are internal so module code outside the class body can write them. Their
     * results do not record which feed produced them, so the caller must remember whether it asked
     * for latest, near or liked items.
     */
    internal val _getLateDynamicInfo = MutableLiveData<DynamicBean>()
    val getLateDynamicInfo: LiveData<DynamicBean> get() = _getLateDynamicInfo

    internal val _getLateDynamicInfoInit = MutableLiveData<DynamicBean>()
    val getLateDynamicInfoInit: LiveData<DynamicBean> get() = _getLateDynamicInfoInit

    internal val _getLateDynamicInfoKeep = MutableLiveData<DynamicBean>()
    val getLateDynamicInfoKeep: LiveData<DynamicBean> get() = _getLateDynamicInfoKeep

    private val _getNearDynamicInfoKeep = MutableLiveData<DynamicBean>()
    val getNearDynamicInfoKeep: LiveData<DynamicBean> get() = _getNearDynamicInfoKeep

    private val _pushDynamicInfo = MutableLiveData<DefaultBean>()
    val pushDynamicInfo: LiveData<DefaultBean> get() = _pushDynamicInfo

    private val _userInfo = MutableLiveData<NoTokenUserInfo>()
    val userInfo: LiveData<NoTokenUserInfo> get() = _userInfo

    internal val _uploadInfo = MutableLiveData<UploadBean>()
    val uploadInfo: LiveData<UploadBean> get() = _uploadInfo

    internal val _uploadAliCloud = MutableLiveData<ResponseBody>()
    val uploadAliCloud: LiveData<ResponseBody> get() = _uploadAliCloud

    /**
     * In this class the only value set here is Fail, when uploadFileCallBack's request fails. A
     * successful upload is reported through uploadAliCloud instead.
     */
    internal val _uploadFileStatus = MutableLiveData<LoadState>()
    val uploadFileStatus: LiveData<LoadState> get() = _uploadFileStatus


    /**
     * 最新动态
     */
    fun getLateDynamic(
        type: Int
    ): Flow<PagingData<DynamicInfo>> {
        // Each call builds a new Pager, and cachedIn shares its pages among collectors for as long
        // as viewModelScope lives. Callers should therefore keep the returned flow instead of
        // calling again. The factory makes a fresh source on every refresh, because a PagingSource
        // cannot be reused after invalidation.
        return Pager(
            PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                DynamicLatePageDataSource(dynamicRepository, type)
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * The three latest-feed loaders differ only in which load function runs inside the coroutine.
     * Each passes type first and forwards id, which may be null, unchanged.
     */
    fun getLateDynamicPager(pageNo: Int, pageSize: Int, type: Int, id: Int? = null) {
        launch({
            loadLateDynamicPager(type, pageNo, pageSize, id)
        })
    }

    fun getLateDynamicPagerInit(pageNo: Int, pageSize: Int, type: Int, id: Int? = null) {
        launch({
            loadLateDynamicPagerInit(type, pageNo, pageSize, id)
        })
    }

    fun getLateDynamicPagerKeep(pageNo: Int, pageSize: Int, type: Int, id: Int? = null) {
        launch({
            loadLateDynamicPagerKeep(type, pageNo, pageSize, id)
        })
    }

    /**
     * Near results go into the same stream as the latest feed, not into getNearDynamicInfo.
     */
    fun getNearDynamicPager(lng: String, lat: String, pageNo: Int, pageSize: Int) {
        launch({
            dynamicRepository.getNearDynamic(lng, lat, pageNo, pageSize).run {
                _getLateDynamicInfo.value = this
            }
        })
    }

    fun getNearDynamicPagerInit(lng: String, lat: String, pageNo: Int, pageSize: Int) {
        launch({
            dynamicRepository.getNearDynamic(lng, lat, pageNo, pageSize).run {
                _getLateDynamicInfoInit.value = this
            }
        })
    }

    /**
     * Unlike the latest and liked Keep variants, near Keep has its own stream. A screen that
     * observes getLateDynamicInfoKeep will not see these results.
     */
    fun getNearDynamicPagerKeep(lng: String, lat: String, pageNo: Int, pageSize: Int) {
        Timber.tag("Dynamic!").d("getNearDynamic")
        launch({
            dynamicRepository.getNearDynamic(lng, lat, pageNo, pageSize).run {
                _getNearDynamicInfoKeep.value = this
            }
        })
    }


    /**
     * Uses a fixed page size of 10 and its own stream, separate from the shared Late, Init and
     * Keep streams.
     */
    fun getNearDynamic(lng: String, lat: String, pageNo: Int) {
        Timber.tag("Dynamic!").d("getNearDynamic")
        launch({
            dynamicRepository.getNearDynamic(lng, lat, pageNo, 10).run {
                _getNearDynamicInfo.value = this
            }
        })
    }

    /**
     * Liked-feed pages share the latest-feed streams. Like the near variants, they send the
     * location as strings.
     */
    fun getLikeDynamicPager(lng: String, lat: String, pageNo: Int, pageSize: Int) {
        launch({
            dynamicRepository.getLikeDynamic(lng, lat, pageNo, pageSize).run {
                _getLateDynamicInfo.value = this
            }
        })
    }

    fun getLikeDynamicPagerInit(lng: String, lat: String, pageNo: Int, pageSize: Int) {
        launch({
            dynamicRepository.getLikeDynamic(lng, lat, pageNo, pageSize).run {
                _getLateDynamicInfoInit.value = this
            }
        })
    }

    fun getLikeDynamicPagerKeep(lng: String, lat: String, pageNo: Int, pageSize: Int) {
        Timber.tag("Dynamic!").d("getNearDynamic")
        launch({
            dynamicRepository.getLikeDynamic(lng, lat, pageNo, pageSize).run {
                _getLateDynamicInfoKeep.value = this
            }
        })
    }

    /**
     * Loads one user's posts with a fixed page size of 10. A null id is passed through to the
     * repository as is.
     */
    fun getAllDynamic(pageNo: Int, id: Int?) {
        launch({
            dynamicRepository.getUserDynamic(pageNo, 10, id).run {
                _getDynamicInfoTwo.value = this
            }
        })
    }

    /**
     * No prefetchDistance is set, so Paging's default applies: it equals pageSize. The next page
     * is therefore requested when the list is within 10 items of its end.
     */
    fun getComment(id: Int): Flow<PagingData<CommentInfo>> {
        return Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                CommentPageDataSource(dynamicRepository, id)
            }
        ).flow.cachedIn(viewModelScope)

    }

    /**
     * Every argument is passed through unchanged. When the caller omits it, type is 11.
     */
    fun addComment(
        content: String, id: Int, type: Int? = 11, comment_id: Int, apply_id: Int,
        apply_name: String, sys_user_username: String, sys_user_avatar: String
    ) {
        launch({
            dynamicRepository.addComment(
                content,
                id,
                type,
                comment_id,
                apply_id,
                apply_name,
                sys_user_username,
                sys_user_avatar
            ).run {
                // The raw response is published whatever its content. Observers must check the
                // bean themselves to tell success from a server-side refusal.
                _addCommentInfo.value = this
            }
        })
    }

    /**
     * Add and cancel publish to separate streams, so an observer can tell which request the
     * response answers.
     */
    fun addRelation(type: Int, id: Int) {
        launch({
            dynamicRepository.addRelation(type, id).run {
                _dynamicLikeInfo.value = this

            }
        })
    }

    fun cancelRelation(type: Int, id: Int) {
        launch({
            dynamicRepository.cancelRelation(type, id).run {
                _dynamicCancelLikeInfo.value = this
            }
        })
    }

    /**
     * Likes or unlikes a feed item (relation type 31) from its current state, and flips that state
     * and the count in place so a rebind before the reload shows the change.
     */
    fun like(item: DynamicInfo, position: Int) {
        // Example: if isLike is false and likeCount is 5, after these lines isLike is true,
        // likeCount is 6 and addRelation(31, id) is sent. The local change is not rolled back if
        // the request fails.
        item.isLike = !item.isLike
        item.likeCount += if (item.isLike) 1 else -1
        if (item.isLike) addRelation(31, item.id) else cancelRelation(31, item.id)
    }

    fun followPerson(id: String) {
        launch({
            dynamicRepository.followPerson(id).run {
                _followPersonInfo.value = this
            }
        })
    }

    fun cancelFollow(id: String) {
        launch({
            dynamicRepository.cancelFollow(id).run {
                _cancelFollow.value = this
            }
        })
    }

    fun getPicturePrice() {
        launch({
            dynamicRepository.getPicturePrice().run {
                _getPicturePrice.value = this
            }
        })
    }

    fun buyPicture(id: String) {
        launch({
            dynamicRepository.buyPicture(id).run {
                _buyPictureInfo.value = this
            }
        })
    }

    fun getDynamicInfoById(id: String) {
        launch({
            dynamicRepository.getDynamicInfoById(id).run {
                _getDynamicInfo.value = this
            }
        })
    }

    fun deleteDynamicInfoById(id: Int) {
        launch({
            dynamicRepository.deleteDynamicInfoById(id).run {
                _deleteDynamicInfo.value = this
            }
        })
    }

    fun deleteDynamic(id: Int) {
        launch({
            dynamicRepository.deleteDynamic(id).run {
                _deleteDynamic.value = this
            }
        })
    }

    fun deleteDynamicByIdOneself(id: Int) {
        launch({
            dynamicRepository.deleteDynamicByIdOneself(id).run {
                _deleteDynamicInfoOneSelf.value = this
            }
        })
    }

    /**
     * The selection result comes back in onActivityResult with request code PictureConfig.CHOOSE_REQUEST, so the caller
     * must check for that same code.
     */
    fun openPicture(activity: AppCompatActivity, maxSelectNum: Int) {
        // The caller sets the upper limit, and at least one item must be chosen. Both images and
        // videos are listed, videos must run from 1 to 30 seconds, and compressed copies are
        // written under the "compress" folder from FileUtil.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofAll())
            .theme(R.style.picture_default_style_a)//主题样式
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(true)// 是否可预览视频
            .isEnablePreviewAudio(false) // 是否可播放音频
            .isCamera(false)// 是否显示拍照按钮
            .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .isEnableCrop(false)// 是否裁剪
            .withAspectRatio(16, 9)//裁剪比例
            .isGif(false)// 是否显示gif图片
            .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验
            .minimumCompressSize(500)// 小于500kb的图片不压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .videoMaxSecond(30)
            .videoMinSecond(1)
            .isCompress(true)// 是否压缩
            .compressSavePath(FileUtil.getPublickDiskFileDir(activity, "compress"))//压缩图片保存地址
            .forResult(PictureConfig.CHOOSE_REQUEST)                                                            //结果回调onActivityResult code
    }

    fun pushDynamic(
        content: String, imgList: String?, audioUrl: String?, audioDuration: Int?, province: String?,
        isTpsf: Int, isSfzd: Int, photoPrice: Long
    ) {
        launch({
            // These defaults are sent when no location is known: empty address and city, and
            // coordinates of "0.0".
            var address = ""
            var city = ""
            var longitude = "0.0"
            var latitude = "0.0"
            // When a location exists, address and city are replaced only if they are non-null,
            // while both coordinates are always taken from it as strings.
            MiChatApplication.locationInfo?.run {
                this.address?.let { address = it }
                this.city?.let { city = it }
                longitude = this.longitude.toString()
                latitude = this.latitude.toString()
            }
            // The nullable text fields become empty strings, but audioDuration keeps its null.
            dynamicRepository.pushDynamic(
                content,
                imgList ?: "",
                audioUrl ?: "",
                audioDuration,
                province ?: "",
                city,
                address,
                longitude,
                latitude,
                isTpsf,
                isSfzd,
                photoPrice
            )
                .run {
                    _pushDynamicInfo.value = this
                }
        })
    }

    fun getUserInfo(id: String) {
        launch({
            dynamicRepository.getUserInfo(id).run {
                _userInfo.value = this
            }
        })
    }

    fun uploadFile(
        keyId: String, permission: String, sign: String,
        key: String, policy: String, status: Int, file: MultipartBody.Part
    ) {
        launch({
            dynamicRepository.uploadFile(
                keyId,
                permission,
                sign,
                key,
                policy,
                status,
                file
            ).run {
                // postValue hands the value over to the main thread. The update therefore lands
                // whatever thread the block finishes on.
                _uploadAliCloud.postValue(this)
            }
        }, {
            // The second lambda runs on failure. Here it shows the failure's message as a short
            // toast, and no LiveData is updated.
            ToastUtils.showShortToast(context, it.message)
        })
    }

    /**
     * 上传文件监听进度
     */
    @Throws(Exception::class)
    fun uploadFileCallBack(
        keyId: String, permission: String, sign: String,
        key: String, policy: String, status: Int, file: MultipartBody.Part,
        mProgressCallBack: MessageRepository.ProgressCallBack?
    ) {
        launch({
            dynamicRepository.uploadFileCallBackr(
                keyId,
                permission,
                sign,
                key,
                policy,
                status,
                file,
                mProgressCallBack
            ).run {
                _uploadAliCloud.postValue(this)
            }
        }, {
            // When the failure carries no message, the fixed fallback text is used. Success still
            // goes to uploadAliCloud, so progress screens need to watch both streams.
            _uploadFileStatus.value = LoadState.Fail(it.message ?: "上传失败")
        })
    }


    /**
     * Derives the extension sent to the server from the file name. A name with no dot, such as
     * "photo", leaves it null. When the segment after the last dot is empty the type is
     * "raw"; otherwise it is that segment. For example, "a.b.jpg" gives "jpg",
     * "a..jpg" gives "jpg", and ".bashrc" gives "bashrc".
     */
    fun uploadFileInfo(file: File, type: Int, way: Int = 101) {
        // fileType stays null unless the name holds at least one dot.
        var fileType: String? = null
        val name = file.name
        val list = name.split(".")
        if (list.size >= 2) {
            // split keeps empty segments, so a name ending in a dot, such as "a.", gives ["a", ""]
            // and takes the "raw" branch.
            fileType = if (list[list.size - 1].isNullOrEmpty()) {
                "raw"
            } else {
                list[list.size - 1]
            }
        }
        // The size is measured on the calling thread, before the coroutine starts.
        val fileSize = CacheUtil.getInstance().getFileSize(file)

        // The four-argument uploadFileInfo is a different overload from this method, so the call
        // does not recurse. It receives the derived type and size instead of the File itself.
        launch({
            uploadFileInfo(type, way, fileType, fileSize)
        })
    }

}
