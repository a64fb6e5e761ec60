/*
 * Shows a view in a PopupWindow placed next to an anchor view. Callers configure one shared
 * instance through chained setters, which only store values. They then call show(), which builds a
 * new PopupWindow from the stored layout view, adds the offset from calculatePopWindowPos to the
 * stored x and y, and displays it. dismiss() closes the window created last. When a layout view is
 * set, show() also needs the anchor from setLocationView.
 */
package com.elnotor.banyou.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.elnotor.banyou.utils.ScreenUtils
import com.garderio.baseandroid.view.dialog.BaseDialog

class BasePopupWindow {
    /**
     * A new window is created on each show(), and dismiss() acts only on the one created last.
     */
    private var popupWindow: PopupWindow? = null

    private var layoutView: View? = null
    private var gravity = Gravity.CENTER;
    private var _x: Int = 0
    private var _y: Int = 0
    private var isCancelable = true
    private var locationView: View? = null

    fun setLayoutView(view: View?): BasePopupWindow {
        layoutView = view
        return this
    }

    fun setGravity(gravity: Int): BasePopupWindow {
        this.gravity = gravity
        return this
    }

    fun setX(x: Int): BasePopupWindow {
        this._x = x
        return this
    }

    fun setY(y: Int): BasePopupWindow {
        this._y = y
        return this
    }

    fun setLocationView(view: View?): BasePopupWindow {
        locationView = view
        return this
    }

    /**
     * A null argument counts as true.
     */
    fun setCancelable(isCancelable: Boolean?): BasePopupWindow {

        this.isCancelable = isCancelable ?: true

        return this
    }

    fun show() {
        if (this.layoutView != null) {

            popupWindow = PopupWindow(this.layoutView!!.context);

            popupWindow?.contentView = this.layoutView
            popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow?.isOutsideTouchable = this.isCancelable
            popupWindow?.isTouchable = this.isCancelable
            // The background drawable lets the outside-touch setting take effect on platform
            // versions that need one before it works.
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val newPos = calculatePopWindowPos(this.locationView!!, this.layoutView!!)
            this._x += newPos[0]
            this._y += newPos[1]
            // The x and y offsets are measured from the edge or centre that gravity selects, not
            // always from the top-left of the screen.
            popupWindow?.showAtLocation(this.layoutView, this.gravity, this._x, this._y)
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    companion object {
        private var instance: BasePopupWindow? = null

        /**
         * Double-checked creation: later calls return the same object until getUnInstance replaces
         * it.
         */
        fun getInstance(): BasePopupWindow? {
            if (instance == null) {
                synchronized(BaseDialog::class.java) {
                    if (instance == null) {

                        instance = BasePopupWindow()
                    }
                }
            }
            return instance
        }

        /**
         * Replaces the shared instance with a new one and returns it, so settings made on the old
         * one are dropped.
         */
        fun getUnInstance(): BasePopupWindow? {
            instance = BasePopupWindow()

            return instance
        }
    }

    // Right-aligns the popup and places it below the anchor, or above it when there is not enough room below
    private fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height

        val screenHeight = ScreenUtils.getScreenHeight(anchorView.context)
        val screenWidth = ScreenUtils.getScreenWidth(anchorView.context)

        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size before
        // it is attached to a window.
        contentView.measure(0, 0)
        val contentHeight = contentView.measuredHeight
        val contentWidth = contentView.measuredWidth

        // For example, on a 1920-pixel screen, an anchor at y=1700 that is 100 high leaves 120
        // pixels below it. A 300-high popup then goes above, at y=1400.
        if (screenHeight - anchorLoc[1] - anchorHeight < contentHeight) {
            windowPos[0] = screenWidth - contentWidth
            windowPos[1] = anchorLoc[1] - contentHeight
        } else {
            windowPos[0] = screenWidth - contentWidth
            windowPos[1] = anchorLoc[1] + anchorHeight
        }

        return windowPos
    }

}
