/*
 * Typed navigation arguments for the charging stop detail screen. Both ids are required strings,
 * and fromBundle rebuilds them from an argument Bundle.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChargingStopDetailFragmentArgs(
  public val roundId: String,
  public val roundStepId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChargingStopDetailFragmentArgs {
      // Sets the class loader before reading so that any values unparcelled from the bundle
      // resolve with this class's loader.
      bundle.setClassLoader(ChargingStopDetailFragmentArgs::class.java.classLoader)
      // Each argument must be present and non-null. A missing key and an explicit null value fail
      // with different IllegalArgumentException messages.
      val __roundId : String?
      if (bundle.containsKey("roundId")) {
        __roundId = bundle.getString("roundId")
        if (__roundId == null) {
          throw IllegalArgumentException("Argument \"roundId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roundId\" is missing and does not have an android:defaultValue")
      }
      val __roundStepId : String?
      if (bundle.containsKey("roundStepId")) {
        __roundStepId = bundle.getString("roundStepId")
        if (__roundStepId == null) {
          throw IllegalArgumentException("Argument \"roundStepId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roundStepId\" is missing and does not have an android:defaultValue")
      }
      // Both locals are proven non-null by the checks above, so they pass to the non-null
      // constructor.
      return ChargingStopDetailFragmentArgs(__roundId, __roundStepId)
    }
  }
}
