/*
 * Holds one shared helper that wraps a caller's layout view in an AlertDialog. The dialog is shown
 * either centred, sized as fractions of the screen, or full-width at the bottom with entrance and
 * exit animations. Callers take the instance from getInstance, set options and the view, then call
 * showCenter or showBottom. Hooks wired on child views read the dialog field only when clicked.
 * One instance serves every caller, so the current dialog, view and context are shared state, and
 * they are released when that dialog is dismissed.
 */
package com.garderio.baseandroid.view.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import cn.tillusory.tiui.R
import com.elnotor.banyou.utils.AnimatorUtil

/**
 *  @文件名:   BaseDialog
 *  @描述:     封装弹出框
 */
class BaseDialog {
    /**
     * getInstance creates the instance lazily; the second null check inside the lock stops two
     * threads that both saw null from building two instances.
     */
    companion object {
        private var mDialog: BaseDialog? = null
        fun getInstance(): BaseDialog? {
            if (mDialog == null) {
                synchronized(BaseDialog::class.java) {
                    if (mDialog == null) {
                        mDialog = BaseDialog()
                    }
                }
            }
            return mDialog
        }
    }


    /**
     * Taken from the layout view in setLayoutView; showCenter does nothing while this is null, and
     * showBottom throws on it.
     */
    private var mContext: Context? = null
    private var mLayoutView: View? = null
    //宽高占屏幕的比例,0为自适应
    private var width = 0.0
    /**
     * Fraction of the screen height used by showCenter; the default 0.4 on a 2400-pixel-tall
     * screen gives a 960-pixel window.
     */
    private var height = 0.4
    /**
     * The most recently shown dialog; click hooks and dismiss act on whatever this holds at the
     * moment they run.
     */
    private var dialog: AlertDialog? = null

    //是否可以取消
    private var isCancelable = true
    // 点击取消按钮回调
    private var onCancelClickListener: OnCancelClickListener? = null
    // 点击确定按钮回调
    private var onSureClickListener: OnSureClickListener? = null
    //默认高度
    private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Pixels or a LayoutParams constant for the content view in both show methods, unlike height,
     * which sizes the window itself.
     */
    fun setDialogHeight(dialogHeight: Int): BaseDialog {
        this.dialogHeight = dialogHeight
        return this
    }

    /**
     * 是否可以取消
     */
    fun isCancelable(isCancelable: Boolean): BaseDialog {
        this.isCancelable = isCancelable
        return this
    }

    /**
     * 传入点击事件
     */
    fun setOnClickListener(view: View, onClickListener: OnClickListener?): BaseDialog? {
        // The callback receives the dialog held when the click happens, which is null before any
        // show; like the other wiring methods, this returns the shared instance rather than this.
        view.setOnClickListener {
            if (onClickListener != null) {
                onClickListener.onClick(view, dialog)
            }
        }
        return mDialog
    }

    fun setOnCancelClickListener(view: View): BaseDialog? {
        // Throws if clicked before a show call has set dialog, or after the dismiss listener has
        // cleared it.
        view.setOnClickListener { dialog!!.dismiss() }
        return mDialog
    }


    fun setOnCancelClickListener(
        view: View,
        onCancelClickListener: OnCancelClickListener?
    ): BaseDialog? {
        // The callback only receives the dialog; closing it is left to the callback.
        view.setOnClickListener {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(dialog)
            }
        }
        return mDialog
    }

    fun setOnSureClickListener(
        view: View,
        onSureClickListener: OnSureClickListener?
    ): BaseDialog? {
        view.setOnClickListener {
            if (onSureClickListener != null) {
                onSureClickListener.onClick(dialog)
            }
        }
        return mDialog
    }

    /**
     * 设置弹窗大小
     */
    fun setWindow(width: Double, height: Double): BaseDialog {
        // Fractions of the screen used only by showCenter, where 0.0 on either axis means wrap
        // content; showBottom ignores both.
        this.width = width
        this.height = height
        return this
    }

    fun setLayoutView(layoutView: View?): BaseDialog? {
        mLayoutView = layoutView
        // A null view also clears the context, so a later showCenter does nothing.
        mContext = layoutView?.context
        return mDialog
    }

    /**
     * 当前弹窗位于中间
     */
    fun showCenter(): BaseDialog? {
        if (mContext != null) {
            val context = mContext!!
            // Each call builds a new AlertDialog and replaces the field; a dialog still open from
            // an earlier call is no longer reachable through dismiss.
            dialog = AlertDialog.Builder(context, R.style.custom_dialog2).create()
            dialog?.setCancelable(isCancelable)
            dialog?.show()
            // The view fills the width and uses dialogHeight as its height.
            dialog?.setContentView(mLayoutView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight))
            val window = dialog?.window
            val attributes = window?.attributes
            val displayMetrics = mContext?.resources?.displayMetrics
            if (width == 0.0) {
                attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // For example, width 0.8 on a 1080-pixel-wide screen gives 864 pixels; toInt
                // truncates any fraction.
                attributes?.width = (displayMetrics!!.widthPixels * width).toInt()
            }

            if (height == 0.0) {
                attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                attributes?.height = (displayMetrics!!.heightPixels * height).toInt()
            }

            // The identity check inside this listener stops a dialog from an earlier call from
            // clearing the state of a newer one.
            dialog?.setOnDismissListener {
                it.dismiss()
                // The shared instance drops the ended dialog, its view and the screen's context.
                if (dialog === it) { dialog = null; mLayoutView = null; mContext = null }
            }

            // Cancelling a Dialog also dismisses it, so the dismiss listener above runs
            // afterwards.
            dialog?.setOnCancelListener {
                dialog?.dismiss()
            }
            // Clearing this flag lets editable views in the custom layout bring up the soft
            // keyboard.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            // The size computed above only takes effect once the attributes are written back here.
            window?.attributes = attributes
        }
        return mDialog
    }

    fun showBottom(): BaseDialog? {
        // Unlike showCenter, this has no null guard, so it throws unless setLayoutView was given a
        // view.
        val context = mContext!!
        dialog = AlertDialog.Builder(context, R.style.custom_dialog2).create()
        dialog?.setCancelable(isCancelable)
        dialog?.show()
        //设置弹出框的高
        dialog?.setContentView(mLayoutView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight))
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置底部位移
        params?.y = 0
        window?.attributes = params
        // Local copies keep the exit animation pointed at this dialog's view and dialog after the
        // fields are cleared or replaced by a later show.
        val layoutView = mLayoutView
        val shownDialog = dialog
        dialog?.setOnDismissListener {
            AnimatorUtil.startVerticalDown(layoutView, shownDialog)
            // The shared state is cleared only while this dialog is still the current one.
            if (dialog === it) { dialog = null; mLayoutView = null; mContext = null }
        }

        //按后退键取消
        dialog?.setOnCancelListener {
            // Since cancel leads to dismiss, the exit animation can be requested from both this
            // listener and the dismiss listener.
            AnimatorUtil.startVerticalDown(layoutView, shownDialog)
        }
        // The entrance animation starts on the view after the window has been placed at the
        // bottom.
        AnimatorUtil.startVerticalUp(mLayoutView)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        return mDialog
    }


    /**
     * Dismisses only when the dialog is showing and the context is an Activity that is neither
     * destroyed nor finishing; with any other context it does nothing, and it returns the shared
     * instance either way.
     */
    fun dismiss(): BaseDialog? {
        if (mDialog != null && dialog != null) {
            if (dialog!!.isShowing && mContext is Activity) {
                if (!(mContext as Activity).isDestroyed) {
                    if (!(mContext as Activity).isFinishing) {
                        dialog!!.dismiss()
                    }
                }
            }
        }
        return mDialog
    }

    interface OnAdapterChangeListener {
        fun onClick(position: Int, data: Any?, dialog: Dialog?)
    }
    /**
     * 点击事件
     */
    interface OnClickListener {
        fun onClick(view: View?, dialog: Dialog?)
    }

    /**
     *取消点击事件
     */
    interface OnCancelClickListener {
        fun onClick(dialog: Dialog?)
    }
    /**
     *确定点击事件
     */
    interface OnSureClickListener {
        fun onClick(dialog: Dialog?)
    }


}
