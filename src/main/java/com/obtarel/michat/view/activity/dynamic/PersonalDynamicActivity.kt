/*
 * Shows one post (dynamic) whose JSON arrives in the "dynamic_info" extra: the author header,
 * text, audio, an image/video grid, a paged comment list, a like toggle and a comment box that can
 * reply to a chosen comment. initData parses the post and builds both adapters, initView binds the
 * fields, initClick wires the buttons and editor, and initDialog builds the complaint, delete and
 * purchase dialogs. Actions go to DynamicViewModel, and initObserver reacts to its LiveData
 * results by updating views or reloading comments. Shared state is dynamicInfo, the split images
 * list, the reply target in tmpid/tmpuid/tmpname and the comment picked for deletion in
 * deleteBean.
 */
package com.obtarel.michat.view.activity.dynamic

import com.obtarel.michat.base.BaseVBActivity
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.michat.R
import com.obtarel.michat.adapters.CommentAdapter
import com.obtarel.michat.adapters.PhotoAdapter
import com.obtarel.michat.audio.AudioPlaybackManager
import com.obtarel.michat.audio.entity.AudioEntity
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.databinding.ActivityPersonalDynamicBinding
import com.obtarel.michat.dialog.DynamicComplaintDialog
import com.obtarel.michat.dialog.PictureFeeDialog
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.helper.AdapterListener
import com.obtarel.michat.helper.AudioPlayerInstance
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.helper.VerifyHelper
import com.obtarel.michat.helper.getSuffix
import com.obtarel.michat.model.Constants
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.BannedWordUtils
import com.obtarel.michat.utils.LocationUtil
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.ProgressDialogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.image.GlideCircleTransform
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.view.activity.ComplaintActivity
import com.obtarel.michat.view.activity.home.PersonalHomeActivity
import com.obtarel.michat.view.activity.mine.DynamicVideoActivity
import com.obtarel.michat.view.activity.mine.MineRechargeActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureActivity
import com.obtarel.michat.view.fragment.home.dynamic.PictureAlbumActivity
import com.obtarel.michat.viewmodel.dynamic.DynamicViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements AdapterListener so that a tap on a comment row comes back here through
 * onItemClickListener and selects that comment as the reply target.
 */
@AndroidEntryPoint
class PersonalDynamicActivity :
    BaseVBActivity<ActivityPersonalDynamicBinding>(),
    AdapterListener {

    /**
     * Shown just before a comment is posted and closed only in the addCommentInfo observer,
     * whatever the outcome.
     */
    private var load: ProgressDialogUtil? = null
    internal val mViewModel: DynamicViewModel by viewModels()
    /**
     * Rebuilt by every initPhotoAdapter call, so code that attaches it to the grid must read it
     * after the latest rebuild.
     */
    private lateinit var mAdapter: PhotoAdapter

    /**
     * Built in initData with the post author's id, and must exist before initAdapterDelete
     * registers its listeners.
     */
    lateinit var mCommentAdapter: CommentAdapter
    /**
     * These four dialogs are lateinit and assigned in initDialog, so no click that shows one may
     * run before initDialog.
     */
    private lateinit var mComplaintDialog: DynamicComplaintDialog
    private lateinit var mDeleteDynamicDialog: SelectSexDialog
    private lateinit var mDeleteDynamicComplaintDialog: SelectSexDialog
    private lateinit var mBuyPictureDialog: PictureFeeDialog
    /**
     * Reply target id: 0 together with tmpuid 0 means a top-level comment. It is set by
     * onItemClickListener and reset to 0 after a successful send.
     */
    var tmpid = 0
    /**
     * User id of the comment being replied to; set and cleared together with tmpid.
     */
    var tmpuid = 0
    /**
     * Comma-split entries of dynamicInfo.imgVideoList, indexed by grid position in the click
     * handler and in the purchase refresh.
     */
    private var images: List<String>? = null

    /**
     * Every reader uses safe calls, because this stays null when the extra cannot be parsed into a
     * DynamicInfo.
     */
    var dynamicInfo: DynamicInfo? = null

    /**
     * Name of the reply target. When it is empty at send time, the editor listener fills it with
     * the post author's name.
     */
    var tmpname = ""

    /**
     * Hint captured in initView so that the reply hint set by onItemClickListener can be restored
     * after a successful send.
     */
    private var defaultHint: CharSequence? = null

    /**
     * Reads the post and builds the adapters. It must run before initView, which attaches mAdapter
     * and reads images.
     */
    override fun initData() {
        super.initData()
        val bean = intent.getStringExtra("dynamic_info")
        dynamicInfo = mGson.fromJson(bean, DynamicInfo::class.java)

        // Created only once, so a repeated initData reuses the same dialog.
        if (load == null) {
            load = ProgressDialogUtil(this, "请稍等")
        }
        initPhotoAdapter()
        mCommentAdapter = CommentAdapter(this, this, dynamicInfo?.userId)

        // The answer is handled by the userInfo observer, which fills the distance and address
        // views.
        mViewModel.getUserInfo(dynamicInfo?.userId.toString())

        // Called only after mCommentAdapter is assigned, because it registers listeners on that
        // adapter.
        initAdapterDelete()
    }

    /**
     * Registers the comment adapter callbacks. Both delete taps store the comment in deleteBean
     * and then open the confirmation dialog, whose confirm button calls deleteById.
     */
    private fun initAdapterDelete() {
        // 点击外层评论的删除
        mCommentAdapter.setDeleteListener {
            deleteBean = it
            mDeleteDynamicDialog.show()
        }
        // 点击内层评论的删除
        mCommentAdapter.setDeleteChildListener {
            deleteBean = it
            mDeleteDynamicDialog.show()
        }
        // 评论人头像
        mCommentAdapter.openPersonalDetailsListener {
            // Profile navigation is blocked completely while youth mode is on.
            if (!VerifyHelper.getYouthModeStatus()){
                if (it.user_id != dynamicInfo?.userId){
                    // 动态作者本人的头像不可点击
                    startActivity(
                        Intent(
                            this,
                            PersonalHomeActivity::class.java
                        ).putExtra("user_id", it.user_id.toString())
                    )
                }
            }
        }
        // 被评论人头像
        mCommentAdapter.openChildPersonalDetailsListener {
            // Same rules as the outer avatar listener, applied to the comment being replied to.
            if (!VerifyHelper.getYouthModeStatus()){
                if (it.user_id != dynamicInfo?.userId){
                    // 动态作者本人的头像不可点击
                    startActivity(
                        Intent(
                            this,
                            PersonalHomeActivity::class.java
                        ).putExtra("user_id", it.user_id.toString())
                    )
                }
            }
        }
    }

    /**
     * Assigned by the delete listeners before mDeleteDynamicDialog opens, so deleteById always
     * reads the comment that was tapped.
     */
    private lateinit var deleteBean: CommentInfo
    // 执行删除操作时
    private fun deleteById() {
        // The author check comes first, so an author deleting their own comment goes through the
        // author endpoint. If neither condition holds, no request is sent.
        if (MiChatApplication.userId == dynamicInfo?.userId) {
            // 当前用户是动态作者，以作者身份删除评论
            mViewModel.deleteDynamicByIdOneself(deleteBean.id)
        } else if (deleteBean.user_id == MiChatApplication.userId) {
            // 评论是当前用户自己发的，删除该评论
            mViewModel.deleteDynamicInfoById(deleteBean.id)
        }
    }

    /**
     * Rebuilds the photo grid adapter from imgVideoList. The grid is hidden when the list is null
     * or empty. An empty string still splits into one empty entry, but that entry stays out of
     * sight because the grid is gone. For example, "a.jpg,b.jpg,c.mp4" gives three entries and
     * selects item_dynamic_image_three, which matches the three-column grid set in initView.
     */
    private fun initPhotoAdapter() {
        if ((dynamicInfo?.imgVideoList?.length ?: 0) == 0) {
            mBinding.recyclerView.visibility = View.GONE
        } else {
            mBinding.recyclerView.visibility = View.VISIBLE
        }
        images = dynamicInfo?.imgVideoList?.split(",")
        mAdapter = PhotoAdapter(
            if (images != null && images?.size == 3) R.layout.item_dynamic_image_three else
                R.layout.item_dynamic_image,
            dynamicInfo?.isTpsf,
            dynamicInfo?.isPurch
        )
        images?.let { mAdapter.setList(it) }
        // A tap is routed by file suffix and by the paid flag. When isTpsf is 1 and the post is
        // not bought, the tap opens the purchase dialog. Otherwise a non-mp4 entry opens the album
        // at that position when there is more than one entry, or the single-picture screen when
        // there is one. An mp4 entry plays in PictureSelector's external player for paid posts and
        // in DynamicVideoActivity for free ones.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val suffix = getSuffix(images!![position])
            // The purchase observer sets isTpsf to 2, so after buying, taps take the free branch
            // without waiting for the refreshed post.
            val close = dynamicInfo?.isTpsf == 1
            if (close) { //加密
                if (dynamicInfo?.isPurch == true) { //已购买
                    if (suffix != "mp4") {
                        if (dynamicInfo?.imgVideoList != null && images != null && images!!.size > 1) {
                            startActivity(
                                Intent(
                                    this@PersonalDynamicActivity,
                                    PictureAlbumActivity::class.java
                                )
                                    .putExtra("picture_info", dynamicInfo?.imgVideoList)
                                    .putExtra("position", position)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@PersonalDynamicActivity,
                                    PictureActivity::class.java
                                )
                                    .putExtra("picture_info", images!![position])
                            )
                        }
                    } else {
                        LogUtil.d("===mzw===", "播放视频：${images!![position]}")
                        // The URL's https scheme is swapped for http before the address is handed
                        // to the external player.
                        PictureSelector.create(this@PersonalDynamicActivity)
                            .externalPictureVideo(images!![position].replace("https://", "http://"))
                    }
                } else { //未购买
                    // Buying goes through mBuyPictureDialog's listener, and its outcome arrives in
                    // the buyPictureInfo observer.
                    mBuyPictureDialog.show(supportFragmentManager)
                }
            } else {  //不加密
                if (suffix != "mp4") {
                    if (dynamicInfo?.imgVideoList != null && images != null && images!!.size > 1) {
                        startActivity(
                            Intent(
                                this@PersonalDynamicActivity,
                                PictureAlbumActivity::class.java
                            )
                                .putExtra("picture_info", dynamicInfo?.imgVideoList)
                                .putExtra("position", position)
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@PersonalDynamicActivity,
                                PictureActivity::class.java
                            )
                                .putExtra("picture_info", images!![position])
                        )
                    }
                } else {
                    startActivity(
                        Intent(
                            this@PersonalDynamicActivity,
                            DynamicVideoActivity::class.java
                        )
                            .putExtra(
                                "video_info",
                                images!![position]
                            )
                    )
                }
            }

        }
    }

    /**
     * Binds the post fields to the views. It calls initClick itself and needs initData to have run
     * first, since it reads mAdapter, images and dynamicInfo.
     */
    override fun initView() {
        super.initView()
        initClick()
        // Saved before any reply can change the hint.
        defaultHint = mBinding.edit.hint
        StatusBarUtils.setStatusBarTransparent(this)

        StatusBarUtils.setStateBarTextColor(this, true)


        // Loads the author avatar as a circle. On failure the Glide disk cache is cleared, so the
        // next attempt fetches from the network again.
        Glide
            .with(this)
            .load(Constants.litiimgAvatarUrlFormat(dynamicInfo?.sysUserAvatar))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    LogUtil.d("===mzw===", "加载失败。。。。。。")
                    // Glide requires clearDiskCache to run off the main thread. This scope is not
                    // tied to the activity, so the clear finishes even if the screen closes.
                    CoroutineScope(Dispatchers.IO).launch {
                        Glide.get(this@PersonalDynamicActivity).clearDiskCache()
                    }
                    // Returning false lets Glide pass the failure on to the target as usual.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .transform(GlideCircleTransform())
            .into(mBinding.avatar)

        mBinding.name.text = dynamicInfo?.sysUserUsername


        // Both sex icons take the bounds of icon_nv_home so they draw at one size.
        val nv = ContextCompat.getDrawable(this, R.drawable.icon_nv_home)!!
        val na = ContextCompat.getDrawable(this, R.drawable.icon_na_home)
        na?.setBounds(0, 0, nv.minimumWidth, nv.minimumHeight)
        nv.setBounds(0, 0, nv.minimumWidth, nv.minimumHeight)

        // A null or empty age shows as "18".
        mBinding.age.text = if (dynamicInfo?.sysUserAge.isNullOrEmpty()) "18" else dynamicInfo?.sysUserAge

        // Sex code "1" uses the na icon with the _ot background, and "2" uses the nv icon. Any
        // other value keeps the layout defaults.
        if (dynamicInfo?.sysUserSex == "1") {
            mBinding.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex_ot)
            mBinding.sexIv.setImageDrawable(na)
        } else if (dynamicInfo?.sysUserSex == "2") {
            mBinding.liSex.setBackgroundResource(R.drawable.shape_message_relation_sex)
            mBinding.sexIv.setImageDrawable(nv)
        }

        // setPadding takes raw pixels, not dp.
        mBinding.age.setPadding(5, 0, 5, 0)

        mBinding.time.text = dynamicInfo?.createTime

        mBinding.name.text = dynamicInfo?.sysUserUsername

        mBinding.content.text = dynamicInfo?.content

        // Both counters are later changed by parsing this text with toInt, so it has to stay
        // numeric.
        mBinding.likeCount.text = dynamicInfo?.likeCount.toString()

        mBinding.commentCount.text = dynamicInfo?.commentCount.toString()

        mBinding.like.isChecked = dynamicInfo?.isLike == true


        // The voice bar is shown only for a non-empty audio URL. A missing duration becomes 0.
        if (dynamicInfo?.audio != null && dynamicInfo?.audio!!.isNotEmpty()) {
            val audioEntity = AudioEntity()
            audioEntity.url = dynamicInfo?.audio
            audioEntity.duration = dynamicInfo?.audioSecond ?: 0
            mBinding.audio.visibility = View.VISIBLE
            mBinding.audio.setSoundData(audioEntity)
        }

        // Exactly three entries get three columns and any other count gets two, matching the item
        // layout picked in initPhotoAdapter.
        mBinding.recyclerView.apply {
            adapter = mAdapter
            if (images != null && images?.size == 3) {
                layoutManager = GridLayoutManager(this@PersonalDynamicActivity, 3)
            } else {
                layoutManager = GridLayoutManager(this@PersonalDynamicActivity, 2)
            }
        }

        mBinding.commentRecyclerView.apply {
            adapter = mCommentAdapter
            layoutManager = LinearLayoutManager(this@PersonalDynamicActivity)
            val decoration = DividerItemDecoration(this@PersonalDynamicActivity, DividerItemDecoration.VERTICAL)
            // The divider drawable is applied only when it resolves. Otherwise the decoration
            // keeps its default divider.
            ContextCompat.getDrawable(
                this@PersonalDynamicActivity,
                R.drawable.shape_chat_line
            )?.let {
                decoration.setDrawable(
                    it
                )
            }
            this.addItemDecoration(decoration)
        }

    }

    /**
     * Collects comments again on every resume, so the list reflects changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.e("onResume")
        lifecycleScope.launch {
            dynamicInfo?.let {
                mViewModel.getComment(it.id).collect { data ->
                    mCommentAdapter.submitData(data)
                }
            }
        }
    }

    /**
     * Starts the first comment load and subscribes to every ViewModel result this screen reacts
     * to.
     */
    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            dynamicInfo?.let {
                mViewModel.getComment(it.id).collect { data ->
                    mCommentAdapter.submitData(data)
                }
            }
        }
        // 动态作者删除评论的结果
        mViewModel.deleteDynamicInfoOneSelf.observe(this) {
            // A success reloads the whole comment list rather than removing one row locally.
            if (it.code == 200) {
                ToastUtils.showShortToast(this, "删除成功")
                lifecycleScope.launch {
                    dynamicInfo?.let { info ->
                        mViewModel.getComment(info.id).collect { data ->
                            mCommentAdapter.submitData(data)
                        }
                    }
                }
            } else {
                ToastUtils.showShortToast(this, "删除失败")
            }
        }
        // 删除自己所发评论的结果
        mViewModel.deleteDynamicInfo.observe(this) {
            // Same handling as the author-side delete: a success reloads the comments, anything
            // else shows a failure toast.
            if (it.code == 200) {
                ToastUtils.showShortToast(this, "删除成功")
                lifecycleScope.launch {
                    dynamicInfo?.let { info ->
                        mViewModel.getComment(info.id).collect { data ->
                            mCommentAdapter.submitData(data)
                        }
                    }
                }
            } else {
                ToastUtils.showShortToast(this, "删除失败")
            }
        }
        // Fills the distance and address views. If the user or the post hides its address, a
        // random 9000 to 9999 km value and the yin_shen text are shown. Without a known own
        // location, nothing is written. Missing coordinates, or any coordinate not above zero,
        // give a random distance and 火星. Otherwise the real distance is shown, with the address
        // taken from landmark, then address, then pcd. A non-200 answer hides both views.
        mViewModel.userInfo.observe(this) {
            if (it?.code == 200) {
                if (it.data.isHideAddress == 1 || (dynamicInfo != null && dynamicInfo?.isHideAddress == 1)) {
                    mBinding.location.text = buildString { append((9000..9999).random().toString()).append("km")}
                    mBinding.address.text = getString(R.string.yin_shen)
                } else {
                    MiChatApplication.locationInfo?.let { selfLocation ->
                        if (dynamicInfo?.lng == null || dynamicInfo?.lat == null) {
                            mBinding.location.text = buildString { append((9000..9999).random().toString()).append(" km")}
                            mBinding.address.text = "火星"
                        } else {
                          if (dynamicInfo?.lng!!.toDouble() > 0 && dynamicInfo?.lat!!.toDouble() > 0){
                              val distance = LocationUtil.getDistance(
                                  selfLocation.longitude,
                                  selfLocation.latitude,
                                  dynamicInfo?.lng!!.toDouble(),
                                  dynamicInfo?.lat!!.toDouble()
                              ).toString()
                              mBinding.location.text = distance
                              if (dynamicInfo?.landmark?.isNotEmpty() == true) {
                                  mBinding.address.text = dynamicInfo?.landmark
                              } else if (dynamicInfo?.address?.isNotEmpty() == true) {
                                  mBinding.address.text = dynamicInfo?.address
                              } else if (dynamicInfo?.pcd?.isNotEmpty() == true){
                                  mBinding.address.text = dynamicInfo?.pcd
                              } else {
                                  mBinding.address.text = "火星"
                              }

                          } else {
                              mBinding.location.text = buildString { append((9000..9999).random().toString()).append(" km")}
                              mBinding.address.text = "火星"
                          }
                        }

                    }
                }
            } else {
                mBinding.location.visibility = View.INVISIBLE
                mBinding.address.visibility = View.INVISIBLE
            }
        }
        // Outcome of posting a comment. The progress dialog closes first, whatever the result.
        mViewModel.addCommentInfo.observe(this) {
            load?.close()
            if (it != null && 200 == it.code) {
                ToastUtils.showShortToast(this, "发送成功")
                mBinding.edit.setText("")
                // Clearing the reply target makes the next send a top-level comment again.
                tmpid = 0
                tmpuid = 0
                tmpname = ""
                mBinding.edit.hint = defaultHint
                KeyboardUtils.hideSoftInput(this)
                // Bumps the shown count locally. For example, "12" becomes "13" without refetching
                // the post.
                mBinding.commentCount.text =
                    (mBinding.commentCount.text.toString().toInt() + 1).toString()
                lifecycleScope.launch {
                    dynamicInfo?.let { info ->
                        mViewModel.getComment(info.id).collect { data ->
                            mCommentAdapter.submitData(data)
                        }
                    }
                }
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        // The checkbox has already toggled itself when the click handler sent the request. So a
        // success only updates the count, and a failure reverts the check to false.
        mViewModel.dynamicLikeInfo.observe(this) {
            if (it != null && it.code == 200) {
                mBinding.likeCount.text =
                    (mBinding.likeCount.text.toString().toInt() + 1).toString()
                ToastUtils.showShortToast(this, "点赞成功")
                mBinding.like.isChecked = true
            } else {
                mBinding.like.isChecked = false
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        // Mirror of the like observer: a success decrements the count, and a failure restores the
        // checked state.
        mViewModel.dynamicCancelLikeInfo.observe(this) {
            if (it != null && it.code == 200) {
                mBinding.likeCount.text =
                    (mBinding.likeCount.text.toString().toInt() - 1).toString()
                mBinding.like.isChecked = false
                ToastUtils.showShortToast(this, "取消点赞成功")
            } else {
                mBinding.like.isChecked = true
                ToastUtils.showShortToast(this, it.msg)
            }
        }
        // Replaces the post with the fetched copy and rebuilds the grid adapter. The adapter must
        // then be reattached, because initPhotoAdapter creates a new instance.
        mViewModel.getDynamicInfo.observe(this) {
            if (it != null && 200 == it.code) {
                dynamicInfo = it.data
                initPhotoAdapter()
                mBinding.recyclerView.adapter = mAdapter
            }
        }

        //支付成功更新加密图片解密节点
        mViewModel.buyPictureInfo.observe(this) {
            if (it != null && 200 == it.code) {
                // Marks the post as no longer paid-locked and the adapter as purchased, and
                // redraws every cell. A fresh copy of the post is then fetched.
                dynamicInfo?.isTpsf = 2
                mAdapter.setPorch(true)
                images?.forEachIndexed { index, _ ->
                    mAdapter.notifyItemChanged(index)
                }

                mViewModel.getDynamicInfoById(dynamicInfo?.id.toString())
                ToastUtils.showShortToast(this, "支付成功")

            } else if (it != null && 501 == it.code) {
                ToastUtils.showShortToast(this, it.msg)
                if ((it.msg ?: "").contains("余额不足")) {
                    startActivity(
                        Intent(
                            this,
                            MineRechargeActivity::class.java
                        )
                    )
                }
            } else {
                ToastUtils.showShortToast(this, it.msg)
            }
        }
    }

    /**
     * Wires the header, back and more buttons, the like toggle and the editor's send action.
     */
    override fun initClick() {
        super.initClick()
        mBinding.avatar.singleClick {
            startActivity(
                Intent(
                    this,
                    PersonalHomeActivity::class.java
                ).putExtra("user_id", dynamicInfo?.userId.toString())
            )
        }
        // RESULT_OK is set before finishing so the caller is told about the return, just as
        // onBackPressed does.
        mBinding.back.singleClick {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        mBinding.more.singleClick {
            mComplaintDialog.show()
        }
        // it.isChecked is the state after the toggle: checked sends addRelation and unchecked
        // sends cancelRelation, both with code 31 and the post id.
        mBinding.like.singleClick {
            if (it.isChecked)
                dynamicInfo?.let { mViewModel.addRelation(31, it.id) }
            else
                dynamicInfo?.let { mViewModel.cancelRelation(31, it.id) }

        }
        // Handles the send key. Empty input is ignored. Text that fails the banned-word check
        // shows a toast. Allowed text is posted only when VerifyHelper.isSend passes and a
        // logged-in user is present, with the reply target in tmpid, tmpuid and tmpname.
        mBinding.edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // A top-level comment therefore carries the author's name as its target, or 无 when
                // the post has no name.
                tmpname.let {
                    if (it.isNullOrEmpty()) {
                        tmpname = dynamicInfo?.sysUserUsername ?: "无"
                    }
                }
                // Returning true consumes the send key even when nothing is posted. Other actions
                // return false so the editor handles them.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val input = v?.text.toString()
                    if (input.isNotEmpty()) {
                        when {
                            BannedWordUtils.isInspectPingLun(input) -> {
                                if (VerifyHelper.isSend()) {
                                    dynamicInfo?.let {
                                        MiChatApplication.userInfo?.data?.user?.let { user ->
                                            load?.show()
                                            // Type 11 and the current reply target go with the
                                            // text. The poster's name and avatar come from the
                                            // stored logged-in user.
                                            mViewModel.addComment(
                                                input,
                                                it.id,
                                                11,
                                                tmpid,
                                                tmpuid,
                                                tmpname,
                                                user.username,
                                                user.avatar
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {
                                ToastUtils.showShortToast(
                                    this@PersonalDynamicActivity,
                                    "存在敏感词不可发送"
                                )
                            }
                        }

                    }
                    return true
                }
                return false
            }

        })
    }

    /**
     * The result is set before super so the caller receives RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent())
        super.onBackPressed()
        finish()
    }

    /**
     * Builds the four dialogs from dynamicInfo as it is at this moment. The purchase dialog keeps
     * the id and price strings it is given here, which become "null" when the post is missing.
     */
    override fun initDialog() {
        super.initDialog()
        mComplaintDialog = DialogHelper.createDynamicComplaintDialog(
            this,
            dynamicInfo?.userId.toString(),
            object :
                DynamicComplaintDialog.DynamicComplaintClickListener {
                override fun onClickListener(view: View) {
                    when (view.id) {
                        // Opens the complaint form with source 2 and the post id as rel_id.
                        // Nothing happens when the post is null.
                        R.id.complaint -> {
                            if (dynamicInfo != null) {
                                val id = dynamicInfo!!.id
                                startActivity(
                                    Intent(
                                        this@PersonalDynamicActivity,
                                        ComplaintActivity::class.java
                                    )
                                        .putExtra("user_id", dynamicInfo?.userId.toString())
                                        .putExtra("source", 2)
                                        .putExtra("rel_id", id.toString())
                                )
                            }
                        }
                        // Deleting the whole post needs a second confirmation through
                        // mDeleteDynamicComplaintDialog.
                        R.id.delete -> {
                            mDeleteDynamicComplaintDialog.show()
                        }
                    }
                }
            }
        )
        // The screen finishes whether or not deletion was confirmed, so the deleteDynamic result
        // is not observed here.
        mDeleteDynamicComplaintDialog = DialogHelper.createDeleteDynamicDialog(
            this,
            object :
                SelectSexDialog.OnCloseListener {
                override fun onClick(confirm: Boolean) {
                    if (confirm) {
                        dynamicInfo?.let { mViewModel.deleteDynamic(it.id) }
                    }
                    finish()
                }
            }
        )
        // Confirmation for deleting the comment stored in deleteBean.
        mDeleteDynamicDialog = DialogHelper.createDeleteDynamic2Dialog(
            this,
            object :
                SelectSexDialog.OnCloseListener {
                override fun onClick(confirm: Boolean) {
                    if (confirm)
                        deleteById()
                }
            }
        )

        // The listener ignores filterMap and buys with the current post id. The outcome is handled
        // by the buyPictureInfo observer.
        mBuyPictureDialog = DialogHelper.createBuyPictureDialog(
            dynamicInfo?.id.toString(),
            dynamicInfo?.photoPrice.toString(),
            object : PictureFeeDialog.DialogListener {
                override fun onClickListener(filterMap: Map<String, Boolean>?) {
                    mViewModel.buyPicture(dynamicInfo?.id.toString())
                }

            }
        )
    }

    /**
     * info must be a CommentInfo, because it is cast directly. The tap sets the reply hint and
     * stores the comment's id, user id and name, so the next send goes out as a reply to it.
     */
    override fun onItemClickListener(info: Any, view: View, position: Int) {
        mBinding.edit.hint =
            getString(R.string.answer_comment, (info as CommentInfo).sys_user_username)
        tmpid = info.id
        tmpuid = info.user_id
        tmpname = info.sys_user_username
    }


    /**
     * Child comment taps set no reply target.
     */
    override fun onChildItemClickListener(info: Any, view: View, position: Int) {
    }

    /**
     * Stops both audio players so voice playback does not go on after leaving the screen.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerInstance.stop()
        AudioPlaybackManager.getInstance().stopAudio()
    }
}
