package com.elnotor.banyou.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import com.elnotor.banyou.R

/**
 * 排行榜 (`bx:///charm_rank`, `bx:///heroes_rank`): extra "mode" picks the charm (anchors) or the
 * heroes (users) ranking, one page per interval.
 */
class RankActivity : TabPagerActivity() {
    private val heroes by lazy { intent.getStringExtra("mode") == "heroes_rank" }

    override val pageTitle: Int get() = if (heroes) R.string.rank_heroes else R.string.rank_charm

    override fun pages(): List<Pair<String, Fragment>> = resources.getStringArray(R.array.rank_intervals).mapIndexed { i, title ->
        title to Fragment.instantiate(this, "com.elnotor.banyou.ui.fragment." + (if (heroes) "RankUserFragment" else "RankFragment"),
            Bundle().apply { putString("interval", i.toString()) })
    }
}
