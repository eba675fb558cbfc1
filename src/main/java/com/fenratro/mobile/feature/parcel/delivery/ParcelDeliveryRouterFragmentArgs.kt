/*
 * Rebuilds the delivery router screen's two required navigation arguments from a Bundle.
 * fromBundle reads deliveryFlow first and then type. Each goes through the same checks: the key is
 * present, the type can be stored, and the value is non-null. A failed check passes a message to a
 * throw helper and then yields null, so callers get both values or nothing.
 */
package com.fenratro.mobile.feature.parcel.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SafeArgsThrowHelper
import androidx.navigation.NavArgs
import java.io.Serializable

data class ParcelDeliveryRouterFragmentArgs(
    val deliveryFlow: ParcelDeliveryRouterFragment.DeliveryFlow,
    val type: ParcelDeliveryRouterFragment.UserType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParcelDeliveryRouterFragmentArgs? {
            val __deliveryFlow : ParcelDeliveryRouterFragment.DeliveryFlow?
            bundle.setClassLoader(ParcelDeliveryRouterFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("deliveryFlow")) {
                // The test is on the class, not the stored value, and an enum is Serializable, so
                // an enum type passes it.
                if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.DeliveryFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.DeliveryFlow::class.java)) {
                    @Suppress("NULLABILITY_ERROR_PROHIBITION")
                    __deliveryFlow = bundle.get("deliveryFlow") as ParcelDeliveryRouterFragment.DeliveryFlow?
                } else {
                    SafeArgsThrowHelper.throwUnsupportedType(ParcelDeliveryRouterFragment.DeliveryFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                // A key that is present but maps to null is treated as an error, not as a missing
                // argument.
                if (__deliveryFlow == null) {
                    kotlin.properties.AppThrowHelper.throwIllegalArgument(
                            "Argument \"deliveryFlow\" is marked as non-null " +
                                    "but was passed a null value.")
                    return null
                }
            } else {
                kotlin.properties.AppThrowHelper.throwIllegalArgument("Required argument \"deliveryFlow\" is missing " +
                        "and does not have an android:defaultValue")
                return null
            }
            // Same steps as for deliveryFlow, reached only once deliveryFlow is known to be
            // non-null.
            val __type : ParcelDeliveryRouterFragment.UserType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
                    @Suppress("NULLABILITY_ERROR_PROHIBITION")
                    __type = bundle.get("type") as ParcelDeliveryRouterFragment.UserType?
                } else {
                    SafeArgsThrowHelper.throwUnsupportedType(ParcelDeliveryRouterFragment.UserType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                if (__type == null) {
                    kotlin.properties.AppThrowHelper.throwIllegalArgument("Argument \"type\" is marked as non-null " +
                            "but was passed a null value.")
                    return null
                }
            } else {
                kotlin.properties.AppThrowHelper.throwIllegalArgument("Required argument \"type\" is missing and " +
                        "does not have an android:defaultValue")
                return null
            }
            // Both locals are smart-cast to non-null here, since every null path has already
            // returned.
            return ParcelDeliveryRouterFragmentArgs(__deliveryFlow, __type)
        }
    }
}
