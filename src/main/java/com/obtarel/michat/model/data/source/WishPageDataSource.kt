/*
 * Pages the wish list of GiftInfo items through MineRepository.getGiftList, with page numbers
 * starting at 1. A code 200 response with items becomes a Page. A non-200 code, an empty list or
 * any exception becomes LoadResult.Error, and getRefreshKey reloads around the anchor.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.message.GiftInfo
import com.obtarel.michat.utils.LogUtil

/**
 * @description 心愿列表数据仓库类
 */
class WishPageDataSource(
    private val mineRepository: MineRepository
) : PagingSource<Int, GiftInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GiftInfo> {
        return try {
            val pageIndex = params.key ?: 1
            val pageSize = params.loadSize
            val response =
                mineRepository.getGiftList(pageIndex, pageSize)
            if (response.code == 200) {
                if (response.data.isNotEmpty()) {
                    // prevKey is null for page 1, which tells Paging that nothing comes before it.
                    // For example, page 3 gets prevKey 2 and nextKey 4.
                    LoadResult.Page(
                        data = response.data,
                        prevKey = if (pageIndex > 1) pageIndex - 1 else null,
                        nextKey = pageIndex + 1
                    )
                } else {
                    LoadResult.Error(RuntimeException("source size is null"))
                }
            } else {
                val msg = "source err -> code:${response.code}, msg:${response.msg}"
                LoadResult.Error(RuntimeException(msg))
            }
        } catch (e: Exception) {
            // An exception from the repository call is logged and handed to Paging as the error,
            // so the list shows a failed load instead of the exception propagating.
            LogUtil.e(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GiftInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }
}
