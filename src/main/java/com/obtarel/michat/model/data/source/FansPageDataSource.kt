/*
 * Loads the current user's fan list from MessageRepository in pages keyed from 0, and turns each
 * page key into an item offset starting at 1 for the request. The token is read from
 * MiChatApplication.userToken on every load. Without a token the null result fails checkNotNull,
 * and the load ends as LoadResult.Error.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.bean.message.RelationInfo

//关注和粉丝的默认起始索引
private const val RELATION_START_INDEX = 0

/**
 * description ：粉丝列表 数据源
 */
class FansPageDataSource(
    private val messageRepository: MessageRepository
) : PagingSource<Int, RelationInfo>() {
    override fun getRefreshKey(state: PagingState<Int, RelationInfo>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Here prevKey + 1 or nextKey - 1 gives the key of the page being viewed.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RelationInfo> {
        //初次加载时key为空，使用RELATION_START_INDEX
        val index = params?.key ?: RELATION_START_INDEX

        //请求的起始位置

        val trueIndex = index * params.loadSize + 1

        val pageSize = params.loadSize
        //从服务器拉取粉丝列表
        return try {
            val token = MiChatApplication.userToken
            val bean = if (token == null) null else
                messageRepository.getMessageFansList(token, trueIndex, params.loadSize)

            val checkedData = checkNotNull(bean).data
            // Key 0 is the first page, so it has no prevKey.
            val prevKey = if (index > RELATION_START_INDEX) index - 1 else null
            // A short or empty page ends forward paging, while a full one requests index + 1.
            val nextKey = if (checkedData.isNotEmpty() && checkedData.size >= bean!!.pageSize) {
                index + 1
            } else {
                null
            }
            LoadResult.Page(checkedData, prevKey, nextKey)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }

    }
}
