/*
 * Profile record that Android can pass through a Parcel: writeToParcel writes the fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must change together.
 */
package com.obtarel.michat.model.data.bean.login

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WxInfoBean(
        val city: String,
        val country: String,
        val headimgurl: String?,
        val language: String,
        val nickname: String?,
        val openid: String,
        val province: String,
        val sex: Int?,
        val unionid: String
) : Parcelable {
    /**
     * Each field read with !! throws if the parcel holds null there; only headimgurl, nickname and
     * sex may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(headimgurl)
        parcel.writeString(language)
        parcel.writeString(nickname)
        parcel.writeString(openid)
        parcel.writeString(province)
        // sex goes through writeValue so that a null Int survives, matching readValue in the
        // constructor.
        parcel.writeValue(sex)
        parcel.writeString(unionid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WxInfoBean> {
        override fun createFromParcel(parcel: Parcel): WxInfoBean {
            return WxInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<WxInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
