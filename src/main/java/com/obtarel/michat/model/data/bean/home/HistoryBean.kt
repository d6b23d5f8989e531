/*
 * Wraps a string list; two instances are equal when their lists are equal.
 */
package com.obtarel.michat.model.data.bean.home

data class HistoryBean(
    val historyInfo: List<String>
)
