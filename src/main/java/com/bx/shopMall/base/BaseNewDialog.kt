/*
 * Wraps a caller-supplied content view in an AlertDialog and shows it either centred or pinned to
 * the bottom of the screen, sizing the window from screen fractions. Callers read instance, pass
 * the view to setLayoutView (which also supplies the Context), optionally adjust size and
 * cancelability, then call showCenter or showBottom. The click-wiring methods attach handlers to
 * views inside that layout that read the dialog field only when clicked. The dialog, layout view
 * and context are shared fields, and releaseIfCurrent clears them when the dialog they refer to is
 * dismissed. Size and cancel settings are never reset, so they carry over to later shows.
 */
package com.bx.shopMall.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.bx.shopMall.R
import com.bx.shopMall.util.AnimatorUtil

/**
 * Chaining setters return this, while the view and show methods return the companion's mDialog,
 * which stays null until instance has been read.
 */
class BaseNewDialog {
    /**
     * Null until a show method runs, and set back to null by releaseIfCurrent after that same
     * dialog is dismissed.
     */
    private var dialog: AlertDialog? = null
    private var onCancelClickListener: OnCancelClickListener? = null
    private var onSureClickListener: OnSureClickListener? = null
    private var mContext: Context? = null

    interface OnAdapterChangeListener {
        fun onClick(position: Int, o: Any?, dialog: Dialog?)
    }

    interface OnCancelClickListener {
        fun onClick(dialog: Dialog?)
    }

    interface OnSureClickListener {
        fun onClick(dialog: Dialog?)
    }

    interface OnClickListener {
        fun onClick(view: View?, dialog: Dialog?)
    }

    /**
     * dialog宽度
     */
    private var width: Double

    /**
     * dialog高度
     */
    private var height: Double

    /**
     * dialog是否可以点击取消
     */
    private var isCancelable: Boolean

    /**
     * dialog内容布局
     */
    private var mLayoutView: View? = null

    /**
     * dialog高度
     */
    private var dialogHeight: Int
    /**
     * Used as the layout-params height of the content view in both show methods, not as the window
     * height.
     */
    fun setDialogHeight(dialogHeight: Int): BaseNewDialog {
        this.dialogHeight = dialogHeight
        return this
    }

    fun isCancelable(isCancelable: Boolean): BaseNewDialog {
        this.isCancelable = isCancelable
        return this
    }

    /**
     * The handler reads dialog at click time, so a view wired before showing receives the dialog
     * shown later, or null if none is current.
     */
    fun setOnClickListener(view: View, onClickListener: OnClickListener?): BaseNewDialog? {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onClickListener?.onClick(view, dialog)
            }
        })
        return mDialog
    }

    /**
     * Clicking after the dialog has been released throws NullPointerException, because dialog is
     * null by then.
     */
    fun setOnCancelClickListener(view: View): BaseNewDialog? {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (dialog == null) {
                    throw NullPointerException()
                } else {
                    dialog!!.dismiss()
                }
            }
        })
        return mDialog
    }

    fun setOnCancelClickListener(view: View, onCancelClickListener: OnCancelClickListener?): BaseNewDialog? {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCancelClickListener?.onClick(dialog)
            }
        })
        return mDialog
    }

    fun setOnSureClickListener(view: View, onSureClickListener: OnSureClickListener?): BaseNewDialog? {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onSureClickListener?.onClick(dialog)
            }
        })
        return mDialog
    }

    /**
     * 设置dialog的宽度和高度
     *
     * dialog的宽高按屏幕宽高的比例计算 ps:几分之几的宽度
     *
     * @param width 0，根据ContentView宽度，大于0根据自己比例计算宽度
     */
    fun setWindow(width: Double, height: Double): BaseNewDialog {
        // Fractions of the screen size, read only by showCenter; 0.0 means WRAP_CONTENT. For
        // example, width 0.8 on a 1080 px wide screen gives 864 px.
        this.width = width
        this.height = height
        return this
    }

    /**
     * 设置dialog的内容布局
     */
    fun setLayoutView(layoutView: View?): BaseNewDialog? {
        mLayoutView = layoutView
        // If layoutView is null, mContext stays null, so showCenter does nothing and showBottom
        // throws.
        mContext = layoutView?.context
        return mDialog
    }

    /**
     * 在中间显示
     */
    fun showCenter(): BaseNewDialog? {
        if (mContext != null) {
            dialog = AlertDialog.Builder(mContext!!, R.style.custom_dialog2).create()
            dialog?.setCancelable(isCancelable)
            // The dialog is shown before setContentView, so the content set afterwards replaces
            // the layout the AlertDialog builds when it is first shown.
            dialog?.show()
            if (dialog != null) {
                if (mLayoutView == null) {
                    throw NullPointerException()
                } else {
                    dialog!!.setContentView(mLayoutView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight))
                }
            }
            val window: Window? = dialog?.window
            val attributes: WindowManager.LayoutParams? = window?.attributes
            val displayMetrics = mContext?.resources?.displayMetrics
            // With the default height of 0.4 and a screen 2000 px tall, the window height becomes
            // 800 px. Width falls back to WRAP_CONTENT while it is left at 0.0.
            if (width == 0.0) {
                attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                attributes?.width = (displayMetrics!!.widthPixels * width).toInt()
            }
            if (height == 0.0) {
                attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                attributes?.height = (displayMetrics!!.heightPixels * height).toInt()
            }
            // Passes the dismissed DialogInterface so that only this dialog's state is released,
            // not that of a newer dialog.
            dialog?.setOnDismissListener { di ->
                di.dismiss()
                releaseIfCurrent(di)
            }
            dialog?.setOnCancelListener { di ->
                dialog?.dismiss()
            }
            // 允许弹窗内的输入框弹出软键盘
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            // Changes to the attributes object take effect only when it is assigned back to the
            // window here.
            window?.attributes = attributes
        }
        return mDialog
    }

    fun showBottom(): BaseNewDialog? {
        // Unlike showCenter, which returns quietly, this throws when setLayoutView was never given
        // a view.
        val context = mContext ?: throw NullPointerException()
        dialog = AlertDialog.Builder(context, R.style.custom_dialog2).create()
        dialog?.setCancelable(isCancelable)
        dialog?.show()
        if (dialog != null) {
            if (mLayoutView == null) {
                throw NullPointerException()
            } else {
                dialog!!.setContentView(mLayoutView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight))
            }
        }
        val window: Window? = dialog?.window
        // The bottom variant always uses full width and a y offset of 0, and ignores width and
        // height from setWindow.
        window?.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.y =
            0 // 距离底部高度
        window?.attributes = lp
        // These are captured as locals so the closing animation still targets this dialog's view
        // after releaseIfCurrent nulls the fields or a later show replaces them.
        val layoutView = mLayoutView
        val shownDialog = dialog
        dialog?.setOnDismissListener { di ->
            AnimatorUtil.startVerticalDown(layoutView, shownDialog)
            releaseIfCurrent(di)
        }
        dialog?.setOnCancelListener {
            AnimatorUtil.startVerticalDown(layoutView, shownDialog)
        }
        AnimatorUtil.startVerticalUp(mLayoutView)
        // 允许弹窗内的输入框弹出软键盘
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        return mDialog
    }

    fun dismiss(): BaseNewDialog? {
        if (mDialog == null) {
            return mDialog
        }
        // Dismissal is skipped when the context is not an Activity, or when that Activity is
        // finishing or destroyed.
        if (dialog != null && dialog!!.isShowing && mContext is Activity) {
            if ((mContext as Activity).isDestroyed ||
                    (mContext as Activity).isFinishing
            ) {
                return mDialog
            }
            dialog?.dismiss()
        }
        return mDialog
    }

    /**
     * The identity check ensures that dismissing an older dialog cannot wipe the state of one
     * shown after it.
     */
    private fun releaseIfCurrent(di: DialogInterface) {
        if (dialog === di) {
            dialog = null
            mLayoutView = null
            mContext = null
        }
    }

    companion object {
        private var mDialog: BaseNewDialog? = null

        /**
         * 实例初始化
         */
        val instance: BaseNewDialog?
            get() {
                // Created lazily on first read. The second null check inside the lock stops two
                // threads from both constructing an instance.
                if (mDialog == null) {
                    synchronized(BaseNewDialog::class.java) {
                        if (mDialog == null) {
                            mDialog = BaseNewDialog()
                        }
                    }
                }
                return mDialog
            }

        /**
         * Example: with 8 items, listSize 5, size 0.5 and a 1920 px screen, the height becomes 960
         * and the view gets LinearLayout params. With 5 or fewer items it returns WRAP_CONTENT and
         * leaves the view untouched.
         */
        fun <T> setViewHeight(activity: Activity, size: Float, list: List<T>, view: View, listSize: Int): Int {
            var height = ViewGroup.LayoutParams.WRAP_CONTENT
            /**
             * 条目数大于listSize时限定高度，可以滑动展示
             */
            if (list.size > listSize) {
                val wm: WindowManager = activity.windowManager
                val dm = wm.defaultDisplay
                val screenHeight = dm.height
                height = (screenHeight * size).toInt()
                view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
            return height
        }
    }

    init {
        // Defaults: cancelable, a height fraction of 0.4, and a width of 0.0, which showCenter
        // treats as WRAP_CONTENT.
        isCancelable = true
        height = 0.4
        width = 0.0
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
