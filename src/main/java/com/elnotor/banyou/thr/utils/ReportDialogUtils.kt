/*
 * Builds and shows a report-or-delete dialog for a post through one shared
 * ReportBlockDialogFragment. Callers configure the singleton with chained infix setters and then
 * call showDialog. The setters only store values, and showDialog reads them later. Because the
 * instance lives for the whole process, any field not set again keeps its value from the previous
 * use. The third option says delete when the post's user id matches the application's current
 * user, and report otherwise. Choosing report opens the report screen with the stored post
 * details.
 */
package com.elnotor.banyou.thr.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import com.elnotor.banyou.application.MyApplication
import com.elnotor.banyou.ui.dynamic.activity.RepoetActicity
import com.elnotor.banyou.ui.dynamic.entity.CommentData
import com.elnotor.banyou.ui.fragment.dialog.ReportBlockDialogFragment

/**
 * Function: 弹出自定义弹窗
 * 这里使用单例模式
 */
class ReportDialogUtils private constructor() {

    companion object {
        /**
         * The synchronized lazy creates the instance once. The also block creates the dialog
         * fragment at the same moment, so reportBlockFragment stays null until instance is first
         * read.
         */
        val instance: ReportDialogUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ReportDialogUtils().also {
                reportBlockFragment = ReportBlockDialogFragment()
            }
        }
        /**
         * One fragment is shared by every use of the dialog.
         */
        private var reportBlockFragment: ReportBlockDialogFragment? = null
    }

    //上下文
    private var context: Context? = null
    //帖子types
    private var reportType: String? = ""
    //bean 对象
    private var bean: CommentData? = null
    //帖子id
    private var reportId = 0
    //帖子用户名
    private var reportUserName: String? = ""
    //帖子内容
    private var reportContent: String? = ""
    //帖子用户id
    private var reportUserId = 0
    //fragmentManager
    private var supportFragmentManager: FragmentManager? = null
    //adapter位置
    private var adapterPosition = 0

    /**
     * 传递上下文
     */
    infix fun setContext(c: Context): ReportDialogUtils {
        this.context = c
        return this
    }

    /**
     * 帖子类型
     */
    infix fun setReportType(reportType: String): ReportDialogUtils {
        this.reportType = reportType
        return this
    }

    /**
     * bean 对象
     */
    infix fun setBean(bean: CommentData?): ReportDialogUtils {
        this.bean = bean
        // A null bean resets these fields to 0 or empty strings, so values from an earlier post
        // are not reused.
        this.reportId = bean?.id ?: 0
        this.reportUserName = bean?.userdetail?.nickname ?: ""
        this.reportContent = bean?.content ?: ""
        this.reportUserId = bean?.uid?: 0
        return this
    }

    /**
     * FragmentManager 对象
     */
    infix fun setFragmentManager(fragmentManager: FragmentManager?): ReportDialogUtils {
        this.supportFragmentManager = fragmentManager
        return this
    }

    /**
     * adapterPosition
     */
    infix fun setAdapterPosition(adapterPosition: Int): ReportDialogUtils {
        this.adapterPosition = adapterPosition
        return this
    }

    /**
     * 弹出普通弹窗
     */
    fun showDialog(call: (String?) -> Unit) {
        // Showing is skipped while the fragment is already added, visible or being removed. In
        // that case its arguments are left unchanged.
        reportBlockFragment?.run {
                if (!isAdded) {
                if (!isVisible) {
                    if (!isRemoving) {
                        val args = Bundle()
                        args.putString("oneName", "")
                        args.putString("twoName", "")
                        // The ids are compared as strings. For example, reportUserId 42 with
                        // userId_2 "42" gives the delete label.
                        args.putString("threeName", if (reportUserId.toString() == MyApplication.getInstance().userId_2) "删除" else "举报")
                        args.putString("mFourName", "")
                        args.putString("mFiveName", "")
                        args.putBoolean("showCancel", true)
                        arguments = args
                        this.show(supportFragmentManager, "SumbitRepoetDialogFragment")

                        //展示自定义弹窗
                    }
                }
            }
        }

        // The listener is registered on every call, whether or not the dialog was shown above.
        reportBlockFragment?.setOneTextListener(object : ReportBlockDialogFragment.OneTextListener{
            override fun onOneTextListener(typeId: String?) {
            }

            override fun onTwoTextListener(typeId: String?) {
            }

            override fun onThreeTextListener(typeId: String?) {
                // The caller is told the chosen label first. Only the report label is handled
                // here, so the delete action is left to the callback.
                call.invoke(typeId)
                when (typeId) {
                    //举报弹窗
                    "举报" -> {
                        // Uses the context from the most recent setContext call.
                        val intent = Intent(context, RepoetActicity::class.java)
                        intent.putExtra("repoetType", reportType)
                        intent.putExtra("dynamicId", reportId)
                        intent.putExtra("dynamicUserName", reportUserName)
                        intent.putExtra("dynamicContent", reportContent)
                        intent.putExtra("uId", reportUserId)
                        context?.startActivity(intent)
                    }
                }
            }
            override fun onFourTextListener(typeId: String?) {
            }

            override fun onFiveTextListener(typeId: String?) {
            }

        })
    }

    //取消自定义弹窗
    fun dismiss() {
        // Dismisses the shared fragment that showDialog displayed.
        reportBlockFragment?.run { dismiss() }
    }
}
