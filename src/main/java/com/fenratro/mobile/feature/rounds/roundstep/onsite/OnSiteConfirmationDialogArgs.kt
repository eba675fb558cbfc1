/*
 * Rebuilds the dialog's navigation arguments from a Bundle. Both keys must be present: parcelId
 * must also be non-null, while coordinates may hold null.
 */
package com.fenratro.mobile.feature.rounds.roundstep.onsite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OnSiteConfirmationDialogArgs(
    val parcelId: String,
    val coordinates: OnSiteConfirmationViewModel.LocationCoordinates?
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "IMPLICIT_CAST_TO_ANY")
        fun fromBundle(bundle: Bundle): OnSiteConfirmationDialogArgs {
            // The Bundle needs this class loader to unparcel LocationCoordinates in the get call
            // below.
            bundle.classLoader = OnSiteConfirmationDialogArgs::class.java.classLoader
            val __parcelId : String?
            if (bundle.containsKey("parcelId")) {
                // A present key holding null is rejected separately from a missing key, so the two
                // cases give different messages.
                __parcelId = bundle.getString("parcelId")
                if (__parcelId == null) {
                    throw IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
            }
            val __coordinates : OnSiteConfirmationViewModel.LocationCoordinates?
            if (bundle.containsKey("coordinates")) {
                // LocationCoordinates implements Parcelable, so this check passes and the else
                // branch is not reached for this type.
                if (Parcelable::class.java.isAssignableFrom(OnSiteConfirmationViewModel.LocationCoordinates::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnSiteConfirmationViewModel.LocationCoordinates::class.java)) {
                    // An unchecked cast: a null value stays null, and a value of another type
                    // fails here instead of later.
                    __coordinates =
                            bundle.get("coordinates") as OnSiteConfirmationViewModel.LocationCoordinates?
                } else {
                    throw UnsupportedOperationException(OnSiteConfirmationViewModel.LocationCoordinates::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coordinates\" is missing and does not have an android:defaultValue")
            }
            return OnSiteConfirmationDialogArgs(__parcelId, __coordinates)
        }
    }
}
