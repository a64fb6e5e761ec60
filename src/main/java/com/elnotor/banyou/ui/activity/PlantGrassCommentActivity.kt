/*
 * Shows the comment layout as a full-width window pinned to the bottom, set up in initBase.
 */
package com.elnotor.banyou.ui.activity

import android.support.constraint.ConstraintLayout
import android.view.Gravity

import com.elnotor.banyou.R
import com.elnotor.banyou.base.BaseActivity

class PlantGrassCommentActivity : BaseActivity() {
    override fun getInflaterLayout(): Int = R.layout.fragment_dialog_comment

    override fun initBase() {
        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun finish() {
        super.finish()
        // Uses the same exit animation pair as the PK contribution screen.
        overridePendingTransition(R.anim.dialog_activity_cencer, R.anim.dialog_activity_finish)
    }

}
