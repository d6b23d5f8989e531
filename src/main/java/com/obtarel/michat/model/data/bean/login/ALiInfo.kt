/*
 * Holds nine non-null string fields and makes them Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR rebuilds the object through the Parcel constructor, which must
 * read them back in that same order.
 */
package com.obtarel.michat.model.data.bean.login

import android.os.Parcel
import android.os.Parcelable

data class ALiInfo(
    val access_token: String,
    val avatar: String,
    val city: String,
    val code: String,
    val gender: String,
    val msg: String,
    val nick_name: String,
    val province: String,
    val user_id: String
):Parcelable
{
    // Reads the nine strings in the order writeToParcel writes them; a null string fails the
    // non-null assertion and throws.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    // Keep this order in step with the Parcel constructor, or values land in the wrong properties.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(avatar)
        parcel.writeString(city)
        parcel.writeString(code)
        parcel.writeString(gender)
        parcel.writeString(msg)
        parcel.writeString(nick_name)
        parcel.writeString(province)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ALiInfo> {
        override fun createFromParcel(parcel: Parcel): ALiInfo {
            return ALiInfo(parcel)
        }

        override fun newArray(size: Int): Array<ALiInfo?> {
            return arrayOfNulls(size)
        }
    }
}
