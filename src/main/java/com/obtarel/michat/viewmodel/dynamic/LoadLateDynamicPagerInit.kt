/*
 * Loads one page with the query chosen by type and publishes it to _getLateDynamicInfoInit, a
 * state separate from the other pager variants.
 */
package com.obtarel.michat.viewmodel.dynamic

suspend fun DynamicViewModel.loadLateDynamicPagerInit(
    type: Int,
    pageNo: Int,
    pageSize: Int,
    id: Int?
){
    // An unmatched type falls through the when and leaves the state unchanged.
    when(type){
        0->{
            val data = dynamicRepository.getLateDynamic(pageNo, pageSize,"1","1")
            _getLateDynamicInfoInit.value = data
        }
        1->{
            val data = dynamicRepository.getFriendDynamic(pageNo, pageSize,"1","1")
            _getLateDynamicInfoInit.value = data
        }
        2->{
            val data = dynamicRepository.getUserDynamic(pageNo, pageSize, id)
            _getLateDynamicInfoInit.value = data
        }

    }
}
