/*
 * Builds the navigation action from the delivery router to the successful-delivery screen,
 * carrying the user type. The public factory wraps the type in a private NavDirections. Its
 * arguments getter packs the type into a fresh Bundle on each access.
 */
package com.fenratro.mobile.feature.parcel.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SafeArgsThrowHelper
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import java.io.Serializable

object ParcelDeliveryRouterFragmentDirections {
    private data class ActionParcelDeliveryRouterFragmentToParcelDeliverySuccessful(
        val type: ParcelDeliveryRouterFragment.UserType,
    ) : NavDirections {
        override val actionId: Int = R.id.action_parcelDeliveryRouterFragment_to_parcel_delivery_successful

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a Parcelable enum is stored with
                // putParcelable and a plain enum with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParcelDeliveryRouterFragment.UserType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    SafeArgsThrowHelper.throwUnsupportedType(ParcelDeliveryRouterFragment.UserType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If the throw helper returns, the bundle comes back without a type entry.
                return result
            }
    }

    fun actionParcelDeliveryRouterFragmentToParcelDeliverySuccessful(
        type: ParcelDeliveryRouterFragment.UserType,
    ): NavDirections = ActionParcelDeliveryRouterFragmentToParcelDeliverySuccessful(type)
}
