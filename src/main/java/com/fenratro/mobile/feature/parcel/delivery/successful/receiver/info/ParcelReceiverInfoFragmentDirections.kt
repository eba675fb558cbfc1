/*
 * Exposes the single navigation from receiver info to the receiver signature screen, as
 * NavDirections with an action id and no arguments.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ParcelReceiverInfoFragmentDirections private constructor() {
  public companion object {
    public fun actionParcelReceiverInfoFragmentToParcelReceiverSignFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_parcelReceiverInfoFragment_to_parcelReceiverSignFragment)
  }
}
