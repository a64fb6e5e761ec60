/*
 * A named sort option carrying an integer value and a mutable selection flag.
 */
package com.elnotor.banyou.ui.dynamic.entity

class DynamicSortBean(val name: String, var select: Boolean, val value: Int)
