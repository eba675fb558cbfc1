/*
 * Holds the summary screen's single navigation argument, parcelId, read from a fragment's
 * arguments Bundle. fromBundle rejects a missing key or a null value, so every instance it builds
 * has a non-null id. Equality and hashing depend only on parcelId.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary

import android.os.Bundle
import androidx.navigation.NavArgs

public class ReturnedItemsSummaryFragmentArgs(
  public val parcelId: String
) : NavArgs {
  @Suppress("CanBePrimaryConstructorProperty")
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReturnedItemsSummaryFragmentArgs) return false
    if (parcelId != other.parcelId) return false
    return true
  }

  public override fun hashCode(): Int = parcelId.hashCode()

  public override fun toString(): String =
      "ReturnedItemsSummaryFragmentArgs(" +
      "parcelId=$parcelId" +
      ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReturnedItemsSummaryFragmentArgs {
      // Set before reading so that any parcelled values in the bundle resolve with this module's
      // classes.
      bundle.setClassLoader(ReturnedItemsSummaryFragmentArgs::class.java.classLoader)
      val __parcelId : String?
      if (bundle.containsKey("parcelId")) {
        __parcelId = bundle.getString("parcelId")
        if (__parcelId == null) {
          throw IllegalArgumentException("Argument \"parcelId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parcelId\" is missing and does not have an android:defaultValue")
      }
      return ReturnedItemsSummaryFragmentArgs(__parcelId)
    }
  }
}
