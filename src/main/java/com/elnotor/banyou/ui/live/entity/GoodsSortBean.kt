/*
 * Pairs an integer icon value with an editable display name.
 */
package com.elnotor.banyou.ui.live.entity

class GoodsSortBean(var icon: Int, var name: String)
