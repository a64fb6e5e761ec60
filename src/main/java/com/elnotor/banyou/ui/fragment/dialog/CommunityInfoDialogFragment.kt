package com.elnotor.banyou.ui.fragment.dialog

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity
import com.elnotor.banyou.ui.live.entity.CircleInfoBean
import com.elnotor.banyou.utils.GlideUtil
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * Circle (community) card shown from a dynamic's head. The circle id comes in the arguments under
 * "circleId"; the card loads the circle detail each time it is shown. Tapping the card opens the
 * circle page, the close icon dismisses it.
 */
class CommunityInfoDialogFragment : DialogFragment(), View.OnClickListener {

    private var circleId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_community_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        circleId = arguments?.getInt("circleId", 0) ?: 0
        view.findViewById<View>(R.id.img_close).setOnClickListener(this)
        view.findViewById<View>(R.id.rl_community_info).setOnClickListener(this)
        view.findViewById<View>(R.id.img_community).setOnClickListener(this)
        loadCircle(view)
    }

    private fun loadCircle(root: View) {
        val c = context ?: return
        AppApiService.getInstance().detailCircle(mapOf<String, Any>("circle_id" to circleId),
            object : NetObserver<BaseResponse<CircleInfoBean>>(c, false) {
                override fun onSuccess(t: BaseResponse<CircleInfoBean>?) {
                    val bean = t?.data ?: return
                    if (!isAdded) return
                    root.findViewById<TextView>(R.id.tv_community_name).text = bean.circle_name
                    root.findViewById<TextView>(R.id.tv_community_introduction).text = bean.circle_describe
                    GlideUtil.getInstance().loadRound(c, bean.circle_cover_img, root.findViewById<ImageView>(R.id.img_community_avatar))
                    GlideUtil.getInstance().loadUrlNoDefaultImg(c, bean.circle_background_img, root.findViewById<ImageView>(R.id.img_community))
                }

                override fun onError(code: Int, errorMsg: String?) {}

                override fun disposable(d: Disposable?) {}
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_close -> dismiss()
            R.id.rl_community_info, R.id.img_community -> {
                val c = context ?: return
                startActivity(Intent(c, TipsCircleDetailActivity::class.java).putExtra("circleType", 1).putExtra("circleId", circleId))
                dismiss()
            }
        }
    }
}
