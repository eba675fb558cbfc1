package com.fenratro.mobile.shared.camera

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Takes a photo with the camera app into a given uri. Registered when the fragment is created;
 * asks for the camera permission first when it is not granted yet, and hands whether a photo was
 * saved to [onResult].
 */
class ImageCaptureLauncher(
    private val fragment: Fragment,
    private val onResult: (Boolean) -> Unit
) {
    private var pendingUri: Uri? = null

    private val cameraLauncher: ActivityResultLauncher<Uri> =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            onResult(saved)
        }

    val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val uri = pendingUri
            pendingUri = null
            if (granted && uri != null) {
                cameraLauncher.launch(uri)
            } else {
                onResult(false)
            }
        }

    /** Opens the camera to write the photo to [uri]. */
    fun launchCamera(uri: Uri) {
        val granted = ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            cameraLauncher.launch(uri)
        } else {
            pendingUri = uri
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun launch(uri: Uri) = launchCamera(uri)
}
