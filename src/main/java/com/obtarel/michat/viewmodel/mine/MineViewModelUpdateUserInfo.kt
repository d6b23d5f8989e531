/*
 * Updates the user profile, uploading images first when any are given, and writes the repository
 * result to both the data ref and _updateUserInfo.
 */
package com.obtarel.michat.viewmodel.mine

import com.obtarel.michat.model.data.bean.login.DefaultBean
import java.io.File
import kotlin.jvm.internal.Ref

//更新用户信息
suspend fun MineViewModel.updateUserInfo(
    imgList: List<File>?,
    data: Ref.ObjectRef<DefaultBean>,
    img:  Ref.ObjectRef<String?>
) {

    if(imgList.isNullOrEmpty()){
        data.element = mineRepository.updateUserInfo("emptyData",img.element.toString())
        _updateUserInfo.value = data.element
        return
    }

    var imgSrc = uploadFiles(imgList,1, 1)

    // A null or empty upload result becomes a single space.
    if(imgSrc.isNullOrEmpty()) imgSrc = " "
    data.element = mineRepository.updateUserInfo(imgSrc,img.element.toString())
    _updateUserInfo.value = data.element
}
