/*
 * Loads pages of DynamicInfo from either the latest feed or the friends feed of DynamicRepository,
 * chosen by type, with page numbers starting at 1 as keys. The refresh key comes from the page
 * closest to the anchor. Load turns the repository response into a page whose next key exists only
 * while full pages keep arriving, and failures are logged and returned as errors.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.model.data.DynamicRepository
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LogUtil

/**
 * description ：最新动态 或者朋友圈动态 数据源
 */
class DynamicLatePagesDataSource(
    private val dynamicRepository: DynamicRepository,
    private val type: Int, private val pageNo: Int
) : PagingSource<Int, DynamicInfo>() {
    /**
     * Returns the anchor page's own key, either prevKey + 1 or nextKey - 1 for the first page. It
     * returns null before any item has been shown.
     */
    override  fun getRefreshKey(state: PagingState<Int, DynamicInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)

    }

    override  suspend fun load(params: LoadParams<Int>): LoadResult<Int, DynamicInfo> {
        try {
            // 开始index
            val index = params?.key ?: 1
            // 每页的数量
            val pageSize = params.loadSize
            // Both types request the page at params.key. Any type besides 1 or 2
            // gives null and ends as an error through checkNotNull.
            val bean = when (type) {
                1 -> {
                    dynamicRepository?.getLateDynamic(index, pageSize, "1", "1")
                }
                2 -> {
                    dynamicRepository?.getFriendDynamic(index, pageSize, "1", "1")
                }
                else -> null
            }
            val checkedData = checkNotNull(bean).data
            // Page 1 has no previous key, so backward loading stops there.
            val prevKey = if (index > 1) index - 1 else null
            // A full page (at least bean.pageSize items) means more may follow: 10 of 10 gives
            // index + 1, while 7 of 10 ends paging.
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
