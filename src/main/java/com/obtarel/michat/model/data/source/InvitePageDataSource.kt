/*
 * Pages the invite log for a Paging 3 pager, numbering pages from 1 and passing the optional sex
 * and time filters with every request. load asks MineRepository for one page and turns a code 200
 * response with items into a Page. A non-200 or null response, an empty list or a thrown exception
 * all become LoadResult.Error. getRefreshKey picks the page to reload around the anchor.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.mine.InviteContentInfo
import com.obtarel.michat.utils.LogUtil

/**
 * @description 邀请记录列表数据仓库类
 */
class InvitePageDataSource(
    private val mineRepository: MineRepository,
   private val sex:Int?,
    private val time:String?
) : PagingSource<Int, InviteContentInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InviteContentInfo> {
        return try {
            // A null key means the first load, so loading starts at page 1.
            val pageIndex = params.key ?: 1
            val pageSize = params.loadSize
            val response =
                mineRepository.getInviteLog(pageIndex, pageSize,sex,time)
            if (response != null && response.code == 200) {
                if (response.data.isNotEmpty()) {
                    LoadResult.Page(
                        data = response.data,
                        prevKey = if (pageIndex > 1) pageIndex - 1 else null,
                        nextKey = pageIndex + 1
                    )
                } else {
                    // A successful page always has a non-null nextKey, so appending stops only
                    // through this error once the server returns no more items.
                    LoadResult.Error(RuntimeException("source size is null"))
                }
            } else {
                val msg = "source err -> code:${response?.code}, msg:${response?.msg}"
                LoadResult.Error(RuntimeException(msg))
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, InviteContentInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }
}
