/*
 * Pages through a user's relation list for the Paging library, picking the repository call from
 * the runtime type of the injected repository and passing type through unchanged. load turns a
 * 1-based page key into one request and returns a Page whose neighbour keys are the page minus and
 * plus one. getRefreshKey maps the anchored position back to that page's own key. The token is
 * read from MiChatApplication.userToken on every load, so a missing token becomes a load error
 * rather than an empty page.
 */
package com.obtarel.michat.model.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obtarel.michat.base.BaseRepository
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.model.data.MessageRepository
import com.obtarel.michat.model.data.MineRepository
import com.obtarel.michat.model.data.bean.message.RelationInfo

//关系分页的默认起始页
private const val RELATION_START_INDEX = 1

/**
 * 关注【我喜欢的】列表、粉丝【喜欢我的】的分页数据源类
 *
 * @param type 获取的列表类型
 */
class FollowPageDataSource(
    private val repository: BaseRepository, private val type: Int
) : PagingSource<Int, RelationInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RelationInfo> {
        return try {
            // Paging passes a null key on the first load, so loading starts at page 1.
            val page = params.key ?: RELATION_START_INDEX
            val loadSize = params.loadSize
            // A repository of any other type, like a null token, leaves bean null; the bean!!
            // below then throws and the catch returns LoadResult.Error.
            val bean = when (repository) {
                is MessageRepository -> {
                    MiChatApplication.userToken?.let { token ->
                        repository.getMessageFollowList(token, page, loadSize, type)
                    }
                }
                is MineRepository -> {
                    MiChatApplication.userToken?.let { token ->
                        repository.getMessageFollowList(token, page, loadSize, type)
                    }
                }
                else -> {
                    null
                }
            }
            // No previous page exists at page 1; paging stops once a page is empty or shorter than
            // pageSize, e.g. 15 items against a pageSize of 20.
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
            // Both prevKey plus one and nextKey minus one give the anchored page's own key, e.g.
            // prevKey 2 means page 3.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
