package com.elnotor.banyou.entity.response.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CreateRoomBean(
    var activty_goods: Any? = null,
    var coupon: Any? = null,
    var new_activity: Any? = null,
    var room_id: String = "",
    var push: String = "",
    var chat_server: String = "",
    var chat_server_port: String = ""
) : Serializable, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
    companion object CREATOR : Parcelable.Creator<CreateRoomBean> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as CreateRoomBean
        override fun newArray(size: Int) = arrayOfNulls<CreateRoomBean>(size)
    }
}
