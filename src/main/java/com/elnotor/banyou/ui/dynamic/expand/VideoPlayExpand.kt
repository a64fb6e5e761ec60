/*
 * Binds a video player in a list row to one data item using the GSY video player library. A holder
 * first calls recyclerItemNormalHolder or recyclerNormalHolder to store the player view, its
 * context, a new thumbnail ImageView and a new option builder. Those four fields are shared by
 * every onBind overload. The Msgdetail and MyFouncs.ListDTO overloads build into videoPlayer, and
 * the other four build into liveVideoPlayer, so each overload needs the matching init call first.
 * Each onBind loads a cover into the thumbnail, picks a stream URL, configures the builder,
 * applies it to the player and wires the fullscreen button to resolveFullBtn.
 */
package com.elnotor.banyou.ui.dynamic.expand

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elnotor.banyou.R
import com.elnotor.banyou.entity.response.ShoppingGuideBean
import com.elnotor.banyou.entity.response.bean.HotLiveListBean
import com.elnotor.banyou.gsyvideoplayer.video.DynamicPlayVideo
import com.elnotor.banyou.gsyvideoplayer.video.LiveHotVideo
import com.elnotor.banyou.thr.entity.GrassLiveBean
import com.elnotor.banyou.ui.dynamic.entity.Msgdetail
import com.elnotor.banyou.ui.live.entity.LiveNearbyBean
import com.elnotor.banyou.utils.GlideUtil
import com.bx.shopMall.bean.MyFouncs
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Holds one row's player state; each of the two init methods replaces that state with a fresh
 * thumbnail and builder for the given view.
 */
class VideoPlayExpand {

    /**
     * Passed to setPlayTag on every bind; together with the row position it lets GSY tell which
     * list item owns the current playback.
     */
    val TAG = "RecyclerView2List"
    /**
     * Taken from the player view at init time; used for cover loading and for starting fullscreen,
     * and stays null if init got a null view.
     */
    private var context: Context? = null
    /**
     * Reused across binds of the same holder as the thumbnail; it stays null until an init method
     * runs, and every use goes through ?., so binding before init silently does nothing to it.
     */
    private var imageView: ImageView? = null
    /**
     * Every onBind reconfigures this same builder, overwriting the previous item's URL, thumbnail,
     * position and callbacks before build applies them.
     */
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null
    /**
     * Only recyclerItemNormalHolder sets this; the Msgdetail and ListDTO overloads and their
     * fullscreen callbacks read it.
     */
    internal var videoPlayer: DynamicPlayVideo? = null
    /**
     * Only recyclerNormalHolder sets this; the HotLiveListBean, LiveNearbyBean, ShoppingGuideBean
     * and GrassLiveBean overloads build into it.
     */
    internal var liveVideoPlayer: LiveHotVideo? = null


    /**
     * Prepares the state for a DynamicPlayVideo row; call it once per holder before onBind with
     * Msgdetail or MyFouncs.ListDTO.
     */
    fun recyclerItemNormalHolder(view: DynamicPlayVideo?) {
        videoPlayer = view
        // The thumbnail is created in the player's own context so it can later be attached inside
        // that player by setThumbImageView.
        imageView = ImageView(view?.context)
        context = view?.context
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
    }

    /**
     * Prepares the state for a LiveHotVideo row; call it before the HotLiveListBean,
     * LiveNearbyBean, ShoppingGuideBean or GrassLiveBean overloads.
     */
    fun recyclerNormalHolder(view: LiveHotVideo?) {
        liveVideoPlayer = view
        imageView = ImageView(view?.context)
        context = view?.context
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
    }

    /**
     * Binds a Msgdetail item to videoPlayer; callBack runs when the thumbnail is tapped, which is
     * the row's click action before playback covers it.
     */
    fun onBind(position: Int, videoModel: Msgdetail?, callBack: () -> Unit) {

        // Only the Msgdetail and ListDTO overloads set CENTER_CROP; the other overloads leave the
        // thumbnail's scale type as it is.
        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP

        // A null item or null cover_url both become "", so they take the placeholder branch below.
        var cover_url = videoModel?.cover_url ?: ""

        if (cover_url.isEmpty()) {
            imageView?.setImageResource(R.mipmap.default_livr_mine)
        } else {
            // A non-empty cover is loaded through GlideUtil with default_livr_mine passed as the
            // fallback resource.
            GlideUtil.getInstance()
                .loadLiveUrlNoDefaultImg(context, cover_url, imageView, R.mipmap.default_livr_mine)
        }

        imageView?.setOnClickListener { v ->
            callBack()
        }
        // An Android view may have only one parent, and this thumbnail was attached inside the
        // player on the previous bind. Detaching it first lets setThumbImageView attach it again
        // instead of failing with an IllegalStateException when the view is re-added.
        if (imageView?.parent != null) {
            (imageView?.parent as ViewGroup).removeView(imageView)
        }

        var video_uri = ""
        // render_type 12 plays the item's content field and any other value plays its video field.
        // For example, render_type 12 with content "a.mp4" gives "a.mp4", while render_type 3 with
        // video null gives "".
        video_uri =
            if (videoModel?.render_type == 12) videoModel.content ?: "" else videoModel?.video ?: ""


        // Touch gestures are off, caching while playing is off and auto-rotation is off; the
        // player locks to landscape when it goes fullscreen.
        gsyVideoOptionBuilder?.setIsTouchWiget(false)
            ?.setThumbImageView(imageView)
            ?.setUrl(video_uri)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(false)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setHideKey(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(false)
            ?.setAutoFullWithSize(true)
            // 非全屏和 全屏回调
            ?.setPlayPosition(position)
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                // Unmutes the shared GSYVideoManager instance once the stream is ready. Because
                // that instance is global, this undoes a mute left by a HotLiveListBean bind.
                override fun onPrepared(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onPrepared(url, *objects)

                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(false)
                }

                // Hides the back button again on leaving fullscreen and keeps the shared manager
                // unmuted.
                override fun onQuitFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onQuitFullscreen(url, *objects)
                    // Reads the videoPlayer field at callback time, not the player the callback
                    // was built with, so a later init call with another view redirects this
                    // callback.
                    videoPlayer?.backButton?.visibility = View.GONE
                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(false)
                }

                // The back button is shown only while fullscreen, giving the user a way out of
                // that mode.
                override fun onEnterFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onEnterFullscreen(url, *objects)
                    videoPlayer?.backButton?.visibility = View.VISIBLE
                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(false)
                }

            })?.build(videoPlayer)
        //设置全屏按键功能
        videoPlayer?.fullscreenButton?.setOnClickListener { resolveFullBtn(videoPlayer) }

    }


    /**
     * Identical to the Msgdetail overload in URL choice, mute handling and target player, but
     * takes its fields from MyFouncs.ListDTO.
     */
    fun onBind(position: Int, videoModel: MyFouncs.ListDTO?, callBack: () -> Unit) {

        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP

        var cover_url = videoModel?.cover_url ?: ""

        if (cover_url.isEmpty()) {
            imageView?.setImageResource(R.mipmap.default_livr_mine)
        } else {
            GlideUtil.getInstance()
                .loadLiveUrlNoDefaultImg(context, cover_url, imageView, R.mipmap.default_livr_mine)
        }

        imageView?.setOnClickListener { v ->
            callBack()
        }
        // Same detach step as the Msgdetail overload, so repeated binds can re-add the shared
        // thumbnail.
        if (imageView?.parent != null) {
            (imageView?.parent as ViewGroup).removeView(imageView)
        }
        var video_uri = ""

        // Same rule: render_type 12 reads content, and anything else reads video, with null
        // falling back to "".
        video_uri =
            if (videoModel?.render_type == 12) videoModel.content ?: "" else videoModel?.video
                ?: ""

        gsyVideoOptionBuilder?.setIsTouchWiget(false)
            ?.setThumbImageView(imageView)
            ?.setUrl(video_uri)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(false)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setHideKey(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(false)
            ?.setAutoFullWithSize(true)
            // 非全屏和 全屏回调
            ?.setPlayPosition(position)
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onPrepared(url, *objects)

                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(false)
                }

                override fun onQuitFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onQuitFullscreen(url, *objects)
                    videoPlayer?.backButton?.visibility = View.GONE
                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(false)
                }

                override fun onEnterFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onEnterFullscreen(url, *objects)
                    videoPlayer?.backButton?.visibility = View.VISIBLE
                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(false)
                }

            })?.build(videoPlayer)
        //设置全屏按键功能
        videoPlayer?.fullscreenButton?.setOnClickListener { resolveFullBtn(videoPlayer) }

    }

    /**
     * Binds a HotLiveListBean stream to liveVideoPlayer; unlike every other overload, it keeps the
     * shared manager muted in each callback.
     */
    fun onBind(position: Int, videoModel: HotLiveListBean?, callBack: () -> Unit) {

        var cover_url = videoModel?.cover_url ?: ""

        if (cover_url.isEmpty()) {
            // With no cover, this overload shows image_placeholder_long_2 rather than
            // default_livr_mine.
            imageView?.setImageResource(R.mipmap.image_placeholder_long_2)
        } else {
            GlideUtil.getInstance()
                .apply {
                    // The cover is loaded with 12f passed as the corner value and
                    // image_placeholder_long_2 as the fallback.
                    loadLiveRectangleHWCustomCorner(
                        context,
                        cover_url,
                        imageView,
                        12f,
                        R.mipmap.image_placeholder_long_2
                    )
                }

        }
        // Here the detach happens after the cover request starts; the order does not matter, since
        // both only touch the same ImageView.
        if (imageView?.parent != null) {
            (imageView?.parent as ViewGroup).removeView(imageView)
        }
        imageView?.setOnClickListener {
            callBack()
        }

        // The stream address comes from pull, with null mapped to "", so render_type plays no part
        // in choosing it.
        var video_uri = videoModel?.pull ?: ""

        gsyVideoOptionBuilder?.setIsTouchWiget(false)
            ?.setThumbImageView(imageView)
            ?.setUrl(video_uri)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(false)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setHideKey(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(false)
            ?.setAutoFullWithSize(true)
            // 非全屏和 全屏回调
            ?.setPlayPosition(position)
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onPrepared(url, *objects)

                    val instance = GSYVideoManager.instance()
                    // Sets mute on the global manager, so it also affects any player prepared
                    // later until another bind clears it.
                    instance.setNeedMute(true)
                }

                override fun onQuitFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onQuitFullscreen(url, *objects)
                    // Targets liveVideoPlayer because that is the view this overload builds into.
                    liveVideoPlayer?.backButton?.visibility = View.GONE
                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(true)
                }

                override fun onEnterFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onEnterFullscreen(url, *objects)
                    liveVideoPlayer?.backButton?.visibility = View.VISIBLE
                    val instance = GSYVideoManager.instance()
                    instance.setNeedMute(true)
                }
            })?.build(liveVideoPlayer)
        //设置全屏按键功能
        liveVideoPlayer?.fullscreenButton?.setOnClickListener {
            resolveFullBtn(liveVideoPlayer)
        }

    }

    /**
     * Binds a LiveNearbyBean item to liveVideoPlayer and reads the stream from pull.
     */
    fun onBind(position: Int, videoModel: LiveNearbyBean?, callBack: () -> Unit) {

        var cover_url = videoModel?.cover_url ?: ""

        if (cover_url.isEmpty()) {
            // default_livr_mine is shown when there is no cover, while a failed load of a real
            // cover uses image_placeholder_long_2.
            imageView?.setImageResource(R.mipmap.default_livr_mine)
        } else {
            GlideUtil.getInstance()
                .apply {
                    loadLiveRectangleHWCustomCorner(
                        context,
                        cover_url,
                        imageView,
                        12f,
                        R.mipmap.image_placeholder_long_2
                    )
                }

        }
        if (imageView?.parent != null) {
            (imageView?.parent as ViewGroup).removeView(imageView)
        }
        imageView?.setOnClickListener {
            callBack()
        }

        // The stream address again comes from pull, with null mapped to "".
        var video_uri = videoModel?.pull ?: ""

        gsyVideoOptionBuilder?.setIsTouchWiget(false)
            ?.setThumbImageView(imageView)
            ?.setUrl(video_uri)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(false)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setHideKey(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(false)
            ?.setAutoFullWithSize(true)
            // 非全屏和 全屏回调
            ?.setPlayPosition(position)
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                // This overload never calls setNeedMute, so playback keeps whatever mute state the
                // shared manager last received from another bind.
                override fun onPrepared(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onPrepared(url, *objects)
                }

                override fun onQuitFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onQuitFullscreen(url, *objects)
                    // Hides the back button on leaving fullscreen, the same as in the other live
                    // overloads.
                    liveVideoPlayer?.backButton?.visibility = View.GONE
                }

                override fun onEnterFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onEnterFullscreen(url, *objects)
                    liveVideoPlayer?.backButton?.visibility = View.VISIBLE
                }
            })?.build(liveVideoPlayer)
        //设置全屏按键功能
        liveVideoPlayer?.fullscreenButton?.setOnClickListener {
            resolveFullBtn(liveVideoPlayer)
        }

    }

    /**
     * Same flow as the LiveNearbyBean overload, reading cover_url and pull from a
     * ShoppingGuideBean.
     */
    fun onBind(position: Int, videoModel: ShoppingGuideBean?, callBack: () -> Unit) {

        var cover_url = videoModel?.cover_url ?: ""

        if (cover_url.isEmpty()) {
            imageView?.setImageResource(R.mipmap.default_livr_mine)
        } else {
            GlideUtil.getInstance()
                .apply {
                    loadLiveRectangleHWCustomCorner(
                        context,
                        cover_url,
                        imageView,
                        12f,
                        R.mipmap.image_placeholder_long_2
                    )
                }

        }
        if (imageView?.parent != null) {
            (imageView?.parent as ViewGroup).removeView(imageView)
        }
        imageView?.setOnClickListener {
            callBack()
        }

        var video_uri = videoModel?.pull ?: ""

        gsyVideoOptionBuilder?.setIsTouchWiget(false)
            ?.setThumbImageView(imageView)
            ?.setUrl(video_uri)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(false)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setHideKey(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(false)
            ?.setAutoFullWithSize(true)
            // 非全屏和 全屏回调
            ?.setPlayPosition(position)
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(
                    url: String,
                    vararg objects: Any
                ) {
                    // Mute state is left untouched here as well, so it depends on earlier binds.
                    super.onPrepared(url, *objects)
                }

                override fun onQuitFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onQuitFullscreen(url, *objects)
                    liveVideoPlayer?.backButton?.visibility = View.GONE
                }

                override fun onEnterFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onEnterFullscreen(url, *objects)
                    liveVideoPlayer?.backButton?.visibility = View.VISIBLE
                }
            })?.build(liveVideoPlayer)
        //设置全屏按键功能
        liveVideoPlayer?.fullscreenButton?.setOnClickListener {
            resolveFullBtn(liveVideoPlayer)
        }

    }

    /**
     * Binds a GrassLiveBean to liveVideoPlayer; it differs from the two overloads before it only
     * in how the cover is loaded.
     */
    fun onBind(position: Int, videoModel: GrassLiveBean?, callBack: () -> Unit) {

        var cover_url = videoModel?.cover_url ?: ""

        if (cover_url.isEmpty()) {
            imageView?.setImageResource(R.mipmap.default_livr_mine)
        } else {
            GlideUtil.getInstance()
                .apply {
                    // Uses loadUrlDefaultImg instead of the corner variant, with
                    // image_placeholder_long_2 as the fallback.
                    loadUrlDefaultImg(
                        context,
                        cover_url,
                        imageView,
                        R.mipmap.image_placeholder_long_2
                    )
                }

        }
        if (imageView?.parent != null) {
            (imageView?.parent as ViewGroup).removeView(imageView)
        }
        imageView?.setOnClickListener {
            callBack()
        }

        // As in the other live overloads, the stream address comes from pull, with null mapped to
        // "".
        var video_uri = videoModel?.pull ?: ""

        gsyVideoOptionBuilder?.setIsTouchWiget(false)
            ?.setThumbImageView(imageView)
            ?.setUrl(video_uri)
            ?.setVideoTitle("")
            ?.setCacheWithPlay(false)
            ?.setRotateViewAuto(false)
            ?.setLockLand(true)
            ?.setPlayTag(TAG)
            ?.setHideKey(true)
            ?.setShowFullAnimation(true)
            ?.setNeedLockFull(false)
            ?.setAutoFullWithSize(true)
            // 非全屏和 全屏回调
            ?.setPlayPosition(position)
            ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(
                    url: String,
                    vararg objects: Any
                ) {
                    // No mute call is made here, matching the LiveNearbyBean and ShoppingGuideBean
                    // overloads.
                    super.onPrepared(url, *objects)
                }

                override fun onQuitFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onQuitFullscreen(url, *objects)
                    liveVideoPlayer?.backButton?.visibility = View.GONE
                }

                override fun onEnterFullscreen(
                    url: String,
                    vararg objects: Any
                ) {
                    super.onEnterFullscreen(url, *objects)
                    liveVideoPlayer?.backButton?.visibility = View.VISIBLE
                }
            })?.build(liveVideoPlayer)
        //设置全屏按键功能
        liveVideoPlayer?.fullscreenButton?.setOnClickListener {
            resolveFullBtn(liveVideoPlayer)
        }

    }

    /**
     * Shared by all six overloads as the fullscreen button action. It starts window fullscreen on
     * whichever player is passed in, using the context stored at init, and does nothing if that
     * player is null.
     */
    fun resolveFullBtn(standardGSYVideoPlayer: StandardGSYVideoPlayer?) {
        standardGSYVideoPlayer?.startWindowFullscreen(context, true, true)
    }


}
