/*
 * Routes an anchor-application status code to the screen that matches it. statsCheck picks a
 * target by the code's value. Most targets open through the startActivity lambda, and the auth
 * screen opens through the private overload, which copies a Bundle into the Intent. Codes that
 * match no branch are saved under "anchor_stats" before the audit screen opens.
 */
package com.elnotor.banyou.ui.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.elnotor.banyou.ui.activity.AuthActivity
import com.elnotor.banyou.ui.live.activity.AnchorApplicationActivity
import com.elnotor.banyou.ui.live.activity.AuditAnchorStatsActivity
import com.elnotor.banyou.ui.live.activity.VerifiedActivity
import com.elnotor.banyou.utils.AppStatsUtil
import com.elnotor.banyou.utils.SharedPreUtil

object AnchorApplicationStatsManager {

    /**
     * Starts clazz with no extras. As a property it is called with invoke, while two-argument
     * plain calls and the three-argument call below resolve to the private function of the same
     * name.
     */
    val startActivity: (Context, Class<*>) -> Unit = { context: Context, clazz: Class<*> ->
        context.startActivity(Intent(context, clazz))
    }

    fun statsCheck(type: Int, activity: Activity) {
        when (type) {
            0, 8, 10, 10000, 10005 -> {
                startActivity.invoke(activity, AnchorApplicationActivity::class.java)
            }
            1, 3 -> {
                val bundle = Bundle().apply {
                    putBoolean("isApplyAnchor", true)
                }
                // Sends isApplyAnchor=true as an extra, so AuthActivity receives it through the
                // overload that adds the Bundle to the Intent.
                startActivity(activity, AuthActivity::class.java, bundle)
            }
            11 -> {//跳转到申请主播 已认证
                startActivity.invoke(activity, VerifiedActivity::class.java)
            }
            else -> {
                // Any code outside the listed ones, such as 5, is written to shared preferences
                // under anchor_stats before the audit screen is started.
                SharedPreUtil.getInsatance().put(activity, "anchor_stats", type)
                startActivity.invoke(activity, AuditAnchorStatsActivity::class.java)
                // The calling activity is closed only when getApplyAnchorType returns true;
                // otherwise it stays under the audit screen.
                if (AppStatsUtil.getApplyAnchorType.invoke()) {
                    activity.finish()
                }
            }
        }
    }

    private fun startActivity(context: Context, clazz: Class<*>, bundle: Bundle) {
        val intent = Intent(context, clazz)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

}
