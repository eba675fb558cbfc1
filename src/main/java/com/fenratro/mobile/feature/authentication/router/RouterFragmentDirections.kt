/*
 * Builds the navigation action from the router screen to pin sign-in, carrying one ScreenType
 * argument. The action class is private, so the companion factory is the only way to create it.
 * Its argument bundle is rebuilt on every read.
 */
package com.fenratro.mobile.feature.authentication.router

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel.ScreenType
import java.io.Serializable

class RouterFragmentDirections {
  private data class ActionRouterFragmentToSignInWithPinFragment(
    val screenType: ScreenType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_routerFragment_to_signInWithPinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle method is chosen by how ScreenType can be stored; if it is an enum it takes
        // the Serializable branch, since Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(ScreenType::class.java)) {
          // The key "screenType" is the name the destination must read the argument under.
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ScreenType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          throw UnsupportedOperationException(ScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionRouterFragmentToSignInWithPinFragment(screenType: ScreenType): NavDirections =
        ActionRouterFragmentToSignInWithPinFragment(screenType)
  }
}
