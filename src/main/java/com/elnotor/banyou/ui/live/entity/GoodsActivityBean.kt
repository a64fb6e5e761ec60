/*
 * Holds a goods item's promotion type with its start and end times.
 */
package com.elnotor.banyou.ui.live.entity

data class GoodsActivityBean(var promotion_type:Int , var start_time:Int, var end_time:Int)
