package com.elnotor.banyou.ui.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.elnotor.banyou.R
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.base.ZBaseFragment
import com.elnotor.banyou.entity.response.VideoInfo
import com.elnotor.banyou.ui.activity.VideoListScrollActivity
import com.garderio.baseandroid.base.BaseAdapter
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable

/**
 * Videos of one user in two columns (profile tabs); a tap plays them from there. Arguments:
 * "userId". Subclasses make the paged request.
 */
abstract class UserVideoListFragment : ZBaseFragment() {
    var userId: String? = ""
    private val mAdapter = HomeVideoAdapter().apply { fullScreen = false }
    private var loading = false

    protected abstract fun load(userId: String, offset: Int, observer: NetObserver<BaseResponse<List<VideoInfo>>>)

    override fun getLayoutId(): Int = R.layout.fragment_user_video_list

    override fun initBundle(bundle: Bundle?) {
        userId = bundle?.getString("userId") ?: userId
    }

    override fun initKtView() {
        val list = view!!.findViewById<RecyclerView>(R.id.rv_user_videos)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = mAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) request(false)
            }
        })
        mAdapter.onItemClickListener = object : BaseAdapter.OnClickListener() {
            override fun onClick(position: Int) = VideoListScrollActivity.open(requireContext(), mAdapter.getList(), position)
        }
    }

    override fun initData() = request(true)

    /** Reloads the list for [userId] (the profile's user changed or was loaded). */
    fun updateUserData(userId: String?) {
        this.userId = userId
        if (view != null) request(true)
    }

    private fun request(refresh: Boolean) {
        val user = userId
        if (user.isNullOrEmpty() || loading) return
        loading = true
        load(user, if (refresh) 0 else mAdapter.size(), object : NetObserver<BaseResponse<List<VideoInfo>>>(requireContext(), false) {
            override fun disposable(d: Disposable) = addCompositeDisposable(d)

            override fun onSuccess(response: BaseResponse<List<VideoInfo>>) {
                loading = false
                val data = response.data.orEmpty()
                if (refresh) mAdapter.addList(data) else mAdapter.addAllList(data)
                view?.findViewById<View>(R.id.tv_user_videos_empty)?.visibility = if (mAdapter.size() == 0) View.VISIBLE else View.GONE
            }

            override fun onError(code: Int, msg: String?) {
                loading = false
            }
        })
    }
}

/** Arguments for a profile video tab. */
internal fun <T : UserVideoListFragment> T.withUser(userId: String?): T = apply {
    arguments = Bundle().apply { putString("userId", userId) }
}
