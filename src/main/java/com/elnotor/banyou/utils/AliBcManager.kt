/*
 * Opens Taobao or Tmall item pages through the Alibaba Baichuan trade SDK from one shared
 * instance. The public show methods check whether the matching shopping app is installed and pick
 * a display mode. They pass it to showDetailPage, which fills the shared show params and extra
 * params, then opens either the given url or an item detail page by id. Trade results are
 * forwarded to the result callback when one is set.
 */
package com.elnotor.banyou.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.elnotor.banyou.callback.OnAppResultBack
import com.elnotor.banyou.view.new_view.MyToast

/**
 * Only one instance exists, reached through get(); its show params, extra params and result
 * callback are shared by every caller.
 */
class AliBcManager private constructor() { //单例模式
    /*
    * 中间接口
    * */
    var result: OnAppResultBack? = null
    private val H5 = "H5"
    private val TAOBAO = "taobao"
    private val TMALL = "tmall"
    /**
     * Mode used when the shopping app is missing, or when only a url is given.
     */
    private val AUTO = "auto" //默认

    /**
     * Reused across calls, so a field set by an earlier open, such as clientType, keeps its value
     * unless a later branch overwrites it.
     */
    val alibcShowParams = AlibcShowParams()

    /**
     * 设置淘客以外的业务参数
     */
    val exParams = HashMap<String, String>()


    companion object {
        private var instance: AliBcManager? = null
        private fun setInstance(manager: AliBcManager?) {
            instance = manager
        }

        // Creates the instance on the first call and returns that same instance on later calls.
        private fun getInstance(): AliBcManager? {
            if (instance == null) {
                setInstance(AliBcManager())
            }
            return instance
        }

        fun get(): AliBcManager {
            if (getInstance() == null) {
                throw NullPointerException()
            }
            return getInstance()!!
        }
    }

    /*
    * 跳转商品详情
    * */
    private fun showDetailPage(activity: Activity, id: String, type: String, url: String?) {
        alibcShowParams.backUrl = "alisdk://"

        //通过设置openType或者nativeOpenFailedMode来配置是否允许H5跳手淘：未安装手淘是否跳转H5
        /**
         * AlibcOpenType.H5	强制h5页面打开
         * AlibcOpenType.Native	强制剥离h5外壳单独手淘打开
         * AlibcOpenType.Auto	有手淘则优先剥离h5外壳单独手淘打开，无手淘则h5打开
         */
        val t = if (id.isEmpty() && url != null && url.isNotEmpty()) {
            // Reached when id is empty and url is non-empty, whatever type was passed; for example
            // id "" with a url gives AUTO, while id "123" with TAOBAO keeps TAOBAO.
            AUTO
        } else {
            type
        }
        // H5 and AUTO both set the Auto open type with fallback to the web page. TAOBAO and TMALL
        // force the native app with the download fallback and their own client scheme. A type
        // matching none of the four leaves the params as they were.
        if (t == H5) {
            alibcShowParams.openType = OpenType.Auto
            alibcShowParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpH5
        } else if (t == TAOBAO) {
            alibcShowParams.clientType = "taobao_scheme"
            alibcShowParams.openType = OpenType.Native
            alibcShowParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
        } else if (t == TMALL) {
            alibcShowParams.clientType = "tmall_scheme"
            alibcShowParams.openType = OpenType.Native
            alibcShowParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
        } else if (t == AUTO) {
            alibcShowParams.openType = OpenType.Auto
            alibcShowParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpH5
        }

        // Detail page keyed by the item id, opened by the biz-code branch when no url is given.
        val page = AlibcDetailPage(id)

        exParams["isv_code"] = "appisvcode"

        // A non-empty url takes priority and is opened directly without the id; otherwise the id's
        // detail page is opened with the "detail" biz code.
        if (!TextUtils.isEmpty(url) && url != null) {
            AlibcTrade.openByUrl(activity, "", url, null,
                    WebViewClient(), WebChromeClient(), alibcShowParams,
                    null, exParams, object : AlibcTradeCallback {
                override fun onFailure(code: Int, msg: String?) {
                    if (result != null) {
                        result!!.failure(code, msg)
                    }
                }

                override fun onTradeSuccess(tradeResult: AlibcTradeResult?) {
                    if (result != null) {
                        // This class always passes null as the second argument to success.
                        result!!.success(tradeResult, null)
                    }
                }

            })
        } else {
            AlibcTrade.openByBizCode(activity, page, null,
                    WebViewClient(), WebChromeClient(), "detail", alibcShowParams,
                    null, exParams, object : AlibcTradeCallback {
                override fun onFailure(code: Int, msg: String?) {
                    if (result != null) {
                        result!!.failure(code, msg)
                    }
                }

                override fun onTradeSuccess(tradeResult: AlibcTradeResult?) {
                    if (result != null) {
                        result!!.success(tradeResult, null)
                    }
                }

            })
        }
    }

    /*
    * 淘宝商品
    * */
    fun showTbDetail(activity: Activity, id: String, url: String?) {
        // If the Taobao app is installed it is opened natively; otherwise AUTO lets the SDK fall
        // back to the web page.
        if (checkHasInstalledApp(activity, "com.taobao.taobao")) {
            showDetailPage(activity, id, TAOBAO, url)
        } else {
            showDetailPage(activity, id, AUTO, url)
        }
    }

    /*
    * 天猫商品
    * */
    fun showTmallDetail(activity: Activity, id: String, url: String?) {
        if (checkHasInstalledApp(activity, "com.tmall.wireless")) {
            showDetailPage(activity, id, TMALL, url)
        } else {
            showDetailPage(activity, id, AUTO, url)
        }
    }

    /*
    * 判断手机中是否安装了某程序
    *return true为已安装
    * com.taobao.taobao 淘宝
    * */
    private fun checkHasInstalledApp(context: Context, pkgName: String): Boolean {
        val pm = context.packageManager
        var flag = false
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, so reaching the
            // next line means the app is installed; any other runtime exception is also treated as
            // not installed.
            pm.getPackageInfo(pkgName, PackageManager.GET_GIDS)
            flag = true
        } catch (e: PackageManager.NameNotFoundException) {
            flag = false
        } catch (e: RuntimeException) {
            flag = false
        }
        return flag
    }

    /*
    * 授权验证淘宝登录，传入淘客连接
    * */
    private fun authorizeTaobaoLogin(activity: Activity, url: String) {
        alibcShowParams.backUrl = "alisdk://"
        exParams["isv_code"] = "appisvcode"
        // Shows a fixed toast on success or failure, and nothing is forwarded to result.
        AlibcTrade.openByUrl(activity, "", url, null,
                WebViewClient(), WebChromeClient(), alibcShowParams,
                null, exParams, object : AlibcTradeCallback {
            override fun onFailure(code: Int, msg: String?) {
                MyToast.show(activity, "授权失败")
            }

            override fun onTradeSuccess(tradeResult: AlibcTradeResult?) {
                MyToast.show(activity, "授权成功")
            }

        })
    }
}
