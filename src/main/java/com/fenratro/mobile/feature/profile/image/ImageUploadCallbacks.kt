/*
 * Combines the bottom sheet's two callbacks in one class, switched by mode: either a camera
 * capture outcome or an image upload event.
 */
package com.fenratro.mobile.feature.profile.image

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.shared.Consumable

/**
 * Mode 0 handles the camera capture result, any other mode handles view model events.
 */
internal class ImageUploadCallbacks(
    private val sheet: ImageUploadBottomSheet,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // True means the capture finished, so the image at imageStateProvider.uri is
                // returned under the gallery path's keys. False leaves the sheet open.
                if (result as Boolean) {
                    sheet.setFragmentResult(
                        "profileImageResultKey",
                        bundleOf("profileImageUri" to sheet.imageStateProvider.uri.toString())
                    )
                    sheet.findNavController().navigateUp()
                }
            }
            else -> {
                // A null from consume() matches the null branch and does nothing.
                when ((result as Consumable<*>).consume() as ImageUploadViewModel.Event?) {
                    ImageUploadViewModel.Event.OpenGallery -> {
                        // This MIME pattern limits the picker to images of any subtype.
                        sheet.registerForSelectPicture.launch("image/*")
                    }
                    ImageUploadViewModel.Event.OpenCamera -> {
                        sheet.cameraLauncher.launchCamera(sheet.imageStateProvider.uri)
                    }
                    null -> {}
                }
            }
        }
    }
}
