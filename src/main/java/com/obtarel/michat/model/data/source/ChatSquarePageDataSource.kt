/*
 * Pages chat square user entries from HomeRepository for the Paging library, sending the same
 * filter fields, fixed at construction, with every request, and using 1-based page keys. On API
 * level N and above, load remembers every item it has emitted in mListData and drops entries whose
 * id was already emitted, so a user repeated across pages is shown once. On older levels pages
 * pass through unchanged. Host and connection failures also raise a network toast, rate-limited by
 * a timestamp kept through DataStoreHelper.
 */
package com.obtarel.michat.model.data.source

import android.os.Build

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DataStoreHelper
import com.obtarel.michat.model.data.HomeRepository
import com.obtarel.michat.model.data.bean.home.ChatSquareBean
import com.obtarel.michat.model.data.bean.home.ChatSquareInfo
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils

import java.util.stream.Collectors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatSquarePageDataSource (
    private val homeRepository: HomeRepository,
    private val id: String?= null,
    private val name: String?= null,
    private val sex : Int?=null,
    private val isRecommend : Int?=null,
    private val province: String? = null,
    private val city: String? = null,
    private val area: String? = null,
    private val chatType: Int? = null,
    private val priceMin: String? = null,
    private val priceMax: String? = null,
    private val sortType: Int? = null,
    private val age: Int? = null
):PagingSource<Int,ChatSquareInfo>(){
    /**
     * Shared by all load calls on this instance, it holds the items already returned so later
     * pages can drop repeats, and nothing here clears it.
     */
    var mListData:ArrayList<ChatSquareInfo> = arrayListOf()
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int,ChatSquareInfo> {
        try{
            // A null key marks the first load, which starts at page 1, and loadSize is sent as the
            // page size.
            val key = params.key ?: 1
            val pageCount = params.loadSize

            val result: ChatSquareBean = homeRepository.getUserInfo(id,name,sex,isRecommend,province,city,area, chatType, priceMin, priceMax, sortType, age,key,pageCount)
            result.run {
                if (code == 200) {
                    // An empty or null list is reported as an error, which stops further appends.
                    if(data.isNullOrEmpty()) {
                        return LoadResult.Error(RuntimeException("source size is null"))
                    }else{
                        val nextKey = key + 1
                        val prevKey = if (key > 1) key - 1 else null
                        // Java streams used by listrem need API level N, which is why filtering by
                        // id is only done there.
                        val mlist:List<ChatSquareInfo>  = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if(mListData!=null&&mListData.size>0){
                                // If earlier pages held ids 1 and 2 and this reply has 2 and 3,
                                // recList is just 3 and the history becomes 1, 2, 3; if every id
                                // repeats, the page is empty but nextKey still advances.
                                val recList = listrem(data!!,mListData!!)
                                mListData!!.addAll(recList)
                                recList
                            }else{
                                // The first non-empty page seeds the history and is returned as
                                // received.
                                mListData!!.addAll(data)
                                data!!
                            }
                        } else {
                            data!!
                        }
                        return LoadResult.Page(mlist, prevKey, nextKey)
                    }
                }else{
                    return LoadResult.Error(RuntimeException("source err -> code:${code}, msg:${msg}"))
                }
            }
        }catch(e: Exception){
            // Network failures are detected by searching the exception's string form, its class
            // name and message, for these names.
            if(e.toString().indexOf("UnknownHostException")>-1 || e.toString().indexOf("ConnectException")>-1){
                // The toast runs in a separate IO coroutine, so load returns the error without
                // waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    val timeDifference: Long = DataStoreHelper.getLongValue("timeDifference")

                    //断网时5秒内只提示一次
                    if ((System.currentTimeMillis() - timeDifference) > 1000 * 5) {
                        // Failures at 0 s and 3 s give one toast; a failure at 6 s passes the
                        // check and stores a new time.
                        DataStoreHelper.setLongValue(System.currentTimeMillis(), "timeDifference")

                        // The toast and log are switched to the main dispatcher before showing.
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShortToast(MiChatApplication.mContext, "网络异常")
                            LogUtil.d("===mzw===","网络异常")
                        }
                    }
                }
            }
            LogUtil.e(e)
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int,ChatSquareInfo>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // An anchor page with prevKey 2 gives refresh key 3; a first page with nextKey 2 gives
            // 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

     /**
      * Returns listA without any element whose id matches an id in listB, keeping listA's order;
      * an empty listB returns listA itself, and each listB entry makes another filtered copy.
      */
     fun listrem(listA: List<ChatSquareInfo>, listB: List<ChatSquareInfo>): List<ChatSquareInfo> {
         var newB :List<ChatSquareInfo> = listA
         for(mod in listB){
             newB  = newB.stream()
                 .filter { a -> a.id !=  mod.id}
                 .collect(Collectors.toList())
         }
        return newB
    }




}
