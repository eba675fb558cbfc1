package com.fenratro.mobile.shared.stateprovider

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistry
import com.fenratro.mobile.shared.camera.createImageFile

class ImageCaptureStateProvider(fragment: Fragment, private val keySuffix: String?) :
        SavedStateRegistry.SavedStateProvider {

    /**
     * The suffix keeps keys apart so several providers can share one registry, because registering
     * the same key twice throws.
     */
    private val stateKey = "imageCaptureProvider${keySuffix ?: ""}"
    lateinit var uri: Uri

    init {

        // registers this provider and restores a saved uri once the fragment is created
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                val registry = fragment.savedStateRegistry
                registry.registerSavedStateProvider(stateKey, this@ImageCaptureStateProvider)
                // Restored state can be consumed only once. Without saved state this yields null
                // and uri points at a new image file.
                registry.consumeRestoredStateForKey(stateKey)
                        ?.getParcelable<Uri>(keySuffix ?: "imageUri")
                        .let { uri = it ?: Uri.fromFile(fragment.requireContext().createImageFile()) }
            }
        })
    }

    override fun saveState(): Bundle {

        // uri must be assigned before the fragment saves state, or the lateinit read throws.
        return bundleOf((keySuffix ?: "imageUri") to uri)
    }

}
