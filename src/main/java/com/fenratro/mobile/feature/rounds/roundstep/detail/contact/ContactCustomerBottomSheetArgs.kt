/*
 * Holds the three navigation arguments for the contact sheet and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException when any key is absent or parcelId is null, so a
 * sheet never starts with partial arguments.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.contact

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactCustomerBottomSheetArgs(
    val parcelId: String,
    val isCallEnabled: Boolean,
    val isSMSEnabled: Boolean
) : NavArgs {

    /**
     * Combines the fields in the order call, SMS, parcelId with multiplier 31. With both flags
     * true, Boolean hashes are 1231 each, giving 1231, then 31*1231+1231 = 39392, then 31*39392 +
     * parcelId.hashCode().
     */
    override fun hashCode(): Int {
        var result = isCallEnabled.hashCode()
        result = 31 * result + isSMSEnabled.hashCode()
        result = 31 * result + parcelId.hashCode()
        return result
    }

    override fun toString(): String =
        "ContactCustomerBottomSheetArgs(isCallEnabled=$isCallEnabled, isSMSEnabled=$isSMSEnabled, parcelId=$parcelId)"

    companion object {


        @JvmStatic
        fun fromBundle(__bundle: Bundle): ContactCustomerBottomSheetArgs {
            // Makes the Bundle unparcel its contents with this class's loader before any value is
            // read.
            __bundle.setClassLoader(ContactCustomerBottomSheetArgs::class.java.classLoader)
            val isCallEnabled : Boolean
            // getBoolean returns false for an absent key, so containsKey is what separates
            // "missing" from "false".
            if (__bundle.containsKey("isCallEnabled")) {
                isCallEnabled = __bundle.getBoolean("isCallEnabled")
            }
            else {
                throw java.lang.IllegalArgumentException("Required argument \"isCallEnabled\" is missing and does not have an android:defaultValue")
            }
            val isSMSEnabled : Boolean
            if (__bundle.containsKey("isSMSEnabled")) {
                isSMSEnabled = __bundle.getBoolean("isSMSEnabled")
            }
            else {
                throw java.lang.IllegalArgumentException("Required argument \"isSMSEnabled\" is missing and does not have an android:defaultValue")
            }
            val parcelId : String?
            if (__bundle.containsKey("parcelId")) {
                // getString returns null both for an absent key and for a stored null; the earlier
                // containsKey check means null here can only be a stored null.
                parcelId = __bundle.getString("parcelId")
                if (parcelId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw java.lang.IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
            }
            // Arguments are read in a different order than the constructor takes them; parcelId
            // goes first.
            return ContactCustomerBottomSheetArgs(parcelId, isCallEnabled, isSMSEnabled)
        }
    }
}
