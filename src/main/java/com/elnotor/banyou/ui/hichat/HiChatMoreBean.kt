/*
 * Pairs an Int icon with a String name; both properties are mutable and, as a data class, compared
 * by value.
 */
package com.elnotor.banyou.ui.hichat

data class HiChatMoreBean(var icon:Int,var name:String){

}
