/*
 * Embeds a video player fragment in this view. Set b, then call init, which creates
 * VideoPlayerFragment from b and puts it into fl_layout through the hosting activity's fragment
 * manager. After that, play and stop switch playback on that fragment.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.util.AttributeSet

import com.elnotor.banyou.R
import com.elnotor.banyou.ui.activity.VideoPlayerFragment

class LiveView : BaseLinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var player:VideoPlayerFragment? = null
    private var fragmentManager: FragmentManager? = null
    private var transaction: FragmentTransaction? = null

    /**
     * Arguments passed to VideoPlayerFragment.getInstance; they must be set before init.
     */
    var b: Bundle? = null

    override fun setContentView(): Int {
        return R.layout.view_live
    }

    override fun initView() {

    }


    /**
     * If no fragment manager is found, the transaction calls are skipped, but player is still
     * created.
     */
    fun init(){
        player = VideoPlayerFragment.getInstance(b)
        if (this.context is android.support.v4.app.FragmentActivity) {
            fragmentManager = (this.context as android.support.v4.app.FragmentActivity).supportFragmentManager
        }
        if (this.context is android.support.v4.app.Fragment) {
            fragmentManager = (this.context as android.support.v4.app.Fragment).childFragmentManager
        }
        transaction = fragmentManager?.beginTransaction()
        transaction?.replace(R.id.fl_layout,player!!)
        transaction?.commit()
    }

    /**
     * Before init, player is null, so play and stop do nothing.
     */
    fun play(){
        player?.setPlaying(true)
    }
    fun stop(){
        player?.setPlaying(false)
    }

}
