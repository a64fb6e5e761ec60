/*
 * Holds one shared helper that wraps a caller's layout view in an AlertDialog. The dialog is shown
 * centred, with a size given as fractions of the screen, or full-width at the bottom with
 * animations. Callers take the instance from getInstance, set options and the view, then call
 * showCenter or showBottom. Hooks on child views read the dialog field when clicked. The shared
 * dialog, view and context are released when the registered view detaches from its window, not by
 * the dismiss listeners.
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
 *  @文件名:   BaseTTDialog
 *  @描述:     封装弹出框
 */
class BaseTTDialog {
    /**
     * Lazy creation with a second null check inside the lock, so threads racing past the first
     * check still build only one instance.
     */
    companion object {
        private var mDialog: BaseTTDialog? = null
        fun getInstance(): BaseTTDialog? {
            if (mDialog == null) {
                synchronized(BaseTTDialog::class.java) {
                    if (mDialog == null) {
                        mDialog = BaseTTDialog()
                    }
                }
            }
            return mDialog
        }
    }


    /**
     * Set together with the view, and cleared by the detach listener registered in setLayoutView.
     */
    private var mContext: Context? = null
    private var mLayoutView: View? = null
    //宽高占屏幕的比例,0为自适应
    private var width = 0.0
    /**
     * Window height as a fraction of the screen for showCenter; 0.4 on a 2000-pixel-tall screen
     * gives 800 pixels.
     */
    private var height = 0.4
    /**
     * The dialog from the latest show call, also nulled when the layout view detaches, after which
     * dismiss does nothing.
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
     * Pixels or a LayoutParams constant for the content view in both show methods; the window size
     * comes from width and height instead.
     */
    fun setDialogHeight(dialogHeight: Int): BaseTTDialog {
        this.dialogHeight = dialogHeight
        return this
    }

    /**
     * 是否可以取消
     */
    fun isCancelable(isCancelable: Boolean): BaseTTDialog {
        this.isCancelable = isCancelable
        return this
    }

    /**
     * 传入点击事件
     */
    fun setOnClickListener(view: View, onClickListener: OnClickListener?): BaseTTDialog? {
        // The callback receives the current dialog at click time, possibly null; the method
        // returns the shared instance, which is null if getInstance was never called.
        view.setOnClickListener {
            if (onClickListener != null) {
                onClickListener.onClick(view, dialog)
            }
        }
        return mDialog
    }

    fun setOnCancelClickListener(view: View): BaseTTDialog? {
        // Throws if clicked while dialog is null, either before any show or after the view has
        // detached.
        view.setOnClickListener { dialog!!.dismiss() }
        return mDialog
    }


    fun setOnCancelClickListener(
        view: View,
        onCancelClickListener: OnCancelClickListener?
    ): BaseTTDialog? {
        // Only passes the dialog along; closing it is the callback's job.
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
    ): BaseTTDialog? {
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
    fun setWindow(width: Double, height: Double): BaseTTDialog {
        // Used only by showCenter; 0.0 on an axis means wrap content, and showBottom ignores both
        // values.
        this.width = width
        this.height = height
        return this
    }

    fun setLayoutView(layoutView: View?): BaseTTDialog? {
        mLayoutView = layoutView
        mContext = layoutView?.context
        // Drop the references once the view leaves its window, so the Activity can be freed.
        layoutView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // Each setLayoutView call adds another listener to its view, and this identity
                // check lets only the listener for the current view clear the fields.
                if (mLayoutView === v) {
                    mLayoutView = null
                    mContext = null
                    dialog = null
                }
            }
        })
        return mDialog
    }

    /**
     * 当前弹窗位于中间
     */
    fun showCenter(): BaseTTDialog? {
        if (mContext != null) {
            val context = mContext!!
            // Every call creates a fresh AlertDialog and overwrites the field, so an earlier
            // dialog left open can no longer be closed through dismiss.
            dialog = AlertDialog.Builder(context, R.style.custom_dialog2).create()
            dialog?.setCancelable(isCancelable)
            dialog?.show()
            // Full width, with dialogHeight as the height.
            dialog?.setContentView(mLayoutView!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight))
            val window = dialog?.window
            val attributes = window?.attributes
            val displayMetrics = mContext?.resources?.displayMetrics
            if (width == 0.0) {
                attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // For example, 0.9 on a 1200-pixel-wide screen gives 1080 pixels, truncated by
                // toInt.
                attributes?.width = (displayMetrics!!.widthPixels * width).toInt()
            }

            if (height == 0.0) {
                attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                attributes?.height = (displayMetrics!!.heightPixels * height).toInt()
            }

            // Nothing here clears the shared fields; that happens when the view detaches from its
            // window.
            dialog?.setOnDismissListener {
                it.dismiss()
            }

            // Cancel closes the current dialog, which triggers the dismiss listener above.
            dialog?.setOnCancelListener {
                dialog?.dismiss()
            }
            // With this flag cleared, editable views in the custom layout can open the soft
            // keyboard.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            // The width and height set above apply only after the attributes are assigned back to
            // the window.
            window?.attributes = attributes
        }
        return mDialog
    }

    fun showBottom(): BaseTTDialog? {
        // No null guard here, so this throws unless setLayoutView has supplied a view.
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
        // Captured locals keep the exit animation on this dialog's own view and dialog even if the
        // detach listener has already nulled the fields.
        val layoutView = mLayoutView
        val shownDialog = dialog
        // Only the exit animation runs here; the fields are released by the detach listener.
        dialog?.setOnDismissListener {
            AnimatorUtil.startVerticalDown(layoutView, shownDialog)
        }

        //按后退键取消
        dialog?.setOnCancelListener {
            // Cancel leads to dismiss as well, so the exit animation can be requested twice.
            AnimatorUtil.startVerticalDown(layoutView, shownDialog)
        }
        // The entrance animation is started after the window has been positioned at the bottom.
        AnimatorUtil.startVerticalUp(mLayoutView)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        return mDialog
    }


    /**
     * Acts only while the dialog is showing and the context is an Activity that is not destroyed
     * or finishing; a non-Activity context never dismisses. It always returns the shared instance.
     */
    fun dismiss(): BaseTTDialog? {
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
