/*
 * Holds one goods item shown in a live room, with mutable content, status, pin time and selection
 * flag, and orders items so a higher live_status comes first and, within equal status, a later
 * top_time comes first.
 */
package com.elnotor.banyou.ui.live.entity

data class LivingGoodsBean(
        val add_time: Int,
        var content: String?,
        val detail: Detail?,
        val goods_id: Int,
        val goods_type: Int,
        var live_status: Int,
        val room_id: Int,
        val sort: Int,
        var top_time: Long,
        var select: Boolean
) : Comparable<LivingGoodsBean> {
        /**
         * A higher live_status sorts first: comparing an item with status 1 against one with
         * status 2 gives r = 2 - 1 = 1, so the status 2 item comes ahead.
         */
        override fun compareTo(other: LivingGoodsBean): Int {
            val r = other.live_status-live_status
            return     when(r){
                // With equal status, a larger top_time sorts first, so the most recently pinned
                // item leads.
                0->when( other.top_time-top_time>0){
                    true->1
                    false-> when( other.top_time==top_time){
                        true->0
                        false->-1
                    }

                }
                // If other's status is higher, other sorts first; a lower status on other
                // returns -1.
                else->if (r > 0) 1 else -1
            }
        }
}
