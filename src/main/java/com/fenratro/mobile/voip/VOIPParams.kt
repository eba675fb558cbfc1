/*
 * Carries a call's token, task id, Option and person between components as a Parcelable.
 */
package com.fenratro.mobile.voip

import android.os.Parcel
import android.os.Parcelable

data class VOIPParams(
    var token: String,
    var taskId: String,
    var option: Option,
    var person : String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(taskId)
        // The option is written inline, between the strings, with no marker. The creator must read
        // it at the same position.
        option.writeToParcel(parcel, flags)
        parcel.writeString(person)
    }

    companion object CREATOR : Parcelable.Creator<VOIPParams> {
        override fun createFromParcel(parcel: Parcel): VOIPParams {
            // Each string read uses !!, so a null written for any field fails when read back.
            return VOIPParams(
                parcel.readString()!!,
                parcel.readString()!!,
                Option.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VOIPParams?> {
            return arrayOfNulls(size)
        }
    }

}
