/*
 * Pages either the latest-dynamics feed (type 1) or the friends feed (type 2) from
 * DynamicRepository, keyed by page numbers starting at 1. Each load asks for the page at
 * params.key with params.loadSize items. An unknown type yields null, which fails checkNotNull;
 * that and any other exception is logged and returned as LoadResult.Error.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.model.data.DynamicRepository
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LogUtil

/**
 * description ：最新动态或者朋友圈 数据源
 */
class DynamicLatePageDataSource(
    private val dynamicRepository: DynamicRepository,
    private val type: Int
) : PagingSource<Int, DynamicInfo>() {
    /**
     * Finds the key of the page nearest the anchor: a page with prevKey 2 yields 3, and the first
     * page (prevKey null, nextKey 2) yields 1. No anchor means no refresh key.
     */
    override fun getRefreshKey(state: PagingState<Int, DynamicInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
       return   anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DynamicInfo> {
        try {
            // 开始index
            val index = params?.key ?: 1
            // 每页的数量
            val pageSize = params.loadSize
            val bean = when (type) {
                1 -> {
                    dynamicRepository?.getLateDynamic(
                        index, pageSize,
                        "1",
                        "1"
                    )
                }
                2 -> {
                    dynamicRepository?.getFriendDynamic(index, pageSize, "1", "1")
                }
                else -> null
            }
            val checkedData = checkNotNull(bean).data
            val prevKey = if (index > 1) index - 1 else null
            // Paging stops when a page is empty or shorter than the response's pageSize: 20 items
            // against pageSize 20 gives index + 1, while 15 items gives null.
            val nextKey = if (checkedData.isNotEmpty() && checkedData.size >= bean.pageSize) {
                index + 1
            } else {
                null
            }
            return LoadResult.Page(checkedData, prevKey, nextKey)
        } catch (e: Exception) {
            LogUtil.e(e)
            return LoadResult.Error(e)
        }
    }
}
