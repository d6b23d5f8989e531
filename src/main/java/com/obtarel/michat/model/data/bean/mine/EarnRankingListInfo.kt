/*
 * Paged ranking response holding one page of rows in data, a separate myData row and paging
 * counters.
 */
package com.obtarel.michat.model.data.bean.mine

data class EarnRankingListInfo(
    val code: Int,
    val msg: String,
    val `data`: List<EarnRankingListData>,
    val myData: EarnRankingListData,
    val dataCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val startIndex: Int,
    val pageCount: Int
)
