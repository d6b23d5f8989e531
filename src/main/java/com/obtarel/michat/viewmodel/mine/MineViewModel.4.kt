package com.obtarel.michat.viewmodel.mine

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.michat.R
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.LoadState
import com.obtarel.michat.model.data.bean.login.DefaultBean
import com.obtarel.michat.model.data.bean.mine.CheckApplyBean
import com.obtarel.michat.model.data.bean.mine.IncomeBean
import com.obtarel.michat.utils.CacheUtil
import com.obtarel.michat.utils.FileUtil
import com.obtarel.michat.utils.image.GlideEngine
import com.obtarel.michat.viewmodel.common.CommonViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.io.File

class MineViewModel : CommonViewModel() {

    /**
     * Must be assigned before any request method runs; each launch block dereferences it.
     */
    lateinit var mineRepository : MineRepository
    private lateinit var context : Context

    //提现
    private lateinit var withdrawZfb : LiveData<DefaultBean>
    private lateinit var withdrawWx : LiveData<DefaultBean>
    private lateinit var _incomeDetail : MutableLiveData<IncomeBean>
    private lateinit var _wxDetail : MutableLiveData<DefaultBean>

    private lateinit var _zfbbinding : MutableLiveData<DefaultBean>

    lateinit var _uploadAliCloud : MutableLiveData<ResponseBody>
    lateinit var _uploadFileStatus: MutableLiveData<LoadState>

    private lateinit var _photoApplyInfo : MutableLiveData<DefaultBean>

    private lateinit var _checkApplyInfo : MutableLiveData<CheckApplyBean>


    /**绑定/修改支付宝*/
    fun withdrawZfb(truename: String, ssid: String) {
        launch({
            val result = mineRepository.withdrawZfb(truename,ssid)
            _zfbbinding.value = result
        })
    }

    /**提现微信*/
    fun withdrawWx(wxCodeUrl: File) {
        // The image is uploaded first, and its result is what the withdrawal request sends, so the
        // two steps can't be reordered or run in parallel.
        launch({
            //上传文件
            val uploadFile = uploadFile(wxCodeUrl, 1,1)
            val result = mineRepository.withdrawWx(uploadFile)
            _wxDetail.value = result
        })
    }

    fun getIncomeDetail(date:String,pageNo : Int,pageSize : Int) {
        launch ({
            val result = mineRepository.getIncomeDetail(date,pageNo,pageSize)
            _incomeDetail.value = result
        })
    }

    //图片选择器
    fun openPicture(activity : AppCompatActivity){
        // The choice arrives in the activity's result callback under request code 188; openVideo
        // uses 166, so the two can be told apart.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style_a)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(2)
            .previewImage(true) // 是否可预览图片 true or false
            .previewVideo(true) // 是否可预览视频 true or false
            .enablePreviewAudio(false) // 是否可播放音频 true or false
            .isCamera(true) // 是否显示拍照按钮 true or false
            .imageFormat(".png") // 拍照保存图片格式后缀
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间
            .enableCrop(false) // 是否裁剪 true or false
            .withAspectRatio(16,9)
            .isGif(false) // 是否显示gif图片 true or false
            .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .minimumCompressSize(1024) // 小于多少kb的图片不压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .isCompress(true) // 是否压缩 true or false
            .compressSavePath(
                FileUtil.getPublickDiskFileDir(activity,"compress")
            )
            .videoMaxSecond(30)
            .videoMinSecond(1)
            .forResult(188)
    }

    /**
     * Compression is skipped here for images under 100, against 1024 in openPicture. The file-size
     * filter is 1024 * 40 = 40960 in the library's unit.
     */
    fun openVideo(activity : AppCompatActivity){
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .theme(R.style.picture_default_style_a)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(2)
            .previewImage(true) // 是否可预览图片 true or false
            .previewVideo(true) // 是否可预览视频 true or false
            .enablePreviewAudio(false) // 是否可播放音频 true or false
            .isCamera(true) // 是否显示拍照按钮 true or false
            .recordVideoSecond(15)
            .imageFormat(".png") // 拍照保存图片格式后缀
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间
            .enableCrop(false) // 是否裁剪 true or false
            .withAspectRatio(16,9)
            .isGif(false) // 是否显示gif图片 true or false
            .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .videoMinSecond(1)
            .filterMaxFileSize(1024 * 40L)
            .forResult(166)
    }

    /**上传文件*/
    fun uploadFile(keyId : String,permission : String,sign : String,key : String,policy : String,status : Int,file : MultipartBody.Part) {
        launch ({
            val result = mineRepository.uploadFile(keyId,permission,sign,key,policy,status,file)
            _uploadAliCloud.value = result
        },{
            ToastUtils.showShortToast(context,it.message)
        })
    }

    /**上传文件并带进度回调*/
    fun uploadFileCallBack(keyId : String,permission : String,sign : String,key : String,policy : String,status : Int,file : MultipartBody.Part,mProgressCallBack : MessageRepository.ProgressCallBack) {
        launch ({
            uploadFileCallBackRequest(mProgressCallBack,this,keyId,permission,sign,key,policy,status,file)
        },{
            // A failure without a message still produces a non-empty failure reason, so observers
            // always get text to show.
            _uploadFileStatus.value = LoadState.Fail(it.message?:"上传失败")
        })
    }

    /**上传文件信息*/
    fun uploadFileInfo(file : File, type : Int,way : Int = 101){
        // Splitting on "." yields no extension for a name without a dot, so str stays null and is
        // sent as null. A name ending in "." or with an empty second segment ("a..mp4") becomes
        // "raw"; otherwise the last segment is used, so "a.b.mp4" gives "mp4".
        val suffix = file.name.split(".")
        var str: String? = null
        if (suffix.size >= 2){
            if (suffix[1].isEmpty()){
                str = "raw"
            }else{
                str = suffix[suffix.size-1]
            }
        }
        // "amr" audio is reported under the same "raw" type as files without a usable extension.
        if (str == "amr"){
            str = "raw"
        }
        // The size is read before the coroutine starts, so it reflects the file as it is at call
        // time.
        val fileSize = CacheUtil.getInstance().getFileSize(file)
        launch({
            uploadFileInfoRequest(str,type,this,way,fileSize)
        })
    }

    fun photoApply(image: String,type: Int) {
        launch({
            val result = mineRepository.photoApply(image,type)
            _photoApplyInfo.value = result
        })
    }

    fun checkApply(type: Int = 1) {
        launch({
            val result = mineRepository.checkApply(type)
            _checkApplyInfo.value = result
        })
    }
}
