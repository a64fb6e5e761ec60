/*
 * Loads and saves profile and shop data through AppApiService and publishes the results into
 * lazily created MutableLiveData fields that screens observe. Each request passes an anonymous
 * NetObserver whose onSuccess and onError write LiveData, show a toast or invoke a caller
 * callback. Some requests show a waiting dialog from disposable and close it with dismiss in both
 * outcomes. The page counter and mRecommandList persist between calls to getRecommandDetailList,
 * so successive pages accumulate into one list until a refresh.
 */
package com.elnotor.banyou.ui.set.viewmodel

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.util.Log

import com.elnotor.banyou.api.AppApiService
import com.elnotor.banyou.api.NetObserver
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.entity.response.User
import com.elnotor.banyou.event.UpdatePersonalAvatar
import com.elnotor.banyou.ui.live.base.BaseViewModel
import com.elnotor.banyou.ui.live.entity.MyShopUserInfoBean
import com.elnotor.banyou.ui.live.entity.OrderNumBean
import com.elnotor.banyou.ui.live.entity.RecommandGoodsListLBean
import com.elnotor.banyou.ui.live.entity.ShopHomeBannerBean
import com.elnotor.banyou.ui.set.entity.HeightWeightBean
import com.elnotor.banyou.utils.GsonUtils
import com.elnotor.banyou.view.new_view.MyToast
import com.star.baselibrary.entity.BaseResponse

import io.reactivex.disposables.Disposable

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

/**
 * @Desc 修改个人资料
 */
class EditProfileViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Filled by getUserData and updateUserData; getUserData sets it to null on failure, so
     * observers must handle a null user.
     */
    val userDataLiveData by lazy { MutableLiveData<User>() }
    val photoLiveData by lazy { MutableLiveData<String>() }
    val weaAppIdLiveData by lazy { MutableLiveData<String>() } //微信小程序id
    val orderNumLiveData by lazy { MutableLiveData<OrderNumBean>() }
    val myShopUserInfoLiveData by lazy { MutableLiveData<MyShopUserInfoBean>() }
    val bannersData by lazy { MutableLiveData<List<ShopHomeBannerBean>>() }
    val mRecommandData by lazy { MutableLiveData<List<RecommandGoodsListLBean.ListBean>>() } //商品信息对象
    /**
     * Backing list for the recommendation feed; the same instance is reassigned to mRecommandData
     * after each response, so observers always receive this one growing list.
     */
    val mRecommandList by lazy { LinkedList<RecommandGoodsListLBean.ListBean>() } //商品信息
    /**
     * Next page to request: reset to 1 by a refresh and advanced only when a response brings a
     * non-empty list.
     */
    var page = 1
    private var offset = 0

    // 0: 100 heights starting at 140, otherwise 100 weights starting at 40
    val getHeightWeightData: (Int) -> List<HeightWeightBean> = {
        val temp = LinkedList<HeightWeightBean>()
        var height = 140
        var weight = 40
        for (i in 0 until 100) {
            val item: HeightWeightBean =
                    HeightWeightBean(
                            when(it){
                                // Post-increment makes the first entry "140" and the last "239";
                                // the weight branch runs from "40" to "139".
                                0 -> "${height++}"
                                else -> "${weight++}"
                            }
                    )
            temp.add(item)
        }
        temp
    }

    /**
     * 功能描述：获取用户数据
     */
    fun getUserData(userId: String, isSelf: Boolean) {
        // The same single-key map is sent to whichever endpoint isSelf selects.
        val params = mapOf("user_id" to userId)
        // Only the self path may write the user into the MyApplication cache; other users'
        // profiles only reach the LiveData.
        if (isSelf) {
            AppApiService.getInstance().getUserInfo(params, object : NetObserver<BaseResponse<User>>(getApplication(), false) {
                override fun onSuccess(entity: BaseResponse<User>?) {
                    // The returned user is cached only when its user_id equals MyApplication's
                    // userId_2, so a response for a different account never overwrites the stored
                    // profile.
                    if (MyApplication.getInstance().userId_2 == entity?.data?.user_id) MyApplication.getInstance().saveUserInfo(entity?.data)
                    userDataLiveData.value = entity?.data
                }

                override fun onError(code: Int, msg: String?) {
                    MyToast.show(getApplication(), msg ?: "")
                    // Null is posted so an observer can leave its loading state after a failed
                    // request.
                    userDataLiveData.value = null
                }

                override fun disposable(d: Disposable) {

                }

            })
        } else AppApiService.getInstance()
                .getNewHomeInfo(params, object : NetObserver<BaseResponse<User>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<User>?) {
                        userDataLiveData.value = entity?.data
                    }

                    override fun onError(code: Int, msg: String?) {
                        MyToast.show(getApplication(), msg ?: "")
                        userDataLiveData.value = null
                    }

                    override fun disposable(d: Disposable) {

                    }

                })

    }

    /**
     * Shows the "please wait" dialog when the request subscribes, with c as its context, and
     * dismisses it on success and on error; a successful response replaces userDataLiveData.
     */
    fun updateUserData(param: Map<String, Any>, c: Context) {
        AppApiService.getInstance().saveInfo(param, object : NetObserver<BaseResponse<User>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<User>?) {
                userDataLiveData.value = entity?.data
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(c, msg ?: "")
                dismiss()
            }

            override fun disposable(d: Disposable) {
                showDialog("请稍后...", c)
            }
        })
    }

    /**
     * Uses the same saveInfo endpoint as updateUserData, but reports only success or failure
     * through callBack and leaves userDataLiveData untouched; callBack runs before the dialog is
     * dismissed.
     */
    fun updateUserAvatar(param: Map<String, Any>, c: Context, callBack: (Boolean) -> Unit) {
        AppApiService.getInstance().saveInfo(param, object : NetObserver<BaseResponse<User>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<User>?) {
                callBack(true)
                dismiss()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(c, msg ?: "")
                callBack(false)
                dismiss()
            }

            override fun disposable(d: Disposable) {
                showDialog("请稍后...", c)
            }
        })
    }

    fun updatePhotoImage(images: String, c: Context, callBack: () -> Unit) {
        val param = mapOf<String, Any?>(
                "image" to images
        )
        Log.e("========编辑资料====", GsonUtils.getInsatance().beanToJson(param))
        // callBack runs on both success and error, so the caller continues either way; unlike the
        // save methods, this request shows no dialog.
        AppApiService.getInstance().userCenterUpdatePhoto(param, object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                MyToast.show(c, "保存成功")
                callBack()
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(c, msg ?: "")
                callBack()
            }

            override fun disposable(d: Disposable) {

            }
        })
    }

    fun saveCover(url: String, c: Context, callBack: () -> Unit) {
        val param = mapOf<String, Any?>(
                "cover" to url
        )
        AppApiService.getInstance().saveCover(param, object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                // The new cover URL is stored under "avatar_cover" and the event is posted before
                // callBack, so event listeners and the caller both see the stored value.
                MyApplication.getInstance().setProperty("avatar_cover", url)
                EventBus.getDefault().post(UpdatePersonalAvatar("cover"))
                callBack()
                dismiss()
            }

            // Failure shows no message here; it only runs callBack and closes the dialog.
            override fun onError(code: Int, msg: String) {
                callBack()
                dismiss()
            }

            override fun disposable(d: Disposable) {
                showDialog("请稍后...", c)
            }
        })
    }


    fun getMemberaccount() {
        // All five order statuses go in one comma-separated parameter, so one request returns the
        // counts for every status.
        val params = mapOf("order_status" to "waitpay,waitsend,waitconfirm,waitrate,refunding")
        AppApiService.getInstance()
                .getMemberaccount(params, object : NetObserver<BaseResponse<OrderNumBean>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<OrderNumBean>?) {
                        Log.e("getMemberaccount", ".....${entity?.data}")
                        orderNumLiveData.value = entity?.data
                    }

                    override fun onError(code: Int, msg: String?) {
                        // Errors are only logged, so orderNumLiveData keeps its previous value.
                        Log.e("getMemberaccount", ".....${msg}")
                    }

                    override fun disposable(d: Disposable?) {

                    }

                })
    }


    /**
     * 推荐商品列表
     */
    fun getRecommandDetailList(isRefresh: Boolean) {
        // Resetting before the map is built makes a refresh always request page 1.
        if (isRefresh) page = 1

        val map = mapOf("page" to page, "pageSize" to "10")
        AppApiService.getInstance().getRecommandGoodsLists(map, object : NetObserver<BaseResponse<RecommandGoodsListLBean>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<RecommandGoodsListLBean>?) {
                Log.d("推荐商品===", GsonUtils.getInsatance().beanToJson(entity?.data))
                // Example: a refresh clears the list, appends 10 items and moves page to 2; the
                // next non-refresh call requests page 2, appends without clearing and moves page
                // to 3.
                if (isRefresh || page == 1) mRecommandList.clear()
                when (entity) {
                    // A null response leaves the list unchanged but still reassigns it, so
                    // observers are notified.
                    null -> mRecommandData.value = mRecommandList
                    else -> {
                        val list = entity.data?.list
                        when (list) {
                            null -> {
                                // Adding an empty list changes nothing; the reassignment below
                                // still notifies observers.
                                mRecommandList.addAll(LinkedList())
                                mRecommandData.value = mRecommandList
                            }

                            else -> {
                                // An empty page leaves page unchanged, so the next load asks for
                                // the same page again.
                                if (list.size > 0) {
                                    page += 1
                                }
                                mRecommandList.addAll(list)
                                mRecommandData.value = mRecommandList
                            }
                        }
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                MyToast.show(getApplication(), msg ?: "")
                // On error the accumulated items are kept and the list is reassigned, so observers
                // are still notified with unchanged contents.
                mRecommandList.addAll(LinkedList())
                mRecommandData.value = mRecommandList
            }

            override fun disposable(d: Disposable?
            ) {

            }

        })
    }


    fun getShopBannerList() {
        // The keyword selects which banner set the server returns.
        val params = mapOf("keyword" to "MEMBER_ADV")
        AppApiService.getInstance()
                .getBanners(params, object : NetObserver<BaseResponse<MutableList<ShopHomeBannerBean>>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<MutableList<ShopHomeBannerBean>>?) {
                        Log.d("Banners===", GsonUtils.getInsatance().beanToJson(entity?.data))

                        // The error handler below is empty, so a failed request leaves bannersData
                        // as it was.
                        bannersData.value = entity?.data
                    }

                    override fun disposable(d: Disposable?) {

                    }

                    override fun onError(code: Int, msg: String?) {

                    }

                })
    }


    fun getShopUserInfo() {
        val params = mapOf("" to "")
        AppApiService.getInstance()
                .getShopUserInfo(params, object : NetObserver<BaseResponse<MyShopUserInfoBean>>(getApplication(), false) {
                    override fun onSuccess(entity: BaseResponse<MyShopUserInfoBean>?) {
                        Log.e("getShopUserInfo", ".....${entity?.data}")
                        myShopUserInfoLiveData.value = entity?.data
                    }

                    override fun onError(code: Int, msg: String?) {
                        // Errors are only logged; myShopUserInfoLiveData keeps its previous value.
                        Log.e("getShopUserInfo", ".....${msg}")
                    }

                    override fun disposable(d: Disposable?) {

                    }

                })
    }


    /**
     * 获取微信小程序id
     */
    fun getWeaAppId() {
        AppApiService.getInstance().getWeaAppId(object : NetObserver<BaseResponse<Any>>(getApplication(), false) {
            override fun onSuccess(entity: BaseResponse<Any>?) {
                Log.d("微信小程序===", GsonUtils.getInsatance().beanToJson(entity?.data))
                // The payload is turned into text with toString, and a missing payload becomes an
                // empty string, so observers never receive null from a success.
                weaAppIdLiveData.value = entity?.data?.toString() ?: ""
            }

            override fun onError(code: Int, msg: String?) {
                // On failure only a toast is shown and weaAppIdLiveData is not updated.
                MyToast.show(getApplication(), msg)
            }

            override fun disposable(d: Disposable?
            ) {

            }

        })
    }

}
