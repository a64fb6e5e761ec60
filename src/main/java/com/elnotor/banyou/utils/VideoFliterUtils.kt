/*
 * Supplies the recording filter choices: display entries built from 18 names, and for a chosen
 * index, a filter bitmap decoded from a drawable. Entry positions in nameList must line up with
 * the index cases in getFilterBitmapByIndex, since the list position is what callers pass back to
 * get the bitmap. The single instance comes from getInstant and builds its lists lazily.
 */
package com.elnotor.banyou.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.TypedValue
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.VideoFilterBean
import java.util.LinkedList
import kotlin.LazyThreadSafetyMode

/**
 *@Dec 录像滤镜
 */
class VideoFliterUtils private constructor() {

    /**
     * Index 0 is the no-filter entry, and indexes 1 to 17 match the drawable cases below in the
     * same order, so adding or reordering a name needs the same change there.
     */
    private val nameList: LinkedList<String> by lazy {
        LinkedList<String>().apply {
            add("无")
            add("标准")
            this.add("樱红")
            this.add("云裳")
            this.add("纯真")
            this.add("白兰")
            this.add("元气")
            this.add("超脱")
            this.add("香氛")
            this.add("美白")
            this.add("浪漫")
            this.add("清新")
            this.add("唯美")
            this.add("粉嫩")
            this.add("怀旧")
            this.add("蓝调")
            this.add("清凉")
            this.add("日系")
        }
    }

    val videoFilterList: LinkedList<VideoFilterBean> by lazy {
        LinkedList<VideoFilterBean>().apply {
            // The boolean is true only for index 0, so only the first bean, the no-filter entry,
            // gets it.
            nameList.forEachIndexed { index, s ->
                this.add(VideoFilterBean(index == 0,s))
            }
        }
    }

    fun getFilterBitmapByIndex(c: Context, index: Int): Bitmap? {
        // Index 0 and any value outside 1 to 17, such as 18 or -1, give null.
        return when (index) {
            1 -> decodeResource(c.resources, R.drawable.filter_biaozhun)
            2 -> decodeResource(c.resources, R.drawable.filter_yinghong)
            3 -> decodeResource(c.resources, R.drawable.filter_yunshang)
            4 -> decodeResource(c.resources, R.drawable.filter_chunzhen)
            5 -> decodeResource(c.resources, R.drawable.filter_bailan)
            6 -> decodeResource(c.resources, R.drawable.filter_yuanqi)
            7 -> decodeResource(c.resources, R.drawable.filter_chaotuo)
            8 -> decodeResource(c.resources, R.drawable.filter_xiangfen)
            9 -> decodeResource(c.resources, R.drawable.filter_white)
            10 -> decodeResource(c.resources, R.drawable.filter_langman)
            11 -> decodeResource(c.resources, R.drawable.filter_qingxin)
            12 -> decodeResource(c.resources, R.drawable.filter_weimei)
            13 -> decodeResource(c.resources, R.drawable.filter_fennen)
            14 -> decodeResource(c.resources, R.drawable.filter_huaijiu)
            15 -> decodeResource(c.resources, R.drawable.filter_landiao)
            16 -> decodeResource(c.resources, R.drawable.filter_qingliang)
            17 -> decodeResource(c.resources, R.drawable.filter_rixi)
            else -> null
        }
    }

    private fun decodeResource(resources: Resources, id: Int): Bitmap? {
        val value = TypedValue()
        // The stream is opened only so that TypedValue is filled with the density of the folder
        // the drawable came from, and it is closed at once.
        resources.openRawResource(id, value).close()
        val opts = BitmapFactory.Options()
        // With the target density equal to the source density, BitmapFactory does no scaling, so
        // the bitmap keeps the image file's pixel size on any screen.
        opts.inTargetDensity = value.density
        return BitmapFactory.decodeResource(resources, id, opts)
    }

    companion object {
        val getInstant: VideoFliterUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VideoFliterUtils() }
    }
}
