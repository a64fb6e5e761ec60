package com.elnotor.banyou.ui.hichat.dialog

/** Kinds of hi-chat room play whose rules GameIntroductionDialog explains. */
enum class GameType(val title: String, val rules: String) {
    OTHER("玩法介绍", "上麦互动、送礼物为喜欢的嘉宾加油。")
}
