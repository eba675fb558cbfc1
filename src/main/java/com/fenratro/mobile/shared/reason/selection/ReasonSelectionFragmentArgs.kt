/*
 * Rebuilds the screen's navigation arguments from a Bundle as two required, non-null values, type
 * and then flowType. Each key passes the same checks in order: present, a Parcelable or
 * Serializable class, and non-null. A failed check throws.
 */
package com.fenratro.mobile.shared.reason.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import java.io.Serializable

data class ReasonSelectionFragmentArgs(
  val type: ParcelDeliveryRouterFragment.UserType,
  val flowType: ReasonSelectionFragment.FlowType,
) : NavArgs {

  @Suppress("MemberVisibilityCanBePrivate")
  companion object {

    @Suppress("EXPERIMENTAL_API_USAGE")
        @JvmStatic
    fun fromBundle(bundle: Bundle): ReasonSelectionFragmentArgs {
      // This lets the Bundle load the app's own classes when it unparcels the stored values.
      bundle.setClassLoader(ReasonSelectionFragmentArgs::class.java.classLoader)
      val __userType : ParcelDeliveryRouterFragment.UserType?
      if (bundle.containsKey("type")) {
        // The check is on the declared class, not on the stored value; an enum class is
        // Serializable, so FlowType always passes it.
        if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java) ||
              Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
          // A stored value of another type makes this cast throw ClassCastException.
          __userType = bundle.get("type") as ParcelDeliveryRouterFragment.UserType?
        } else {
          throw UnsupportedOperationException(ParcelDeliveryRouterFragment.UserType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key can be present while holding null; that case is rejected separately from a missing
        // key.
        if (__userType == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a missing key fails at once.
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __flowType : ReasonSelectionFragment.FlowType?
      if (bundle.containsKey("flowType")) {
        if (Parcelable::class.java.isAssignableFrom(ReasonSelectionFragment.FlowType::class.java) ||
              Serializable::class.java.isAssignableFrom(ReasonSelectionFragment.FlowType::class.java)) {
          __flowType = bundle.get("flowType") as ReasonSelectionFragment.FlowType?
        } else {
          throw UnsupportedOperationException(ReasonSelectionFragment.FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__flowType == null) {
          throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
      }
      // type is checked before flowType, so a bundle missing both reports only "type".
      return ReasonSelectionFragmentArgs(__userType, __flowType)
    }
  }
}
