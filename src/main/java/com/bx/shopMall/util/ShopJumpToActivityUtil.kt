package com.bx.shopMall.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bx.shopMall.activity.GoodsDetailActivity
import com.bx.shopMall.activity.GoodsListActivity
import com.bx.shopMall.webView.ShopMallWebviewActivity

/**
 * Opens what a shop link (banner, rubik block) points at: an http(s) page in the shop's web view,
 * a link with sku_id the goods page, a link with category_id the goods list. Other links do nothing.
 */
class ShopJumpToActivityUtil {

    fun getJumpUrl(context: Context?, url: String?, title: String?) {
        if (context == null || url.isNullOrBlank()) return
        val uri = Uri.parse(url.trim())
        val intent = when {
            uri.scheme == "http" || uri.scheme == "https" ->
                Intent(context, ShopMallWebviewActivity::class.java).putExtra("url", url.trim()).putExtra("title", title)
            query(uri, "sku_id") != null ->
                Intent(context, GoodsDetailActivity::class.java).putExtra("sku_id", query(uri, "sku_id")!!.toIntOrNull() ?: 0)
            query(uri, "category_id") != null ->
                Intent(context, GoodsListActivity::class.java).putExtra("category_id", query(uri, "category_id")).putExtra("title", title)
            else -> return
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun query(uri: Uri, key: String): String? =
        if (uri.isHierarchical) uri.getQueryParameter(key) else null
}
