/*
 * Immutable value describing one gift; name and price are nullable, so callers must handle their
 * absence while the other fields are always present.
 */
package com.elnotor.banyou.entity

data class GuardGift(
        val badge: String,
        val id: Int,
        val name: String?,
        val picture_url: String,
        val price: String?,
        val show_params: String,
        val tips: String,
        val user_millet: String,
        val type: Int
)
