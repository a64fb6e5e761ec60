/*
 * Declares a callback with a single no-argument result notification.
 */
package com.elnotor.banyou.callback

interface DataCallBack {
    fun result()
}
