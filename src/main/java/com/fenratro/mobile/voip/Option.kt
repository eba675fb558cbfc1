/*
 * Describes a call option: a call parameter, a string resource id and an extra phone value. It can
 * be parcelled so it can travel inside VOIPParams. Its equality comes from the data class, and its
 * hash mixes all three fields.
 */
package com.fenratro.mobile.voip

import android.os.Parcel
import android.os.Parcelable

data class Option(
    val callParam: String,
    val stringRes: Int,
    val extraPhone: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return (stringRes.hashCode() * 31 + callParam.hashCode()) * 31 + extraPhone.hashCode()
    }

    override fun toString(): String {
        return "Option(stringRes=$stringRes, callParam=$callParam, extraPhone=$extraPhone)"
    }

    /**
     * The write order (stringRes, callParam, extraPhone) differs from the constructor's order.
     * createFromParcel uses named arguments in this same order, so the two stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stringRes)
        parcel.writeString(callParam)
        parcel.writeInt(extraPhone)
    }

    companion object CREATOR : Parcelable.Creator<Option> {

        override fun createFromParcel(parcel: Parcel): Option {
            return Option(
                stringRes = parcel.readInt(),
                callParam = parcel.readString()!!,
                extraPhone = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
