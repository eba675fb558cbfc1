package com.fenratro.mobile.feature.metadata

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher

/**
 * Wires a metadata form into a screen: its input list and the fragment's results and events.
 */
interface MetadataScreenHelper {
    fun bindFragment(
        fragment: Fragment,
        model: MetadataViewModel,
        launcher: ImageCaptureLauncher,
        uri: Uri,
        view: View,
        onCameraClosed: () -> Unit,
        onSaveComplete: () -> Unit
    )

    fun setupInputList(view: RecyclerView, model: MetadataViewModel, owner: LifecycleOwner, logService: LogService)
}
