/*
 * Immutable value pairing a list of GuardGift entries with a guard rules string.
 */
package com.elnotor.banyou.entity

data class GuardBean(
        val guardGift: List<GuardGift>,
        val guardRules: String
)
