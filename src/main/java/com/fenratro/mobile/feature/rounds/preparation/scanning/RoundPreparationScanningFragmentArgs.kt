/*
 * Rebuilds the scanning screen's navigation arguments from a Bundle. fromBundle requires the
 * scanningMethod key and falls back to false when showManualInput is absent. It returns an
 * immutable data class holding both values.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import java.io.Serializable

public data class RoundPreparationScanningFragmentArgs(
  public val scanningMethod: EScanningMethod?,
  public val showManualInput: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RoundPreparationScanningFragmentArgs {
      // Points the bundle at this class's loader so that a Parcelable or Serializable value stored
      // under scanningMethod can be rebuilt.
      bundle.setClassLoader(RoundPreparationScanningFragmentArgs::class.java.classLoader)
      val __scanningMethod : EScanningMethod?
      if (bundle.containsKey("scanningMethod")) {
        if (Parcelable::class.java.isAssignableFrom(EScanningMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(EScanningMethod::class.java)) {
          __scanningMethod = bundle.get("scanningMethod") as EScanningMethod?
        } else {
          throw UnsupportedOperationException(EScanningMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws here. A key that is present but holds null is accepted, because the
        // field is nullable.
        throw IllegalArgumentException("Required argument \"scanningMethod\" is missing and does not have an android:defaultValue")
      }
      val __showManualInput : Boolean
      if (bundle.containsKey("showManualInput")) {
        __showManualInput = bundle.getBoolean("showManualInput")
      } else {
        __showManualInput = false
      }
      return RoundPreparationScanningFragmentArgs(__scanningMethod, __showManualInput)
    }
  }
}
