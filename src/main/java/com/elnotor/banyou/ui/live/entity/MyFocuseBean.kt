package com.elnotor.banyou.ui.live.entity

import java.io.Serializable

class MyFocuseBean : Serializable
