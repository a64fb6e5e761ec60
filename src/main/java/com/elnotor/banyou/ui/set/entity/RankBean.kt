/*
 * Pairs each of the todey, week and monthk results, any of which may be null, with its own integer
 * status.
 */
package com.elnotor.banyou.ui.set.entity

data class RankBean(
     val todey_result_status: Int,
     val week_result_status: Int,
     val monthk_result_status: Int,
     val monthk_result: MonthkResult?,
     val todey_result: TodeyResult?,
     val week_result: WeekResult?
)
