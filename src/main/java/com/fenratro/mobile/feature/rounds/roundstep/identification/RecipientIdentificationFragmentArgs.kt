/*
 * Rebuilds the fragment's arguments from a Bundle and needs a non-null string under "parcelId". A
 * missing key or a null value throws IllegalArgumentException instead of producing arguments.
 */
package com.fenratro.mobile.feature.rounds.roundstep.identification

import android.os.Bundle

import androidx.navigation.NavArgs

data class RecipientIdentificationFragmentArgs(
  val parcelId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecipientIdentificationFragmentArgs {
      // Sets the bundle's class loader to the one that loaded this class before any value is read.
      bundle.setClassLoader(RecipientIdentificationFragmentArgs::class.java.classLoader)
      val __parcelId : String?
      if (bundle.containsKey("parcelId")) {
        __parcelId = bundle.getString("parcelId")
        // A key that is present but holds null is rejected the same way as a missing key.
        if (__parcelId == null) {
          throw IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
      }
      return RecipientIdentificationFragmentArgs(__parcelId)
    }
  }
}
