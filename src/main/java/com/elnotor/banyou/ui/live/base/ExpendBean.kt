/*
 * Pairs an item value with an int y and its BaseExpand delegate.
 */
package com.elnotor.banyou.ui.live.base

open class ExpendBean<T>(val t: T ?,val y: Int, @Transient val e: BaseExpand<T>?)
