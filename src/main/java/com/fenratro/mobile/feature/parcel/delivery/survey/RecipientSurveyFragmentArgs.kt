/*
 * Holds the single required navigation argument, deliveryFlow. fromBundle reads it from a Bundle
 * and rejects a missing or null value.
 */
package com.fenratro.mobile.feature.parcel.delivery.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import java.io.Serializable

data class RecipientSurveyFragmentArgs(
  val deliveryFlow: ParcelDeliveryRouterFragment.DeliveryFlow,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipientSurveyFragmentArgs {
      // Sets the class loader so the bundle can unmarshal the argument's own type.
      bundle.setClassLoader(RecipientSurveyFragmentArgs::class.java.classLoader)
      val deliveryFlow : ParcelDeliveryRouterFragment.DeliveryFlow?
      if (bundle.containsKey("deliveryFlow")) {
        // If DeliveryFlow is an enum, this check passes, because every Java enum implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.DeliveryFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.DeliveryFlow::class.java)) {
          deliveryFlow = bundle.get("deliveryFlow") as ParcelDeliveryRouterFragment.DeliveryFlow?
        } else {
          throw UnsupportedOperationException(ParcelDeliveryRouterFragment.DeliveryFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like an absent key below.
        if (deliveryFlow == null) {
          throw IllegalArgumentException("Argument \"deliveryFlow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryFlow\" is missing and does not have an android:defaultValue")
      }
      return RecipientSurveyFragmentArgs(deliveryFlow)
    }
  }
}
