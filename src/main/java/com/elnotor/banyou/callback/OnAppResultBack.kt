/*
 * Callback for a success with a result and code, or a failure with a message and code.
 */
package com.elnotor.banyou.callback

interface OnAppResultBack {
    fun success(result:Any?, code: Any?)
    fun failure(message: Any?, code: Any?)
}
