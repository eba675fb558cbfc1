/*
 * Builds navigation actions out of the successful delivery metadata screen, each an
 * ActionOnlyNavDirections carrying only a destination action id.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ParcelSuccessfulDeliveryMetadataFragmentDirections private constructor() {
  public companion object {
    public fun toParcelRouter(): NavDirections = ActionOnlyNavDirections(R.id.toParcelRouter)

    public fun toParcelCompletion(): NavDirections = ActionOnlyNavDirections(R.id.toParcelCompletion)
  }
}
