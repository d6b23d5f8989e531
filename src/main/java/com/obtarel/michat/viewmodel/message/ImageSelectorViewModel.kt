/*
 * Loads device images through ImageUtil inside the project's launch helper and publishes the
 * result as LiveData that the UI can observe.
 */
package com.obtarel.michat.viewmodel.message

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.michat.helper.launch
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.message.ConfigBean
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.utils.image.ImageUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ImageSelectorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messageRepository: MessageRepository
) : BaseViewModel() {

    private var _allImages: MutableLiveData<MutableList<ImagesBean>> = MutableLiveData()
    /**
     * Exposed as read-only LiveData so only this ViewModel can change the list.
     */
    val allImages: LiveData<MutableList<ImagesBean>> = _allImages


    private var _config: MutableLiveData<ConfigBean> = MutableLiveData()
    val config: LiveData<ConfigBean> = _config

    /**
     * The isAll flag is passed unchanged to ImageUtil.getImages.
     */
    fun getAllImage(isAll: Boolean) {
        launch {
            val images = ImageUtil.getImages(context, isAll)
            // Each call replaces the previous list rather than appending to it.
            _allImages.value = images
        }
    }

}
