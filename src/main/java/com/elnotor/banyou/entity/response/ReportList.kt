package com.elnotor.banyou.entity.response

import java.io.Serializable

class ReportList : Serializable
