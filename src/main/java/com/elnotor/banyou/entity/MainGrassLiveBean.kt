/*
 * Immutable value holding an Int id with name, icon and description strings.
 */
package com.elnotor.banyou.entity

data class MainGrassLiveBean(
        val description: String,
        val icon: String,
        val id: Int,
        val name: String
)
