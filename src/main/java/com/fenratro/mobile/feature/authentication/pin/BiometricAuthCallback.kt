/*
 * Handles biometric prompt results on the PIN sign-in screen. A permanent lockout error shows a
 * short snackbar, and every other error code is only passed to the superclass. On success it reads
 * the first stored credentials through the fragment's view model, then acts on the screen type. In
 * login mode it signs in with the stored email and password. In old-PIN mode it writes the email
 * back with an empty second value and emits GoToProfile. Other screen types are ignored.
 */
package com.fenratro.mobile.feature.authentication.pin

import androidx.biometric.BiometricPrompt
import com.google.android.material.snackbar.Snackbar
import com.fenratro.mobile.R
import com.fenratro.mobile.SignInWithPinBinding
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel.ScreenType.EnterOldPin
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel.ScreenType.LoginByPin
import com.fenratro.mobile.shared.Consumable

internal class BiometricAuthCallback(
    private val binding: SignInWithPinBinding,
    private val fragment: SignInWithPinFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
            Snackbar.make(
                binding.root,
                fragment.requireContext().getString(R.string.biometric_too_many_attempts),
                Snackbar.LENGTH_SHORT
            )
                .show()
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        fragment.viewModel.also { viewModel ->
            val credentials = viewModel.preferenceManager.userCredentials.first()
            // LoginByPin is matched by equality and EnterOldPin by type, so any EnterOldPin
            // instance takes the second branch.
            when (viewModel.screenType) {
                LoginByPin -> {
                    viewModel.signIn(credentials.email, credentials.password)
                }
                is EnterOldPin -> {
                    viewModel.preferenceManager.updateUserCredentialsEmail(credentials.email, "")
                    viewModel.events.value = Consumable(SignInWithPinViewModel.Event.GoToProfile)
                }
                else -> {
                }
            }
        }
    }
}
