package com.fenratro.mobile.feature.rounds.preparation.refuse.impl

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.metadata.MetadataScreenHelperDelegate
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel.ItemRejectionEvents.ActionFailure
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel.ItemRejectionEvents.NotifyAboutUnmarkedAsDamaged
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel.ItemRejectionEvents.RequestConfirmationForMarkingItemAsDamaged
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel.ItemRejectionEvents.RequestRejectionConfirmation
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel.ItemRejectionEvents.RequestUnrejectConfirmation
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel.ItemRejectionEvents.TakeDamagePhoto
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.fenratro.mobile.logging.services.LogService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Screen helper for refusing to work on an item, wired through two image capture paths: a general
 * one handed to the metadata screen and a damage photo path whose result goes to the view model.
 * onCreate must run before setupView or consumeEvent, because it is the only place here that
 * assigns the providers and launchers; reading an unassigned lateinit property throws
 * UninitializedPropertyAccessException.
 */
class RefuseToWorkOnItemScreenHelperImpl(
    private val metadataScreenHelper: MetadataScreenHelper,
    private val imageService: ImageService,
    private val themeManager: PlatformThemeManager
) : RefuseToWorkOnItemScreenHelper, KoinComponent {
    /**
     * Holds the URI for the general metadata capture; it is built with a null key, unlike the
     * damage provider.
     */
    lateinit var imageProvider: ImageCaptureStateProvider
    lateinit var damageImageProvider: ImageCaptureStateProvider
    lateinit var imageCaptureLauncher: ImageCaptureLauncher
    lateinit var damageImageCaptureLauncher: ImageCaptureLauncher
    /**
     * Not assigned in this class, so callers must set it before a damage photo comes back or a
     * confirmation dialog's OK button is pressed.
     */
    lateinit var viewModel: RefuseToWorkOnItemViewModel
    /**
     * Keeps the most recently shown loading dialog so the hide call in toggleProcessingDialog can
     * dismiss it.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Builds the general and damage capture pairs; onSuccess receives the path of the saved
     * general image.
     */
    override fun onCreate(fragment: Fragment, onSuccess: (String) -> Unit) {
        imageProvider = ImageCaptureStateProvider(fragment, null)
        imageCaptureLauncher =
            ImageCaptureLauncher(fragment) {
                // Work runs in the fragment's lifecycleScope, so it is cancelled with the
                // fragment; the loading dialog is shown first and hidden only after onSuccess has
                // returned.
                fragment.lifecycleScope.launch {
                    toggleProcessingDialog(fragment, true)
                    val filePath =
                        imageService.saveCapturedImage(fragment.requireContext(), imageProvider.uri)
                    // Passing the saved path through File normalises the string, so on Android
                    // "a//b" becomes "a/b" before it reaches onSuccess.
                    val imagePath = File(filePath).path
                    onSuccess(imagePath)
                    toggleProcessingDialog(fragment, false)
                }
            }

        // A second provider under the "damageImageUri" key keeps the damage photo URI apart from
        // the general capture URI.
        damageImageProvider = ImageCaptureStateProvider(fragment, "damageImageUri")
        damageImageCaptureLauncher =
            ImageCaptureLauncher(fragment) {
                fragment.lifecycleScope.launch {
                    toggleProcessingDialog(fragment, true)

                    // Falls back to an empty file when there is no context or nothing was saved
                    val imageFile = withContext(Dispatchers.IO) {
                        // Uses fragment.context instead of requireContext, so a detached fragment
                        // yields the fallback file instead of an exception.
                        val context = fragment.context ?: return@withContext File("")
                        val filePath =
                            imageService.saveCapturedImage(context, damageImageProvider.uri)
                                ?: return@withContext File("")
                        File(filePath)
                    }

                    // The view model is handed the file in every case, so when saving failed it
                    // receives a file with an empty path.
                    viewModel.attachDamagePhoto(imageFile)

                    // Hidden only after attachDamagePhoto returns, so the dialog stays up for the
                    // whole save-and-attach sequence.
                    toggleProcessingDialog(fragment, false)
                }
            }
    }

    /**
     * Prepares the metadata input list and binds the fragment to the general capture launcher
     * created in onCreate.
     */
    override fun setupView(
        recyclerView: RecyclerView,
        fragment: Fragment,
        vm: MetadataViewModel,
        addButton: View,
        onSuccess: () -> Unit
    ) {
        // Removes index 0 until the count reaches zero, so the list holds no decorations from an
        // earlier setup before the input list is configured.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        (metadataScreenHelper as MetadataScreenHelperDelegate).setupInputList(
            recyclerView,
            vm,
            fragment.viewLifecycleOwner,
            get<LogService>()
        )
        // Receives the general launcher and imageProvider.uri from onCreate; the scope lambda
        // reads viewLifecycleOwner only when invoked, so it uses the view lifecycle current at
        // that moment.
        metadataScreenHelper.bindFragment(
            fragment,
            vm,
            imageCaptureLauncher,
            imageProvider.uri,
            addButton,
            { fragment.viewLifecycleOwner.lifecycleScope },
            { onSuccess() }
        )
    }

    /**
     * Turns each rejection event into a camera launch, a dialog or an error message; every dialog
     * is tinted with globalPrimaryColorKey once shown.
     */
    override fun consumeEvent(
        fragment: Fragment,
        globalPrimaryColorKey: String,
        event: RefuseToWorkOnItemViewModel.ItemRejectionEvents
    ) {
        when (event) {
            // Opens the camera straight away, with no confirmation, unlike the marking-as-damaged
            // branch below.
            TakeDamagePhoto -> {
                damageImageCaptureLauncher.launchCamera(damageImageProvider.uri)
            }

            // Pressing OK opens the damage camera, and its result returns through the damage
            // callback set up in onCreate; Cancel only closes the dialog.
            RequestConfirmationForMarkingItemAsDamaged -> {
                val message = fragment.getString(R.string.damaged_will_be_marked_description)
                val title = fragment.getString(R.string.warning)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok) { di, _ ->
                        damageImageCaptureLauncher.launchCamera(damageImageProvider.uri)
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                    }
                    .setTitle(title)
                    .setMessage(message)
                    .show()
                    .applyDialogTint(globalPrimaryColorKey)
            }

            is ActionFailure -> {
                // The failure carried by the event is passed as-is to the fragment's error
                // display.
                fragment.showError(event.error)
            }

            // Informational only: the single OK button closes the dialog and calls nothing on the
            // view model.
            NotifyAboutUnmarkedAsDamaged -> {
                val message = fragment.getString(R.string.damaged_reverted_description)
                val title = fragment.getString(R.string.damaged_reverted_title)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok) { di, _ ->
                        di.dismiss()
                    }
                    .setTitle(title)
                    .setMessage(message)
                    .show()
                    .applyDialogTint(globalPrimaryColorKey)
            }

            is RequestRejectionConfirmation -> {
                val message = fragment.getString(R.string.reject_item_confirmation_description)
                val title = fragment.getString(R.string.warning)

                // Only OK calls confirmRejection; Cancel closes the dialog without telling the
                // view model.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok) { di, _ ->
                        viewModel.confirmRejection()
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                    }
                    .setTitle(title)
                    .setMessage(message)
                    .show()
                    .applyDialogTint(globalPrimaryColorKey)
            }

            is RequestUnrejectConfirmation -> {
                val message = fragment.getString(R.string.reject_item_undo_description)
                val title = fragment.getString(R.string.warning)

                // OK passes the quantity carried by this event back to confirmRejectionRevert;
                // Cancel leaves the rejection as it is.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok) { di, _ ->
                        viewModel.confirmRejectionRevert(event.quantity)
                        di.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                    }
                    .setTitle(title)
                    .setMessage(message)
                    .show()
                    .applyDialogTint(globalPrimaryColorKey)
            }

        }
    }

    /**
     * Suspends because first() waits for the theme's primary colour flow to emit before the
     * loading dialog can be tinted.
     */
    suspend fun toggleProcessingDialog(fragment: Fragment, show: Boolean) {
        if (show) {
            progressDialog = fragment
                .showLoadingDialog(
                    message = fragment.getString(R.string.processing_image),
                    tintColor = themeManager.primaryColor.first()
                )
        } else {
            // Does nothing when no dialog has been shown; the reference is kept rather than
            // cleared after dismissal.
            progressDialog?.dismiss()
        }
    }

}
