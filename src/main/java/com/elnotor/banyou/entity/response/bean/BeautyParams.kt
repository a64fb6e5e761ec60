package com.elnotor.banyou.entity.response.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BeautyParams(
    @JvmField var mBeautyProgress: Int = 0,
    @JvmField var mRuddyProgress: Int = 0,
    @JvmField var mWhiteProgress: Int = 0,
    @JvmField var mFilterIdx: Int = 0,
    @JvmField var mFilterMixLevel: Float = 0f
) : Serializable, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
    companion object CREATOR : Parcelable.Creator<BeautyParams> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as BeautyParams
        override fun newArray(size: Int) = arrayOfNulls<BeautyParams>(size)
    }
}
