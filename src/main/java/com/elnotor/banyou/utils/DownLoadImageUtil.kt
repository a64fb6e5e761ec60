/*
 * Downloads an image through Glide at original size and copies the file into a bx folder under the
 * app's external pictures directory. The outcome goes to the callback. The fetch runs on an IO
 * thread. The copy and the callback run on a new thread, not the main thread. One lazily created
 * instance is shared by all callers.
 */
package com.elnotor.banyou.utils

import android.content.Context
import android.os.Environment

import com.elnotor.banyou.callback.OnAppResultBack
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

class DownLoadImageUtil private constructor() {
    companion object {

        private var instance: DownLoadImageUtil? = null
            set(value) {
                field = value
            }

        /**
         * Creates the instance on first read and returns that same one afterwards.
         */
        private val getInstance
            get() = run {
                if (null == instance) {
                    instance = DownLoadImageUtil()
                }
                instance
            }

        fun get() = getInstance!!
    }

    fun download(imageUrl: String, c: Context, result: OnAppResultBack) {
        // get() blocks until Glide finishes, hence the IO scheduler. An exception thrown here
        // reaches the error callback below.
        Observable.create<File> {
            it.onNext(
                Glide.with(c)
                    .load(imageUrl)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
            )
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe({
                // The bx folder sits directly under the app's external pictures directory.
                val dir = File(
                    c.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "bx"
                )
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                // A millisecond timestamp names each copy, so repeated downloads get distinct
                // names.
                val fileName = "bx_${System.currentTimeMillis()}.jpg"
                ImageUtils.copy(it, File(dir, fileName), c)
                result?.success(null, null)
            }, {
                // The throwable's message may be null.
                result?.failure(it.message, null)
            })
    }
}
