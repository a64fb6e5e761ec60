/*
 * Shows one image at full size while a thumbnail stands in during loading. managerArguments reads
 * both URLs, so it must run before initView. Glide loads the thumbnail into a plain ImageView and
 * keeps the NewPhotoView hidden. A second load fetches the full image into a custom target. When
 * it arrives, the target starts any GIF looping, hands the drawable to the photo view and swaps
 * which view is visible.
 */
package com.elnotor.banyou.ui.dynamic.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseFragment
import com.elnotor.banyou.ui.dynamic.view.NewPhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 动态 查看大图
 */
class ReadBigImageFragment : BaseFragment() {
    /**
     * Both URLs fall back to empty when the arguments or their keys are missing.
     */
    private var imageUrl: String = ""
    private var smallImage: String = ""

    private var downTime: Long = 0
    private var upTime: Long = 0


    override fun managerArguments(arguments: Bundle?) {
        imageUrl = arguments?.getString("image", "") ?: ""
        smallImage = arguments?.getString("smallImage","") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.fragment_read_big_image


    override fun initView() {
        // Start state: the thumbnail is visible and the full-size view is hidden until the large
        // image is ready.
        view!!.findViewById<NewPhotoView>(R.id.pv_photo).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.img_small_image).visibility = View.VISIBLE
        // With no context, neither load starts and only the thumbnail view stays shown.
        context?.let { context ->
            Glide.with(context)
                .load(smallImage).apply(
                    RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                )
                .into(view!!.findViewById<ImageView>(R.id.img_small_image))
                Glide.with(context).load(imageUrl).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The image can arrive after the fragment's view is gone; returning here
                        // avoids touching a destroyed view.
                        val root = view ?: return
                        // A custom target gets the GIF unstarted, so it is set to loop forever and
                        // started here.
                        if(resource is GifDrawable) {
                            with(resource) {
                                setLoopCount(GifDrawable.LOOP_FOREVER)
                                start()
                            }
                        }
                        // The swap happens only once the full image is ready, so the thumbnail
                        // covers the whole loading time.
                        root.findViewById<NewPhotoView>(R.id.pv_photo).setImageDrawable(resource)
                        root.findViewById<NewPhotoView>(R.id.pv_photo).visibility = View.VISIBLE
                        root.findViewById<ImageView>(R.id.img_small_image).visibility = View.GONE
                    }
                })
        }


    }

}
