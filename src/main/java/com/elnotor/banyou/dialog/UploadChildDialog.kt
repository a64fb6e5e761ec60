/*
 * Shows a caller-supplied view as the content of a dialog that is 70 percent of the screen width
 * and as tall as its content. The dialog is returned so the caller can dismiss it later. The
 * result is null when the view or its context is null.
 */
package com.elnotor.banyou.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.elnotor.banyou.R

object UploadChildDialog {

    fun show(view: View?, isCancelable: Boolean): Dialog? {
        var dialog: Dialog?=null
        if (view != null) {
            val context = view.context
            if (context != null) {
                dialog = AlertDialog.Builder(
                    context,
                    R.style.custom_dialog2
                ).create()

                dialog?.setCancelable(isCancelable)
                // The dialog is shown before setContentView because an AlertDialog installs its
                // own layout when first shown, which would replace a view set earlier.
                dialog?.show()
                dialog?.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                val window = dialog?.window
                val lp = window?.attributes
                // For example, a 1080-pixel-wide display gives a dialog 756 pixels wide.
                lp?.width = context.resources.displayMetrics.widthPixels.times(0.7).toInt()
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialogInterface: DialogInterface) {
                        dialog?.let {
                            it.dismiss()
                        }
                    }
                })
                dialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
                    override fun onCancel(dialogInterface: DialogInterface) {
                        dialog?.let {
                            it.dismiss()
                        }
                    }
                })
                dialog?.let {
                    // Clearing this flag lets editable fields in the supplied view bring up the
                    // soft keyboard inside the AlertDialog window.
                    it.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                }
                window?.let {
                    // Writing the attributes back applies the width and height set above.
                    it.attributes = lp
                }
            }
        }
        return dialog
    }

}
