/*
 * Routes the profile screen's clicks by a type code fixed at construction. Home goes up the
 * navigation stack. Passcode either opens the new-PIN screen or asks to delete the existing PIN.
 * Any other code opens the privacy policy.
 */
package com.fenratro.mobile.feature.profile

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.ProfileBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.openPrivacyPolicyLink
import com.fenratro.mobile.shared.extensions.safeNavigate

/**
 * Codes passed as clickType; any value other than CLICK_HOME or CLICK_PASSCODE takes the privacy
 * policy branch.
 */
internal const val CLICK_PASSCODE = 0
internal const val CLICK_HOME = 1
internal const val CLICK_PRIVACY_POLICY = 2

internal class ProfileClickListener(
	private val fragment: ProfileFragment,
	private val clickType: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (clickType) {
			CLICK_HOME -> {
				fragment.findNavController().navigateUp()
			}

			CLICK_PASSCODE -> {
				fragment.logService.logUserAction(TAG, "onPasscodeClicked")
				// An unset value counts as no passcode, so the user is sent to create a new PIN.
				val passcodeEnabled = fragment.getViewModel().passcodeEnabledLiveData.value ?: false
				if (passcodeEnabled) {
					// If the view has no binding, the click does nothing.
					DataBindingUtil.getBinding<ProfileBinding>(fragment.requireView())?.let { binding ->

						val theme = fragment.getViewModel().themeLiveData.value
						val title = fragment.getString(R.string.delete_pin)
						val dialogTitle: String? = fragment.getString(R.string.delete_pin_message)
						// Yes hands off to DeletePinConfirmListener, which may navigate, while
						// cancel only dismisses. The tint is applied to the dialog after it is
						// shown.
						MaterialAlertDialogBuilder(fragment.requireContext())
							.setPositiveButton(R.string.yes, DeletePinConfirmListener(fragment, binding))
							.setNegativeButton(R.string.cancel, DeletePinCancelListener())
							.setTitle(title)
							.apply {
								if (dialogTitle != null) {
									setMessage(dialogTitle)
								}
							}
							.show()
							.applyDialogTint(theme)
					}
				} else {
					val screenType = SignInWithPinViewModel.ScreenType.NewPin
					fragment.findNavController().safeNavigate(
						ActionProfileFragmentToProfileSignInWithPinFragment(screenType)
					)
				}
			}

			else -> {
				fragment.logService.logUserAction(TAG, "onPrivacyPolicyClicked")
				fragment.openPrivacyPolicyLink(
					fragment.getViewModel().themeLiveData.value as String
				)
			}
		}
	}

	companion object {
		private const val TAG = "ProfileFragment"
	}
}
