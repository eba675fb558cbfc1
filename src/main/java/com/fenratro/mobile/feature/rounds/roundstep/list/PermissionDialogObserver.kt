/*
 * Shows a one-time dialog saying location permission was denied, then detaches itself from the
 * LiveData it observes. The platform's disabledGpsSecurity flag decides how the dialog can be
 * left. When the flag is set, the dialog cannot be cancelled and Cancel leaves the screen.
 * Otherwise Cancel, or cancelling the dialog, turns the list's search on.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.core.model.Platform
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.openAppSettings

class PermissionDialogObserver(
    private val liveData: LiveData<Platform>,
    private val fragment: RoundStepListFragment
): Observer<Platform> {
    override fun onChanged(platform: Platform) {
        // The round steps value is read once, when the dialog is built, and is what
        // applyDialogTint receives below.
        val themeName = fragment.roundStepListViewModel.roundSteps.value
        val title = fragment.getString(R.string.location_permission_denied_title)
        val message = fragment.getString(R.string.location_permission_denied_message)
        MaterialAlertDialogBuilder(fragment.requireContext()).apply {
            setPositiveButton(R.string.enable) { di, _ ->
                fragment.openAppSettings()
                fragment.findNavController().navigateUp()
                di.dismiss()
            }
            setNegativeButton(R.string.cancel) { di, _ ->
                if (platform.disabledGpsSecurity) {
                    fragment.findNavController().navigateUp()
                } else {
                    fragment.roundStepListViewModel.isSearchActive.value = true
                }
                di.dismiss()
            }
            setTitle(title)
            message?.let { setMessage(it) }

            if (platform.disabledGpsSecurity) {
                setCancelable(false)
            } else {
                setOnCancelListener {
                    fragment.roundStepListViewModel.isSearchActive.value = true
                }
            }
        }.show().applyDialogTint(themeName)

        // Removing itself means a later emission from the same LiveData does not open a second
        // dialog.
        liveData.removeObserver(this)
    }
}
