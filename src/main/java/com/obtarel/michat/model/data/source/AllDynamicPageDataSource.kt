/*
 * Pages one user's dynamic posts from DynamicRepository for the Paging library, using 1-based page
 * numbers as keys. load requests the page at the key, sized by loadSize and limited to the
 * constructor's id. A code 200 reply with data becomes a page whose neighbours are key-1 and
 * key+1, and every other outcome becomes LoadResult.Error. getRefreshKey works out which page to
 * reload from the page nearest the anchor position.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.DynamicRepository
import com.obtarel.michat.model.data.bean.dynamic.DynamicBean
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils

class AllDynamicPageDataSource (
    private val dynamicRepository: DynamicRepository,
    private val id: Int
) : PagingSource<Int, DynamicInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DynamicInfo> {
        try{
            // A null key marks the first load, so paging starts at page 1, and loadSize is passed
            // through as the page size.
            val key = params.key ?: 1
            val pageCount = params.loadSize

            val result: DynamicBean? = dynamicRepository.getUserDynamic(key, pageCount,id)
            result?.run {
                if(code == 200){
                    // A null or empty list ends paging with an error page rather than an empty
                    // page, after showing a short toast.
                    if(data.isNullOrEmpty()) {
                        ToastUtils.showShortToast(MiChatApplication.mContext, "没有更多动态")
                        return LoadResult.Error(RuntimeException("source size is null"))
                    }else{
                        val nextKey = key + 1
                        // Page 1 has no previous key, so backward loading stops there; key 3 gives
                        // prevKey 2 and nextKey 4.
                        val prevKey = if (key > 1) key - 1 else null
                        return LoadResult.Page(data!!, prevKey, nextKey)
                    }
                }else{
                    return LoadResult.Error(RuntimeException("source err -> code:${result?.code}, msg:${result?.msg}"))
                }
            }?:return LoadResult.Error(RuntimeException("source err -> code:${result?.code}, msg:${result?.msg}"))
        }catch(e: Exception){
            // Anything thrown by the repository call is logged and returned as the load error.
            LogUtil.e(e)
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DynamicInfo>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // An anchor page with prevKey 2 gives refresh key 3; for the first page, prevKey is
            // null, so nextKey 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
