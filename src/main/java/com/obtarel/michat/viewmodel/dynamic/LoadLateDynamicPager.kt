/*
 * Fetches one page from the repository, picking the query by type, and publishes it to
 * _getLateDynamicInfo.
 */
package com.obtarel.michat.viewmodel.dynamic

suspend fun DynamicViewModel.loadLateDynamicPager(
    type: Int,
    pageNo: Int,
    pageSize: Int,
    id: Int?
){
    // Types 0 and 1 pass fixed "1","1" arguments, and type 2 passes id; any other type publishes
    // nothing.
    when(type){
        0->{
            val data = dynamicRepository.getLateDynamic(pageNo, pageSize,"1","1")
            _getLateDynamicInfo.value = data
        }
        1->{
            val data = dynamicRepository.getFriendDynamic(pageNo, pageSize,"1","1")
            _getLateDynamicInfo.value = data
        }
        2->{
            val data = dynamicRepository.getUserDynamic(pageNo, pageSize, id)
            _getLateDynamicInfo.value = data
        }

    }
}
