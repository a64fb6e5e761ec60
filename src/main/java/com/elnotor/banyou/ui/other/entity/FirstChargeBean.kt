/*
 * Groups the list of Data entries with a single shared Info block.
 */
package com.elnotor.banyou.ui.other.entity

data class FirstChargeBean(
    val `data`: List<Data>,
    val info: Info
)
