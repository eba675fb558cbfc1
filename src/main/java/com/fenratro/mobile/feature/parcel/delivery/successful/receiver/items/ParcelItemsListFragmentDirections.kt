/*
 * Exposes the one navigation from the receiver's item list to the successful delivery slide-out
 * button screen; the action passes no arguments.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ParcelItemsListFragmentDirections private constructor() {
  public companion object {
    public fun actionParcelItemsListFragmentToParcelSuccessfulDeliverySlideOutButtonFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_parcelItemsListFragment_to_parcelSuccessfulDeliverySlideOutButtonFragment)
  }
}
