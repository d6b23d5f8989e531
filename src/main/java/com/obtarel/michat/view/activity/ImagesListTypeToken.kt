/*
 * Captures the generic type MutableList<ImagesBean> so Gson can deserialize a list of images.
 */
package com.obtarel.michat.view.activity

import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.google.gson.reflect.TypeToken

class ImagesListTypeToken : TypeToken<MutableList<ImagesBean>>()
