/*
 * Shows the images loaded by the view model in a three-column grid and returns the chosen one to
 * the caller. initView reads the "isAll" extra and asks the view model to load images.
 * initObserver builds the adapter and keeps the emitted list whenever allImages changes. On send,
 * the adapter's mPosition picks the item from that list, the item is stamped with customMoney and
 * a read flag, and it is returned as JSON with RESULT_OK. The coin dialog changes customMoney only
 * when the amount does not exceed maxCustomMoney.
 */
package com.obtarel.michat.view.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.michat.R
import com.obtarel.michat.adapters.ImageSelectorAdapter
import com.obtarel.michat.base.BaseVBActivity
import com.obtarel.michat.databinding.ActivityImageSelectorBinding
import com.obtarel.michat.dialog.CoinDialog
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.StatusBarUtils
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.viewmodel.message.ImageSelectorViewModel
import com.lljjcoder.style.citylist.Toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageSelectorActivity : BaseVBActivity<ActivityImageSelectorBinding>() {

    private val mViewModel by viewModels<ImageSelectorViewModel>()
    private lateinit var mAdapter: ImageSelectorAdapter
    /**
     * Latest list from allImages; the send handler indexes it with the adapter's position, so it
     * must be the same list the adapter was built from.
     */
    private var images: List<ImagesBean>?=null
    private var selectImages:ImagesBean?=null
    /**
     * Price written onto the chosen image at send time; it stays "0" unless the coin dialog
     * accepts an amount.
     */
    private var  customMoney :String = "0";
    private lateinit var mCoinDialog: CoinDialog;
    /**
     * Upper bound checked by the coin dialog; while it is null the let block below is skipped, so
     * no amount is stored and no toast appears.
     */
    private var maxCustomMoney:Int? = null;

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStateBarTextColor(this, true);
        mBinding.titleBar.barTitle.text = "所有照片";
        val isAll = intent.getBooleanExtra("isAll",false)
        mViewModel.getAllImage(isAll);
    }

    override fun initClick() {
        super.initClick()
        mBinding.imageSelectorSend.singleClick {
            // mAdapter is assigned only after allImages first emits, so this guard turns a tap
            // before images arrive into the "no image selected" toast instead of an
            // uninitialized-property exception.
            val position = if (::mAdapter.isInitialized) mAdapter.mPosition else null
            if (position == null) {
                ToastUtils.showShortToast(this,"未选择图片");
                return@singleClick
            }
            selectImages = images?.get(position);
            // Price and read flag are written onto the list item itself, before the isSelected
            // check below.
            selectImages?.price = customMoney
            selectImages?.isRead = true;
            selectImages?.let {
                if(it.isSelected){
                    LogUtil.e("${mAdapter.mPosition} ${selectImages}")
                    val intent = Intent();
                    // The result is a one-element JSON array under "picture_info", built with the
                    // base class's mGson.
                    intent.putExtra("picture_info",mGson.toJson(mutableListOf(it)));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtils.showShortToast(this,"未选择图片");
                }
            }
        }
        mBinding.titleBar.barBack.singleClick { finish() }
    }

    override fun initDialog() {
        super.initDialog()
        mCoinDialog = DialogHelper.createCoinDialog(this, object : CoinDialog.CoinListener {
            override fun onClick(money: String) {
                if (money.isNotEmpty()) {
                    maxCustomMoney?.let {
                        // Example: with a limit of 500, "600" shows the over-limit toast and keeps
                        // the dialog open, while "300" is stored and the dialog closes.
                        if (money.toInt() > it) {
                            ToastUtils.showShortToast(this@ImageSelectorActivity,"自定义金额超过最大限定(${maxCustomMoney})");
                        } else {
                            customMoney = money
                            mCoinDialog.dismiss()
                        }
                    }

                } else {
                    ToastUtils.showShortToast(this@ImageSelectorActivity,"你还没有输入金额");
                }

            }
        })
    }
    override fun initObserver() {
        super.initObserver()
        mViewModel.allImages.observe(this) {
            // Each emission creates a new adapter and layout manager, so any earlier selection is
            // replaced.
            mAdapter = ImageSelectorAdapter(this, R.layout.item_image_selector, it);
            images = it;
            mBinding.imagesRv.apply {
                adapter = mAdapter
                layoutManager = GridLayoutManager(this@ImageSelectorActivity, 3);
            };
        }
    }
}
