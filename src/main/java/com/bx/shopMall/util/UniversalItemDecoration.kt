package com.bx.shopMall.util

/** The shop's older name of the per-position item decoration. */
abstract class UniversalItemDecoration : com.bx.shopMall.view.decoration.UniversalItemDecoration()
