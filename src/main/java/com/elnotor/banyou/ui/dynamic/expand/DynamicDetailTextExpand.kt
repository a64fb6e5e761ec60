package com.elnotor.banyou.ui.dynamic.expand

import com.elnotor.banyou.R

/** Detail page: a text post (render_type 13). */
class DynamicDetailTextExpand : DynamicDetailPostExpand(R.layout.item_dynamic_text)
