/*
 * Pages ChatSquareInfo lists from one of two repositories, chosen by the runtime type of
 * repository. A HomeRepository gives the city feed, and a MineRepository gives the local user list
 * filtered by sex. The ChatSquareBean that comes back is then mapped to a Page or an Error, with
 * page numbers starting at 1. getRefreshKey restores the page near the anchor.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.base.BaseRepository
import com.obtarel.michat.model.data.HomeRepository
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.home.ChatSquareBean
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.LogUtil

class LocalUserPageDataSource(private var repository: BaseRepository,private val sex:Int?) :
    PagingSource<Int, ChatSquareInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatSquareInfo> {
        val pageIndex = params.key ?: 1
        val pageSize = params.loadSize
        var response: ChatSquareBean? = null
        // Any other BaseRepository subtype leaves response null, so the load ends as an error
        // whose message shows code:null.
        when (repository) {
            is HomeRepository -> {
                // The explicit cast is needed because repository is a var, and Kotlin allows no
                // smart cast of a mutable property after the is check.
                response = (repository as HomeRepository).getHomeContentForCity(pageIndex, pageSize)
            }

            is MineRepository -> {
                response =  (repository as MineRepository).getLocalUserInfo(pageIndex, pageSize,sex)
            }
        }
        try {
            return if (response != null && response.code == 200) {
                if (response.data.isNotEmpty()) {
                    LoadResult.Page(
                        data = response.data,
                        prevKey = if (pageIndex > 1) pageIndex - 1 else null,
                        nextKey = pageIndex + 1
                    )
                } else {
                    val msg = "source size is null"
                    LoadResult.Error(RuntimeException(msg))
                }
            } else {
                val msg = "source err -> code:${response?.code}, msg:${response?.msg}"
                LoadResult.Error(RuntimeException(msg))
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ChatSquareInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // If the anchor's page has prevKey 2, this returns 3. On the first page prevKey is null,
        // so nextKey 2 gives 1.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }
}
