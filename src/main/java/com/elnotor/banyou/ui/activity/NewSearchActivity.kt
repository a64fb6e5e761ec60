/*
 * Shows a search screen with two modes: a browsing mode, where a three-column grid under a header
 * row lists recommendations from a search-index request, and a typing mode, where the search box
 * widens and a history panel replaces the grid. Focus on the search box is the switch between the
 * modes. Gaining focus shows the history panel and losing it restores the grid. Submitting a
 * keyword, typed or picked from history, stores it in the local history store and as the
 * application property "keywords" before opening SearchResultActivity.
 */
package com.elnotor.banyou.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.elnotor.banyou.R
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.base.BaseActivity
import com.elnotor.banyou.entity.response.SearchHomeResponse
import com.elnotor.banyou.ui.adapter.delegate.NewSearchWonderfulAdapter
import com.elnotor.banyou.ui.adapter.delegate.SearchHistoryAdapter
import com.elnotor.banyou.utils.BarHeightUtil
import com.elnotor.banyou.utils.RecycleViewManager
import com.elnotor.banyou.view.new_view.MyToast
import com.elnotor.banyou.view.new_view.NotDataView
import com.elnotor.db.DbUploadUtil
import com.star.baselibrary.entity.BaseResponse
import com.star.baselibrary.util.KeyboardUtils
import com.tencent.liteav.demo.common.utils.DensityUtil

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.android.synthetic.main.commonmore_recommend_live.view.*

class NewSearchActivity : BaseActivity(), View.OnClickListener {
    // Grid adapter whose position 0 is the header row from addAdapterHeadView; recommendation
    // items follow from position 1.
    internal val mWonderfulAdapter by lazy { NewSearchWonderfulAdapter() }
    private  val mHistoryAdapter by lazy { SearchHistoryAdapter() }

    override fun getInflaterLayout() = R.layout.activity_search

    override fun isImmersionBarEnabled() = true

    override fun isResetStatsBarColor() = true

    override fun initView() {
        vie_top_bar.visibility = View.VISIBLE
        BarHeightUtil.set(vie_top_bar)
        RecycleViewManager.recycleGridLayout(recyclerView, mWonderfulAdapter, 3).spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //将第一个Item空出来添加其他布局
                return if (position == 0) 3 else 1
            }
        }
        addAdapterHeadView()

        RecycleViewManager.flowLayout(recycler_history, mHistoryAdapter)
        // Pull-to-refresh and load-more both re-run the same request; each success or error closes
        // whichever indicator is active.
        refreshLayout.setOnRefreshListener {
            initData()
        }.setOnLoadMoreListener {
            initData()
        }
    }

    // Reuses the recommend-live row layout as the grid header, hiding its spacer, "more" text and
    // right icon and setting its own icon and title.
    private fun addAdapterHeadView() {
        val icon = LayoutInflater.from(this).inflate(R.layout.commonmore_recommend_live, null)

        mWonderfulAdapter.addHeadView(icon)

        icon.space.visibility = View.GONE
        icon.pk_iv.setImageResource(R.mipmap.icon_tuijianguanzhu)
        icon.tv_pk.text = "发现精彩"
        icon.tv_pk.setTextColor(icon.resources.getColor(R.color.black28))
        icon.tv_pk_more.visibility = View.GONE

        icon.iv_right_icon.visibility = View.GONE
        val recommend_tv = icon.findViewById<ImageView>(R.id.pk_iv)
        // The cast assumes the icon sits in a RelativeLayout and throws otherwise; the 13dp left
        // margin is reassigned so the change takes effect.
        var layoutParams = recommend_tv.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = DensityUtil.dip2px(this, 13f)
        recommend_tv.layoutParams = layoutParams
    }

    override fun initData() {
        AppApiService.getInstance().searchIndex(null, object :NetObserver<BaseResponse<SearchHomeResponse>>(mthis,false){
            // Registers the request with the activity's composite so it can be disposed together
            // with the activity's other requests.
            override fun disposable(disposable: Disposable) {
                addCompositeDisposable(disposable)
            }

            override fun onSuccess(entity: BaseResponse<SearchHomeResponse>?) {
                // A null entity or null data adds nothing, but the empty view and refresh
                // indicator below are still updated.
                entity?.data?.run {
                    // Results are appended, not replacing earlier items, so repeated refreshes
                    // accumulate in the adapter list.
                    mWonderfulAdapter.addList(recommends)
                }

                // Passes the adapter's whole current list, including items from earlier loads, so
                // the empty state reflects what is actually shown.
                nv_not_data.refreshLayout(NotDataView.DataEnum.NOT_DATA,mWonderfulAdapter.list,recyclerView)
                refreshLayout.closeHeaderOrFooter()
            }

            // On failure only the indicator closes; the list and empty view stay as they were.
            override fun onError(code: Int, msg: String) {
                refreshLayout.closeHeaderOrFooter()
            }

        })
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        left_back.setOnClickListener(this)
        et_search.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    setLayoutShow(false)
                    expandLayout()
                    fillHistory()

                } else {

                    // Leaving typing mode discards any typed text, so reopening the box always
                    // starts empty.
                    et_search.setText("")
                    setLayoutShow(true)
                    reduceLayout()
                }
            }
        }


        // setEditTextFocus(false) turns focusability off, so each touch turns it back on before
        // requesting focus; returning false lets the field still handle the touch itself (cursor
        // placement, keyboard).
        et_search.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                et_search.setFocusable(true)
                et_search.setFocusableInTouchMode(true)
                et_search.requestFocus()
                return false
            }
        })



        // Only the IME search action is consumed; other actions return false and fall through to
        // default editor handling.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {

                        setEditTextFocus(true)
                        // The trim drops every leading and trailing character up to the space
                        // code, so tabs and newlines also count as empty input.
                        val keyWords = et_search.text.toString().trim { it <= ' ' }

                        // Empty input shows a toast and returns true, so the keyboard stays up and
                        // nothing is saved or opened.
                        if (TextUtils.isEmpty(keyWords)) {

                            MyToast.show(mthis,"请输入内容再搜索！")
                            return true
                        }
                        saveDB(keyWords)
                        gotoActivity(SearchResultActivity::class.java)
                        return true
                    }
                    else -> return false
                }
            }
        })
        tv_cancel.setOnClickListener(this)
        clear_history_tv.setOnClickListener(this)

        // Deletes the tapped keyword from the store by name and from the adapter list, then
        // re-queries the store and hides the history panel and clear button once no entries
        // remain.
        mHistoryAdapter.setOnCloseClickListener(object : SearchHistoryAdapter.onCloseClickListener {
            override fun onCloseListener(position: Int) {
                if (mHistoryAdapter.getSearchHistoryList() != null) {
                    DbUploadUtil.getInstance().deleteKeyWords(mHistoryAdapter.getSearchHistoryList()[position].name)
                    mHistoryAdapter.getSearchHistoryList().removeAt(position)
                    mHistoryAdapter.notifyDataSetChanged()
                }

                if (DbUploadUtil.getInstance().queryHistoryList().size == 0) {
                    recycler_history.visibility = View.GONE
                    clear_history_tv.visibility = View.GONE
                }
            }
        })

        mHistoryAdapter.setOnClickHistoryItemListener(object :
            SearchHistoryAdapter.onClickHistoryItemListener {
            // Tapping a history entry saves it again through saveDB, which moves it to the newest
            // position, then navigates.
            override fun onHistoryItemListener(position: Int) {
                if (mHistoryAdapter.getSearchHistoryList() != null) {

                    saveDB(mHistoryAdapter.getSearchHistoryList()[position].name)
                    clickItemSkipPage()
                }
            }
        })
    }


    // Opens the result screen, then after 1000 ms on the main thread returns this screen to
    // browsing mode; clearing focus fires the focus listener, which empties the text and shrinks
    // the box.
    private fun clickItemSkipPage() {
        gotoActivity(SearchResultActivity::class.java)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                setLayoutShow(true)
                setEditTextFocus(false)
            }
        }, 1000)
    }

    fun setEditTextFocus(getFocus: Boolean) {
        if (getFocus) {
            et_search.isFocusable = true
            et_search.isFocusableInTouchMode = true
            et_search.requestFocus()
            et_search.findFocus()
            KeyboardUtils.showSoftInput(et_search)
        } else {
            // clearFocus fires the focus listener's lost-focus branch when the field held focus,
            // so this also resets the text and layout.
            et_search.clearFocus()
            et_search.isFocusable = false
            KeyboardUtils.hideSoftInput(et_search)
        }
    }

    // Browsing-mode geometry: box margins 45dp left and 16dp right, search icon at 55dp;
    // expandLayout uses 15dp and 60dp with the icon at 33dp.
    private fun reduceLayout() {
        val layoutParams = ll_et.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(
            DensityUtil.dip2px(mthis, 45f),
            0,
            DensityUtil.dip2px(mthis, 16f),
            0
        )
        ll_et.layoutParams = layoutParams

        val searchParams = iv_search.layoutParams as RelativeLayout.LayoutParams
        searchParams.width = DensityUtil.dip2px(mthis, 12f)
        searchParams.leftMargin = DensityUtil.dip2px(mthis, 55f)
        iv_search.layoutParams = searchParams
        // Called after the new params are set but before the next layout pass, so the transition
        // animates from the old bounds to the new ones.
        beginDelayedTransition(ll_et)
    }

    private fun expandLayout() {
        val layoutParams = ll_et.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(
            DensityUtil.dip2px(mthis, 15f),
            0,
            DensityUtil.dip2px(mthis, 60f),
            0
        )
        ll_et.layoutParams = layoutParams

        val searchParams = iv_search.layoutParams as RelativeLayout.LayoutParams
        searchParams.width = DensityUtil.dip2px(mthis, 12f)
        searchParams.leftMargin = DensityUtil.dip2px(mthis, 33f)
        iv_search.layoutParams = searchParams
        beginDelayedTransition(ll_et)
    }

    private fun beginDelayedTransition(view: ViewGroup?) {
        val autoTransition = AutoTransition()
        autoTransition.duration = (300).toLong()
        // The !! throws if a null group is passed; the transition runs over 300 ms.
        TransitionManager.beginDelayedTransition(view!!, autoTransition)
    }


    // true selects browsing mode (back button and grid visible), false selects typing mode (cancel
    // button and history visible).
    private fun setLayoutShow(isRefreshShow: Boolean) {
        left_back.visibility = if (isRefreshShow) View.VISIBLE else View.GONE
        tv_cancel.visibility = if (isRefreshShow) View.GONE else View.VISIBLE
        history_page.visibility = if (isRefreshShow) View.GONE else View.VISIBLE
        refreshLayout.visibility = if (isRefreshShow) View.VISIBLE else View.GONE
    }

    private fun fillHistory() {
        val list = DbUploadUtil.getInstance().queryHistoryList()
        // The list is reversed in place, so entries are shown in the opposite order to the store's
        // query order; a null list hides the panel and is passed on as null.
        list?.reverse()
        recycler_history.visibility = if ((list?.size ?: 0) > 0) View.VISIBLE else View.GONE
        clear_history_tv.visibility = if ((list?.size ?: 0) <= 0) View.GONE else View.VISIBLE
        mHistoryAdapter.setDataList(list)
    }

    // Removes any entry equal to the keyword before inserting it, so each keyword appears once and
    // a repeated search moves it to the insertion end; unlike fillHistory, the query result is not
    // null-checked.
    private fun saveDB(keyWords: String) {
        MyApplication.getInstance().setProperty("keywords", keyWords)
        val list = DbUploadUtil.getInstance().queryHistoryList()
        if (list.size > 0) {
            if (!list.isEmpty()) {

                for (searchHistory in list) {

                    if (TextUtils.equals(keyWords, searchHistory.name)) {
                        DbUploadUtil.getInstance().deleteKeyWords(keyWords)
                    }
                }
            }
        }

        DbUploadUtil.getInstance().insertKeyWords(keyWords)
    }

    // Reloads history on return, e.g. from the result screen, but only while the history list is
    // visible.
    override fun onResume() {
        super.onResume()
        if (recycler_history.visibility == View.VISIBLE) {
            fillHistory()
        }
    }


    @SuppressLint("NewApi")
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.left_back -> finishAfterTransition()
            R.id.tv_cancel -> {
                setLayoutShow(true)
                setEditTextFocus(false)
            }
            // Clears the whole store and only hides the views; the adapter keeps its items until
            // the next fillHistory reloads from the store.
            R.id.clear_history_tv -> {
                DbUploadUtil.getInstance().deleteAll()
                recycler_history.visibility = View.GONE
                clear_history_tv.visibility = View.GONE
            }
            else -> {
            }
        }
    }

}
