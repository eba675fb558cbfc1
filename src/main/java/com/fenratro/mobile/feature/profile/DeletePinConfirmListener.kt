/*
 * Handles the positive button of the delete-PIN dialog. It looks up the stored credentials of the
 * user shown on the profile and, if they hold a PIN, opens the PIN screen to enter that old PIN.
 */
package com.fenratro.mobile.feature.profile

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.fenratro.core.model.UserCredentials
import com.fenratro.mobile.ProfileBinding
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.shared.extensions.safeNavigate

class DeletePinConfirmListener(
    private val fragment: ProfileFragment,
    private val binding: ProfileBinding
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, button: Int) {
        fragment.logService.logUserAction(TAG, "onDeletePinCodeConfirmClicked")
        val viewModel = fragment.getViewModel()
        val userCredentials = viewModel.preferenceManager.userCredentials

        // Matches on the current UI user's email. With duplicate emails the first entry wins; with
        // no match, nothing navigates.
        val currentUserCredentials: UserCredentials? =
            userCredentials.firstOrNull { it.email == viewModel.uiUserLiveData.value?.email }
        val screenType = currentUserCredentials?.pin?.let { SignInWithPinViewModel.ScreenType.EnterOldPin(it) }

        screenType?.let {
            fragment.findNavController()
                .safeNavigate(
                    ActionProfileFragmentToProfileSignInWithPinFragment(it)
                )
            // Runs only when navigation happened, so with no stored PIN the switch keeps its
            // state.
            binding.switchView.isChecked = true
        }
        dialog.dismiss()
    }

    companion object {
        private const val TAG = "ProfileFragment"
    }
}
