/*
 * Carries the PIN screen's single required ScreenType argument between navigation destinations.
 * toBundle stores it under the key "screenType", as a Parcelable or Serializable, depending on
 * which interface ScreenType implements at runtime. fromBundle reads that key back and throws when
 * the key is missing, the value is null or ScreenType implements neither interface. Both methods
 * must use the same key for a round trip to work.
 */
package com.fenratro.mobile.feature.authentication.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel.ScreenType
import java.io.Serializable

public data class SignInWithPinFragmentArgs(
  public val screenType: ScreenType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ScreenType::class.java)) {
      result.putParcelable("screenType", this.screenType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScreenType::class.java)) {
      result.putSerializable("screenType", this.screenType as Serializable)
    } else {
      throw UnsupportedOperationException(ScreenType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SignInWithPinFragmentArgs {
      // Setting the class loader lets the bundle rebuild app classes when the value is
      // unmarshalled.
      bundle.setClassLoader(SignInWithPinFragmentArgs::class.java.classLoader)
      val __screenType : ScreenType?
      if (bundle.containsKey("screenType")) {
        if (Parcelable::class.java.isAssignableFrom(ScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(ScreenType::class.java)) {
          // bundle.get returns the value in whichever form toBundle stored it, and the cast turns
          // it back into ScreenType.
          __screenType = bundle.get("screenType") as ScreenType?
          if (__screenType == null) {
            throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No default value exists, so every navigation to this screen must supply a screen type.
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      return SignInWithPinFragmentArgs(__screenType)
    }
  }
}
