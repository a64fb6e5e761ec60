/*
 * Modes for opening the red-packet dialog; RedPackageView uses only OPEN and TIMING.
 */
package com.elnotor.banyou.ui.other

enum class RedPackEnum {
    OPEN,
    TIMING,
    RESULT,
    ENDS
}
