/*
 * Title bar callbacks with no-op defaults, so subclasses override only the actions they need.
 */
package com.elnotor.banyou.view.new_view

import android.widget.TextView

abstract class TitleBarClickListener {

    open fun back(): Boolean {
        return true
    }

    open fun rightClick(view: TextView) {
    }

    open fun rightImageClick() {
    }
}
