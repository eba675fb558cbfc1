/*
 * Wraps the global action to the concerns item list as argument-free NavDirections, usable from
 * the receiver signature screen.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class ParcelReceiverSignatureFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalConcernsItemListFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_global_concernsItemListFragment)
  }
}
