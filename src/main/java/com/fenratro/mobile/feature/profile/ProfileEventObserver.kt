/*
 * Turns each one-shot profile view model event into UI work on the owning ProfileFragment:
 * navigation actions, loading dialogs, alert dialogs, an external view intent or an error display.
 * invoke reads the event once through consume(), and the when runs one branch per event. Events
 * not listed fall to the empty else branch. Loading dialogs are kept in fields on the fragment so
 * that a later Hide event can dismiss the same instance, so each Show has to come before its
 * matching Hide. Each warning and confirmation dialog here goes through showDialog, which tints it
 * with the theme string read from themeLiveData.
 */
package com.fenratro.mobile.feature.profile

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog

internal class ProfileEventObserver(private val fragment: ProfileFragment) : (Consumable<ProfileViewModel.Event>) -> Unit {

    override fun invoke(state: Consumable<ProfileViewModel.Event>) {
        when (val event = state.consume()) {
            ProfileViewModel.Event.GoToFileUpload -> fragment.findNavController()
                .navigate(R.id.action_profileFragment_to_imageUploadBottomSheet)

            ProfileViewModel.Event.GoToAppVersion -> fragment.findNavController()
                .navigate(R.id.action_profileFragment_to_appVersionFragment)

            ProfileViewModel.Event.GoToLanguages -> fragment.findNavController()
                .navigate(R.id.action_profileFragment_to_languageFragment)

            ProfileViewModel.Event.GoToSignIn -> fragment.findNavController()
                .navigate(R.id.action_global_authentication)

            ProfileViewModel.Event.ShowProcessingImageDialog -> {
                // The dialog is stored in fragment.dialog so HideProcessingImageDialog can dismiss
                // it. The cast to a non-null String means themeLiveData must already hold a value
                // here, unlike the alerts below, which cast to String?.
                fragment.dialog = fragment.requireContext().getString(R.string.processing_image).let {
                    fragment.showLoadingDialog(
                        message = it,
                        tintColor = fragment.getViewModel().themeLiveData.value as String
                    )
                }
            }
            // The ?. call does nothing if no processing dialog was stored. If Show ran twice, only
            // the most recently stored dialog is dismissed.
            ProfileViewModel.Event.HideProcessingImageDialog -> fragment.dialog?.dismiss()

            ProfileViewModel.Event.ShowHereWeGoActivatingDialog -> fragment.requireContext()
                .getString(R.string.here_we_go_activating).let {
                    // The activating loading dialog is held in errorDialog, and
                    // HideHereWeGoActivatingDialog dismisses whatever that field holds.
                    fragment.errorDialog = fragment.showLoadingDialog(
                        message = it,
                        tintColor = fragment.getViewModel().themeLiveData.value as String
                    )
                }
            ProfileViewModel.Event.HideHereWeGoActivatingDialog -> fragment.errorDialog?.dismiss()

            ProfileViewModel.Event.ShowHereWeGoNotEnabledError -> {
                showDialog(
                    theme = fragment.getViewModel().themeLiveData.value as String?,
                    title = fragment.getString(R.string.warning),
                    message = fragment.getString(R.string.here_we_go_not_enabled),
                    listener = { dialog, _ -> dialog.dismiss() }
                )
            }
            ProfileViewModel.Event.ShowHereWeGoUnexpectedError -> {
                showDialog(
                    theme = fragment.getViewModel().themeLiveData.value as String?,
                    title = fragment.getString(R.string.warning),
                    message = fragment.getString(R.string.error_unexpected),
                    listener = { dialog, _ -> dialog.dismiss() }
                )
            }
            is ProfileViewModel.Event.OpenHereWeGoActivationLink -> {
                // The activation link is a fixed share path with the event's subscriptionKey
                // appended.
                val url = "https://share.here.com/a/${event.subscriptionKey}"
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the view intent. That exception is caught and a warning dialog is shown instead.
                try {
                    fragment.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    showDialog(
                        theme = fragment.getViewModel().themeLiveData.value as String?,
                        title = fragment.getString(R.string.warning),
                        message = fragment.getString(R.string.here_we_go_activation_error),
                        listener = { dialog, _ -> dialog.dismiss() }
                    )
                }
            }
            is ProfileViewModel.Event.LogOut -> {
                // The dialog texts depend on sync state. For example, hasPendingSyncRequests =
                // false gives the plain confirmation title and message, and true gives
                // log_out_pending_sync_dialog_title with its description.
                val (titleRes, descriptionRes) = if (!event.hasPendingSyncRequests) {
                    Pair(
                        R.string.log_out_confirmation_dialog_title,
                        R.string.log_out_confirmation_dialog_message
                    )
                } else {
                    Pair(
                        R.string.log_out_pending_sync_dialog_title,
                        R.string.log_out_pending_sync_dialog_description
                    )
                }
                val viewModel = fragment.getViewModel()
                // This is the only dialog that passes a cancelListener, so it alone gets a Cancel
                // button. The positive button calls onConfirmLogoutClicked on the view model
                // captured above, and Cancel only dismisses.
                showDialog(
                    theme = fragment.getViewModel().themeLiveData.value as String?,
                    title = fragment.getString(titleRes),
                    message = fragment.getString(descriptionRes),
                    positiveButton = R.string.log_out_confirmation_dialog_positive_button,
                    listener = { _, _ -> viewModel.onConfirmLogoutClicked() },
                    cancelListener = { dialog, _ -> dialog.dismiss() }
                )
            }
            is ProfileViewModel.Event.ShowError -> fragment.showError(error = event.error)
            else -> {}
        }
    }

    /**
     * Shows an alert dialog whose buttons are tinted with the given theme colour.
     */
    private fun showDialog(
        theme: String?,
        title: String,
        message: String?,
        positiveButton: Int = R.string.ok,
        listener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener? = null
    ) {
        // The dialog is built in the fragment's context, so the fragment must be attached when the
        // event arrives, because requireContext throws otherwise.
        val builder = MaterialAlertDialogBuilder(fragment.requireContext())
        builder.setPositiveButton(positiveButton, listener)
        // The Cancel button is added only when a cancelListener is given. Without one, the dialog
        // has a single positive button.
        if (cancelListener != null) {
            builder.setNegativeButton(R.string.cancel, cancelListener)
        }
        builder.setTitle(title)
        // A null message leaves the dialog with a title only.
        if (message != null) {
            builder.setMessage(message)
        }
        // show() returns the displayed AlertDialog, and the tint is applied to that instance.
        // theme may be null at this point.
        builder.show().applyDialogTint(theme)
    }
}
