/*
 * Builds NavDirections for two navigation actions. Each companion factory wraps its one argument
 * in a private data class. That class reports a fixed action id and packs the argument into a new
 * Bundle every time `arguments` is read. The argument is stored as Parcelable if its declared type
 * implements that, else as Serializable, else the unsupported-type helper is called.
 */
package com.fenratro.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.SafeArgsThrowHelper
import androidx.navigation.NavDirections
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment.DeliveryFlow
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment.UserType
import java.io.Serializable

/**
 * The constructor is private and the class holds no state, so callers only use the companion
 * factories.
 */
class ParcelDeliveryDirections private constructor() {
  private data class ActionParcelDeliveryToParcelDeliveryFailed(
    public val `type`: UserType
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_parcelDelivery_to_parcel_delivery_failed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so every call takes the same
        // branch. If UserType is an enum, it reaches the Serializable branch because
        // java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(UserType::class.java)) {
          // The key "type" is the one the receiving side must use to read the value back out of
          // the Bundle.
          result.putParcelable("type", this.`type` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserType::class.java)) {
          result.putSerializable("type", this.`type` as Serializable)
        } else {
          SafeArgsThrowHelper.throwUnsupportedType(UserType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          // If the helper returns instead of throwing, `null!!` raises NullPointerException, so
          // this getter never hands out a Bundle that lacks the argument.
          return null!!
        }
        return result
      }
  }

  private data class ActionGlobalRecipientSurveyFragment(
    public val deliveryFlow: DeliveryFlow
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_recipientSurveyFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This is the same type-based dispatch as the other action, keyed "deliveryFlow".
        if (Parcelable::class.java.isAssignableFrom(DeliveryFlow::class.java)) {
          result.putParcelable("deliveryFlow", this.deliveryFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryFlow::class.java)) {
          result.putSerializable("deliveryFlow", this.deliveryFlow as Serializable)
        } else {
          SafeArgsThrowHelper.throwUnsupportedType(DeliveryFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          return null!!
        }
        return result
      }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface, so callers see only actionId and
     * arguments. Data-class equality makes two directions built from equal arguments compare
     * equal.
     */
    public fun actionParcelDeliveryToParcelDeliveryFailed(`type`: UserType):
        NavDirections = ActionParcelDeliveryToParcelDeliveryFailed(type)

    public fun actionGlobalRecipientSurveyFragment(deliveryFlow: DeliveryFlow): NavDirections =
        ActionGlobalRecipientSurveyFragment(deliveryFlow)
  }
}
