/*
 * Pages the list of received gifts, fetched from MineRepository.toMineGift with the page number
 * and the load size that Paging requests. Pages start at 1, and a code 200 response with items
 * becomes a Page linked to its neighbours. A failed or null response, an empty list or an
 * exception becomes LoadResult.Error, and an exception is logged first.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.mine.ToMineGiftInfo
import com.obtarel.michat.utils.LogUtil

/**
 * @description 获取收到的礼物列表数据源类
 */
class ToMineGiftPageDataSource(
    private val mineRepository: MineRepository
) : PagingSource<Int, ToMineGiftInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ToMineGiftInfo> {
        return try {
            val pageIndex = params.key ?: 1
            val pageSize = params.loadSize
            // When response is null, the error message shows null for both code and msg.
            val response =
                mineRepository.toMineGift(pageIndex, pageSize)
            if (response != null && response.code == 200) {
                if (response.data.isNotEmpty()) {
                    LoadResult.Page(
                        data = response.data,
                        prevKey = if (pageIndex > 1) pageIndex - 1 else null,
                        nextKey = pageIndex + 1
                    )
                } else {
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

    override fun getRefreshKey(state: PagingState<Int, ToMineGiftInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // For an anchor in page 3 (prevKey 2), this gives 3. On page 1 prevKey is null, so nextKey
        // 2 gives 1.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }
}
