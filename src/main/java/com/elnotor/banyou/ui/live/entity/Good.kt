/*
 * Holds one goods item shown in a live room, with its text, links, detail, activity and timing
 * fields. Its natural order sorts a list with higher live_status first and, within equal
 * live_status, with larger top_time first.
 */
package com.elnotor.banyou.ui.live.entity

data class Good  (val add_time: Int,
                  val id: Int,
                  var content: String?,
                  var url: String?,
                  var room_id: String?,
                  var cover_url: String?,
                  var anchorId:String?,
                  val detail: Detail?,
                  val goods_id: String,
                  val goods_type: String,
                  var top_time:Long,
                  var live_status:Int,
                  var goods_activty:GoodsActivityBean?,
                  var downTime:Long) : Comparable<Good> {
    override fun compareTo(other: Good): Int {
        // Sorts this Good after other when its live_status is lower; a higher live_status
        // returns -1.
        return when(other.live_status.compareTo(live_status)){
            1 -> 1
            0 -> {
                when{
                    // With top_time 5 here and 9 in other, 9 - 5 = 4 > 0, so this item sorts after
                    // other.
                    other.top_time - top_time>0 -> 1
                    other.top_time == top_time -> 0
                    else -> -1
                }
            }
            else -> -1
        }
    }

}
