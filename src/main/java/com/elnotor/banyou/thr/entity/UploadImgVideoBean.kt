package com.elnotor.banyou.thr.entity

import java.io.Serializable

class UploadImgVideoBean : Serializable
