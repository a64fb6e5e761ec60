package com.elnotor.banyou.entity.response

import java.io.Serializable

class InviteFriendResponse : Serializable
