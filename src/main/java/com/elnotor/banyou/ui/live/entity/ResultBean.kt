/*
 * Mutable holder whose nullable shop and msg fields can be reassigned after construction.
 */
package com.elnotor.banyou.ui.live.entity

class ResultBean {
    var shop: Int?=0
    var msg: String?=""
}
