/*
 * Defines the events a VoIP service sends, each as its own Parcelable subclass. Each subtype
 * writes only its own fields and no type tag, so the reader must already know which subtype's
 * CREATOR to use. Parameter-carrying events nest VOIPParams, which nests Option. Each creator
 * reads fields in exactly the order its writer wrote them.
 */
package com.fenratro.mobile.voip

import android.os.Parcel
import android.os.Parcelable

sealed class EVOIPServiceEvent : Parcelable {

    data class Refresh(
        val voipParams: VOIPParams
    ) : EVOIPServiceEvent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            voipParams.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<Refresh> {
            override fun createFromParcel(parcel: Parcel): Refresh {
                return Refresh(VOIPParams.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Refresh?> {
                return arrayOfNulls(size)
            }
        }
    }

    object CallStarted : EVOIPServiceEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one int so the parcel is not empty; createFromParcel reads and discards it,
            // keeping reads matched to writes.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CallStarted> = object : Parcelable.Creator<CallStarted> {
            override fun createFromParcel(parcel: Parcel): CallStarted {
                parcel.readInt()
                // The singleton is returned, so unparcelling never creates a second instance.
                return CallStarted
            }

            override fun newArray(size: Int): Array<CallStarted?> {
                return arrayOfNulls(size)
            }
        }
    }

    object CallEnded : EVOIPServiceEvent() {


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CallEnded> = object : Parcelable.Creator<CallEnded> {
            override fun createFromParcel(parcel: Parcel): CallEnded {
                parcel.readInt()
                return CallEnded
            }

            override fun newArray(size: Int): Array<CallEnded?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class CallInProgress(
        val voipParams: VOIPParams,
        val stopWatchStartTime : Long
    ) : EVOIPServiceEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            voipParams.writeToParcel(parcel, flags)
            // The long goes after the params. The creator's arguments run left to right, so the
            // params are read before readLong.
            parcel.writeLong(stopWatchStartTime)
        }

        companion object CREATOR : Parcelable.Creator<CallInProgress> {
            override fun createFromParcel(parcel: Parcel): CallInProgress {
                return CallInProgress(VOIPParams.CREATOR.createFromParcel(parcel), parcel.readLong())
            }

            override fun newArray(size: Int): Array<CallInProgress?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CallPopup(val reason : EVOIPPopupEvent) : EVOIPServiceEvent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The enum travels by name. valueOf throws for a name it does not know, and a null
            // string fails at !!.
            parcel.writeString(reason.name)
        }

        companion object CREATOR : Parcelable.Creator<CallPopup> {
            override fun createFromParcel(parcel: Parcel): CallPopup {
                return CallPopup(EVOIPPopupEvent.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<CallPopup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
