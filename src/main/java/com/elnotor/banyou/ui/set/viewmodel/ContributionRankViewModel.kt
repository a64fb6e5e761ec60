/*
 * Loads a paged contribution ranking from AppApiService and splits it for display, with the first
 * three entries going to contributionThreeRankLiveData and the rest to contributionRankLiveData.
 * contributionRankListData collects every page received, and its size is the offset for the next
 * non-refresh request. Errors only show a toast and leave the collected list as it was.
 */
package com.elnotor.banyou.ui.set.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.entity.response.BeanRankResponse
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse
import io.reactivex.disposables.Disposable
import java.util.LinkedList

class ContributionRankViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Every entry received so far, in response order; both LiveData outputs are built from copies
     * of its ranges.
     */
    val contributionRankListData: MutableList<BeanRankResponse.ListBean> by lazy { LinkedList<BeanRankResponse.ListBean>() }
    internal var pageIndex = 0
    val contributionRankLiveData: MutableLiveData<List<BeanRankResponse.ListBean>> by lazy { MutableLiveData<List<BeanRankResponse.ListBean>>() }
    val contributionThreeRankLiveData: MutableLiveData<List<BeanRankResponse.ListBean>> by lazy { MutableLiveData<List<BeanRankResponse.ListBean>>() }
    /**
     * 获取贡献榜
     */
    fun getContributionRank(interval: String, userId: String, isRefresh: Boolean) {
        // pageIndex holds an entry offset, not a page number: a refresh restarts at 0, otherwise
        // 20 held entries give offset 20.
        pageIndex= if (isRefresh) 0 else contributionRankListData.size
        val map = mapOf(Pair("interval", interval), Pair("offset", pageIndex), Pair("user_id", userId))
        AppApiService.getInstance()
                .getContrRank(map, object : NetObserver<BaseResponse<BeanRankResponse>>(getApplication(), false) {
                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(context,msg?:"")
                    }
                    override fun disposable(disposable: Disposable) {
                    }


                    override fun onSuccess(entity: BaseResponse<BeanRankResponse>?) {
                        // A null response or null data appends nothing, but the split below still
                        // republishes the current list.
                        if (entity != null) {
                            entity.data?.let {
                                // isRefresh belongs to this call, so only a refresh response
                                // clears the list.
                                if (isRefresh) {
                                    contributionRankListData.clear()
                                }
                                contributionRankListData.addAll(it.list)
                            }
                        }
                        // With three or fewer entries, all go to the top-three LiveData and
                        // contributionRankLiveData is not set, so it keeps its last value.
                        if(contributionRankListData.size<=3){
                            contributionThreeRankLiveData.value=contributionRankListData.toList()
                            return;
                        }
                        // Both lists are copies of ranges of contributionRankListData.
                        // For example, 23 entries give indices 0..2 and 3..22.
                        contributionThreeRankLiveData.value=contributionRankListData.subList(0,3).toList()
                        contributionRankLiveData.value=contributionRankListData.subList(3,contributionRankListData.size).toList()
                    }

                })
    }

}
