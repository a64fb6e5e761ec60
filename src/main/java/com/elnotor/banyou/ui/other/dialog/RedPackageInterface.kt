/*
 * Callback raised when the dialog's check-other-luck button is tapped.
 */
package com.elnotor.banyou.ui.other.dialog

interface RedPackageInterface {

    fun onClickLookPang()
}
