package com.elnotor.banyou.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TreasuerGift(
    var count: String = "",
    var icon: String = "",
    var name: String = ""
) : Serializable, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
    companion object CREATOR : Parcelable.Creator<TreasuerGift> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as TreasuerGift
        override fun newArray(size: Int) = arrayOfNulls<TreasuerGift>(size)
    }
}
