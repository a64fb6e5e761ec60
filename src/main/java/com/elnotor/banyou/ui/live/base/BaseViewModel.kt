/*
 * Gives AndroidViewModels shared plumbing: launching activities from the application context,
 * holding optional result callbacks, and showing one reusable SweetAlertDialog. The dialog and the
 * context it was built with are cached together, rebuilt whenever a call passes a different
 * context, and released in onCleared.
 */
package com.elnotor.banyou.ui.live.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elnotor.banyou.view.SweetAlertDialog

/**
 *
 *  ViewModel 数据更新页面
 * ------------------
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private var loadDialog: SweetAlertDialog? = null
    private var dialogContext: Context? = null
    var viewModelResult:OnViewModelResult?=null
    /**
     * JvmName gives the getter the JVM name app so it does not clash with AndroidViewModel's own
     * getApplication().
     */
    @get:JvmName("app") val application: Application get() = getApplication()
    var dataResult: (() -> Unit)? = null
        protected set

    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required for the
     * launch to be allowed.
     */
    val startActivity: (Class<*>) -> Unit = { cls ->
        application.startActivity(Intent(application, cls).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    interface OnViewModelResult{
        fun result(value: Any)
    }

    /**
     * Stores the callback in dataResult, whose setter is otherwise reachable only from subclasses.
     */
    fun setCloseRefresh(c: () -> Unit) {
        dataResult = c
    }

    /**
     * 跳转带信息
     */
    fun startActivity(cls: Class<*>, b: Bundle) {
        getApplication<Application>().startActivity(Intent(getApplication<Application>(), cls)
                .putExtras(b).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }


    /**
     * 提示
     */
    fun showDialog(message: String?, context: Context?) {
        // Created again whenever a different context is given; later calls with the same
        // context reuse it.
        if (loadDialog == null || dialogContext !== context) {
            loadDialog = SweetAlertDialog(context)
            dialogContext = context
        }
        loadDialog?.setTitleText(message)
        loadDialog?.setCancelable(true)
        try {
            loadDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 提示是否可隐藏
     */
    fun showDialog(message: String?, context: Context?, isCancelable: Boolean) {
        if (loadDialog == null || dialogContext !== context) {
            loadDialog = SweetAlertDialog(context)
            dialogContext = context
        }
        loadDialog?.setTitleText(message)
        loadDialog?.setCancelable(isCancelable)
        // Unlike the two-argument overload, an exception thrown by show here reaches the caller.
        loadDialog?.show()
    }

    /**
     * 隐藏
     */
    fun dismiss() {
        loadDialog?.dismiss()
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the dialog and its context so the cleared ViewModel no longer references them.
        loadDialog = null
        dialogContext = null
    }
}
