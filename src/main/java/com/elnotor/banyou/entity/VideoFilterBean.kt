/*
 * Mutable holder of a name and select flag; the constructor overwrites both field defaults.
 */
package com.elnotor.banyou.entity

class VideoFilterBean {

    constructor(select: Boolean, name: String) {
        this.select = select
        this.name = name
    }

    var select  = false

    var name = ""

}
