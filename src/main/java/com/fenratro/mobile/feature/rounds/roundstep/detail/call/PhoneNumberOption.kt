/*
 * A Parcelable value holding one phone number and its position in the list. writeToParcel writes
 * the number and then the index. The Parcel constructor reads them back in that same order, so the
 * two orders must stay matched.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.call

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberOption(
    val phoneNumber: String,
    val index: Int
) : Parcelable {
    /**
     * If the parcel holds a null string, !! throws a NullPointerException, so a written option
     * must always carry a number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumberOption> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberOption {
            return PhoneNumberOption(parcel)
        }

        override fun newArray(size: Int): Array<PhoneNumberOption?> {
            return arrayOfNulls(size)
        }
    }
}
