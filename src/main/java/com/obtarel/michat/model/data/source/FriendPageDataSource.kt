/*
 * Loads friend relations from MessageRepository for the Paging library, converting a 0-based page
 * key into a 1-based start offset before each request. Keys in each returned Page step by one, and
 * getRefreshKey recovers the anchored page's key from its neighbours.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.message.RelationInfo

//朋友界面关系分页的默认起始页
private const val RELATION_START_INDEX = 0

/**
 * 朋友界面的分页数据源类
 */
class FriendPageDataSource(
    private val messageRepository: MessageRepository
) : PagingSource<Int, RelationInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RelationInfo> {
        return try {
            val page = params.key ?: RELATION_START_INDEX
            // The offset grows by whole loads: page 0 gives 1, and page 2 with loadSize 20 gives
            // 41.
            val startIndex = page * params.loadSize + 1//需要 * 偏移量
            val loadPageSize = params.loadSize//页大小
            val token = MiChatApplication.userToken

            // A null userToken leaves bean null, so bean!! throws and the load ends as
            // LoadResult.Error.
            val bean = token?.let {
                messageRepository.getMessageFriendList(
                    token, startIndex, loadPageSize
                )
            }
            // prevKey is null at page 0; paging stops after an empty page or one shorter than
            // pageSize.
            LoadResult.Page(
                data = bean!!.data,
                prevKey = if (page <= RELATION_START_INDEX) null else page - 1,
                nextKey = if (bean.data.isNullOrEmpty() || bean.data.size < bean.pageSize) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RelationInfo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Example: a closest page with nextKey 1 and no prevKey refreshes from page 0.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
