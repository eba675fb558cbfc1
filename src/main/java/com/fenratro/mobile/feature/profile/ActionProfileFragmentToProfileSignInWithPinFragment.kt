/*
 * Builds the navigation action from the profile screen to the PIN sign-in screen, carrying the
 * screen type as its single argument under the key "screenType".
 */
package com.fenratro.mobile.feature.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import java.io.Serializable

internal data class ActionProfileFragmentToProfileSignInWithPinFragment(val screenType: SignInWithPinViewModel.ScreenType) : NavDirections {
    override val actionId: Int get() = R.id.action_profileFragment_to_profileSignInWithPinFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check runs on the declared type, so every instance takes the same branch, and
        // Parcelable is chosen over Serializable.
        if (Parcelable::class.java.isAssignableFrom(SignInWithPinViewModel.ScreenType::class.java)) {
            result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInWithPinViewModel.ScreenType::class.java)) {
            result.putSerializable("screenType", this.screenType as Serializable)
        } else {
            // When neither branch applies, this throws when the arguments are read, not when the
            // action is created.
            throw UnsupportedOperationException(SignInWithPinViewModel.ScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
