/*
 * Holds one mutable text value and returns it as the IWheel display text.
 */
package com.elnotor.banyou.ui.set.entity

import jsc.kit.wheel.base.IWheel

data class HeightWeightBean(var text: String): IWheel {
    override fun getShowText() = text
}
