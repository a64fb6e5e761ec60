/*
 * Mutable holder pairing a Bundle with an isPlay flag; its only constructor sets both, so the
 * false default never survives construction.
 */
package com.elnotor.banyou.entity

import android.os.Bundle

class LiveBean {

    constructor(b: Bundle, isPlay:Boolean) {
        this.b = b
        this.isPlay = isPlay
    }


    var b : Bundle
    var isPlay : Boolean = false
}
