package com.elnotor.banyou.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import com.elnotor.banyou.R
import com.elnotor.banyou.application.MyApplication

/** 贡献榜 (slide menu): who contributed most to the user, one page per interval. */
class BeanRankActivity : TabPagerActivity() {
    override val pageTitle: Int get() = R.string.bean_rank_title

    override fun pages(): List<Pair<String, Fragment>> = resources.getStringArray(R.array.rank_intervals).mapIndexed { i, title ->
        title to Fragment.instantiate(this, "com.elnotor.banyou.ui.fragment.MilletContributionNewFragment", Bundle().apply {
            putString("interval", i.toString())
            putString("flag", "")
            putString("anchorUid", MyApplication.getInstance().userId ?: "")
        })
    }
}
