/*
 * Opens other shopping apps for a product link and reports the outcome through the shared result
 * callback. One lazily created instance holds that callback, the pending Kepler task and a loading
 * dialog, so callers set result before calling a wake method. wakePdd checks that the package is
 * installed and starts a VIEW intent itself. wakeJd hands the URL to the Kepler web-view service
 * and reacts to status codes in the listener it builds. wakeAliSoftware passes result to
 * AliBcManager and delegates to it.
 */
package com.elnotor.banyou.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler

import com.elnotor.banyou.callback.OnAppResultBack
import com.elnotor.banyou.view.new_view.MyToast
import com.jd.kepler.res.ApkResources
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KelperTask
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.yanzhenjie.loading.dialog.LoadingDialog

class PullUpThreePartyAppManager private constructor() {
    /**
     * Shared by every caller, so the callback set most recently receives the outcome of each
     * request.
     */
    var result: OnAppResultBack? = null
    /**
     * Holds the task that openAppWebViewPage returns, so that cancelling the loading dialog can
     * cancel it. Any status other than 1 clears it.
     */
    private var mKelperTask: KelperTask? = null
    private val mHandle: Handler by lazy {
        Handler()
    }

    var dialog: LoadingDialog? = null

    /**
     * Builds a new listener for each wakeJd call and captures context and url for the toasts.
     * Status 1 leaves the task and dialog as they are, and every other status clears the task and
     * dismisses the dialog. 3 reports failure through result, 0 does nothing more, and 2, 4 and
     * -1100 show a toast with the code.
     */
    private val openAppActionCreator: (Context, String) -> OpenAppAction = { context, url ->
        object : OpenAppAction {
            override fun onStatus(i: Int, s: String?) {
                if (i!=1) {
                    mKelperTask = null
                    dialogDismiss()
                }
                when (i) {
                    0->{}
                    2->MyToast.show(context, "呼起协议异常 ,code=$i")
                    3->result?.failure(null, null)
                    4->MyToast.show(context, "url不在白名单，你可以手动打开以下链接地址：$url ,code=$i")
                    -1100->MyToast.show(context, ApkResources.getSingleton().getString("kepler_check_net")+" ,code=$i ,url=$url")
                }
            }
        }
    }


    //是否安装了包名
    private fun checkHasInstalledApp(context:Context,pkgName:String?):Boolean {
        val packageManager=context.packageManager//获取packagemanager
        // Any NameNotFoundException or RuntimeException from the lookup counts as not installed.
        // The returned package info is discarded.
        return try {
            packageManager.getPackageInfo(pkgName,PackageManager.GET_GIDS)
            true
        } catch (e:PackageManager.NameNotFoundException) {
            false
        } catch (ex: RuntimeException) {
            false
        }
    }


    fun wakePdd(goodsId: String, pid:String, context: Context,pkgName:String?,url:String?,itemUrl:String?) {
        // A non-empty url wins. Otherwise itemUrl is used when both goodsId and pid are empty, and
        // in all other cases a coupon link is built. For example, url null, goodsId "123" and pid
        // "" give ...goods_id=123&pid=.
        var link = if (checkHasInstalledApp(context, pkgName)) {
            //在这里编写启动拼多多客户端的代码
            if(url ==null || url.isEmpty()){
                if(goodsId.isEmpty() && pid.isEmpty()){
                    itemUrl
                }else{
                    "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=${goodsId}&pid=${pid}"
                }
            }else{
                url
            }
        } else{
            result?.failure(null,null)
            return
        }
        // Reached when itemUrl was chosen and is null.
        if (link == null) {
            result?.failure(null,null)
            return
        }
        context.startActivity(Intent("android.intent.action.VIEW",Uri.parse(link)))
        // Reported as soon as startActivity returns, without knowing whether the target app
        // handled the link.
        result?.success(null,null)
    }

    fun wakeJd(context: Context,url: String){
        val parameters = KeplerAttachParameter()
        // The outcome arrives later, through onStatus on the listener.
        mKelperTask= KeplerApiManager.getWebViewService().openAppWebViewPage(context, url, parameters, openAppActionCreator(context, url))
    }


    fun wakeAliSoftware(activity: Activity,goodsId:String,url:String?,isTb:Boolean){
        // Copies the current callback reference, so a later change to result does not reach this
        // request.
        AliBcManager.get().result = result
        if(isTb){
            AliBcManager.get().showTbDetail(activity, goodsId, url)
        }else{
            AliBcManager.get().showTmallDetail(activity, goodsId, url)
        }
    }


    companion object {
        private var instance: PullUpThreePartyAppManager? = null
        fun get(): PullUpThreePartyAppManager {
            if (instance==null) {
                instance = PullUpThreePartyAppManager()
            }

            return instance!!
        }
    }

    private fun dialogShow(context: Context){
        // Created once with the first context passed in and reused afterwards. Its cancel listener
        // marks any pending Kepler task as cancelled.
        if (dialog == null) {
            dialog = LoadingDialog(context)
            dialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(di: DialogInterface?) {
                    mKelperTask?.run {
                        setCancel(true)
                    }
                }
            })
        }
        dialog?.show()
    }

    private fun dialogDismiss(){
        dialog?.dismiss()
    }

}
