package com.elnotor.banyou.ui.activity

/** 我的座驾 opened from the user's data card: the same list of the user's cars. */
class MyHonorabbleCarActivity : HonorableCarActivity()
