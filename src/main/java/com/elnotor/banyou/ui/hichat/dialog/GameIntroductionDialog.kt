package com.elnotor.banyou.ui.hichat.dialog

import android.content.Context
import android.support.v7.app.AlertDialog

/** Explains the play of a hi-chat room: set the game type and a context, then show. */
object GameIntroductionDialog {
    private var gameType = GameType.OTHER
    private var context: Context? = null

    fun setGameType(type: GameType): GameIntroductionDialog {
        gameType = type
        return this
    }

    fun setContext(context: Context?): GameIntroductionDialog {
        this.context = context
        return this
    }

    fun show() {
        val ctx = context ?: return
        AlertDialog.Builder(ctx).setTitle(gameType.title).setMessage(gameType.rules)
            .setPositiveButton(android.R.string.ok, null).show()
        context = null
    }
}
