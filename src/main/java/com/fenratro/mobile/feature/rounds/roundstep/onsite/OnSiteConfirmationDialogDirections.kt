package com.fenratro.mobile.feature.rounds.roundstep.onsite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class OnSiteConfirmationDialogDirections private constructor() {
  /**
   * The signature step after the on-site confirmation. coordinates is optional: setCoordinates
   * sets it and returns the same action, and a null value is written as a null entry.
   */
  class Signature : NavDirections {
    private var coordinates: OnSiteConfirmationViewModel.LocationCoordinates? = null

    fun setCoordinates(coordinates: OnSiteConfirmationViewModel.LocationCoordinates?): Signature {
      this.coordinates = coordinates
      return this
    }

    override val actionId: Int = R.id.signature

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("coordinates", this.coordinates)
        return result
      }

    override fun equals(other: Any?): Boolean =
      this === other || (other is Signature && coordinates == other.coordinates)

    override fun hashCode(): Int = 31 * actionId + (coordinates?.hashCode() ?: 0)

    override fun toString(): String = "Signature(actionId=$actionId){coordinates=$coordinates}"
  }

  public companion object {
    public fun signature(): Signature = Signature()
  }
}
