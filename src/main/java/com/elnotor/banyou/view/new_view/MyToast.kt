/*
 * Shows a short, centred custom toast from the view_toast layout, widening its text view for
 * messages longer than eight characters.
 */
package com.elnotor.banyou.view.new_view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.elnotor.banyou.R
import com.elnotor.banyou.utils.DensityUtils

object MyToast {
    /**
     * 自定义Toast
     * @param context
     * @param massage
     */
    fun show(context: Context?, massage: String?) {
        // A null or empty message shows nothing.
        if(massage != null && massage != ""){
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_toast,null)

            val toast = Toast(context)

            //如果文字超过8个字。则加宽控件的宽度
            if(massage != null && massage.length > 8){
                val layoutParams = view.findViewById<TextView>(R.id.tv_massage).layoutParams
                if (context != null) {
                    // Width is DensityUtils.getWidthInPx minus 82 dp converted by dip2px; with a
                    // null context the layout's own width is kept.
                    layoutParams.width = (DensityUtils.getWidthInPx(context) - DensityUtils.dip2px(
                        context,
                        82f
                    )).toInt()
                }
                view.findViewById<TextView>(R.id.tv_massage).layoutParams = layoutParams
            }
            // The custom view is set before show(), so the inflated layout replaces the default
            // toast look.
            toast.view = view

            view.findViewById<TextView>(R.id.tv_massage).text = massage
            toast.duration = Toast.LENGTH_SHORT
            //设置toast的位置为居中
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            //调用show显示
            toast.show()
        }


    }
}
