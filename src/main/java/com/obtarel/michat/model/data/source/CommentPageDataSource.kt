/*
 * Loads one page of comments for the item with the given id from DynamicRepository.getComment,
 * using page numbers starting at 1 as keys. A response code of 200 becomes a page; any other code,
 * or a null response, becomes an error carrying the code and message; thrown exceptions are logged
 * and returned as errors.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.model.data.DynamicRepository
import com.obtarel.michat.model.data.bean.dynamic.CommentInfo
import com.obtarel.michat.utils.LogUtil

/**
 * description ：评论item 数据源
 */
class CommentPageDataSource(
    private val dynamicRepository: DynamicRepository, private val id: Int,
) : PagingSource<Int, CommentInfo>() {
    /**
     * Every refresh restarts from page 1, not from the page the user was viewing.
     */
    override  fun getRefreshKey(state: PagingState<Int, CommentInfo>): Int? {
        LogUtil.e("refresh key")
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentInfo> {
        try {
            // 开始index
            val index = params?.key ?: 1
            // 每页的数量
            val pageSize = params.loadSize
            val bean = dynamicRepository?.getComment(index, pageSize, id)
            if (bean?.code == 200) {
                // An empty list ends paging as an empty page (so deleting the last comment empties
                // the list); otherwise nextKey is index + 1.
                if (bean?.data!!.isNotEmpty()) {
                    val checkedData = bean.data
                    // Page 3 gives prevKey 2 and nextKey 4, while page 1 has no previous page.
                    val prevKey = if (index > 1) index - 1 else null
                    val nextKey = index + 1
                    return LoadResult.Page(checkedData, prevKey, nextKey)
                } else {
                    // The previous key is kept so earlier pages stay reachable.
                    return LoadResult.Page(emptyList(), if (index > 1) index - 1 else null, null)
                }
            } else {
                return LoadResult.Error(
                    RuntimeException(
                        "source err -> code:${bean?.code}, msg:${bean?.msg}"
                    )
                )
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            return LoadResult.Error(e)
        }
    }
}
