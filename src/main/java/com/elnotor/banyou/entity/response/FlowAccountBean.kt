package com.elnotor.banyou.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.star.baselibrary.entity.BaseResponse
import java.io.Serializable

class FlowAccountBean : BaseResponse<FlowAccountBean.Data>() {
    data class Data(
        var can_millet: String = "",
        var change_ratio: String = ""
    ) : Serializable, Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as Data
            override fun newArray(size: Int) = arrayOfNulls<Data>(size)
        }
    }
}
