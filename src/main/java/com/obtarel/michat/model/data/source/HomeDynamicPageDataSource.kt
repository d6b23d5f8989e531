/*
 * Pages all posts of the user with userId through HomeRepository.getUserDynamic, making one
 * request per load with 1-based page keys. Errors, including a null bean reaching bean!!, are
 * logged and returned as LoadResult.Error.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obtarel.michat.model.data.HomeRepository
import com.obtarel.michat.model.data.bean.dynamic.DynamicInfo
import com.obtarel.michat.utils.LogUtil

/**
 * 根据用户id获取该用户的动态列表的数据源类
 */
class HomeDynamicPageDataSource(
    private val homeRepository: HomeRepository, private val userId: Int
) : PagingSource<Int, DynamicInfo>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DynamicInfo> {
        return try {
            // A null key means the first load, so loading starts at page 1.
            val page = params.key ?: 1
            val loadSize = params.loadSize

            val bean = homeRepository.getUserDynamic(page, loadSize, userId)
            // Paging ends after an empty page or one shorter than pageSize.
            LoadResult.Page(
                data = bean!!.data,
                prevKey = if (page <= 1) null else page - 1,
                nextKey = if (bean.data.isNullOrEmpty() || bean.data.size < bean.pageSize) null else page + 1
            )
        } catch (e: Exception) {
            LogUtil.e(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DynamicInfo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Example: a closest page with prevKey 4 refreshes from page 5.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
