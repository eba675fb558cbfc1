/*
 * Routes changes from several view-model sources into MetadataViewModelImpl, with kind choosing
 * how the incoming value is cast and handled. Kind 0 hooks a change callback onto every input of
 * newly built content, kind 1 re-runs evaluation on true, kind 2 turns a captured file path into
 * an image or signature input and starts its upload, kind 3 emits the skip-screen event, and any
 * other kind re-evaluates with the given text. Handlers share state held by the view model: the
 * screen content, the pending metadata, the event LiveData and the skipRequested flag.
 */
package com.fenratro.mobile.feature.metadata

import android.net.Uri
import androidx.lifecycle.Observer
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.SignatureDto
import com.fenratro.core.model.Metadata
import com.fenratro.mobile.feature.metadata.data.ImageInfo
import com.fenratro.mobile.feature.metadata.data.SignatureInfo
import com.fenratro.mobile.feature.metadata.internal.MetadataContent
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import com.fenratro.mobile.shared.Consumable
import java.io.File

// Observer shared by several view model sources; [kind] selects which source is handled.
class MetadataChangeObserver(
    val viewModel: MetadataViewModelImpl,
    val kind: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The casts here and in the other branches are unchecked, so a value of another
                // shape fails with ClassCastException when it is destructured.
                val (content, metas, text) = value as Triple<MetadataContent, List<Metadata>, String?>
                viewModel.updateValidity(content)
                content.contentMap.forEach {
                    val name = it.key
                    // Metadata is matched by name and the first match wins; with no match the
                    // callback still runs, but with a null type.
                    val meta = metas.firstOrNull { it.name == name }
                    val type = meta?.type
                    // Each callback captures the content and text of this emission, not of later
                    // ones.
                    it.value.observeForever {
                        viewModel.onMetadataValueChanged(
                            type,
                            name,
                            content,
                            text
                        )
                    }
                }
            }
            // A null featureKey is evaluated as an empty string; a false value does nothing.
            1 -> if (value as Boolean) viewModel.evaluateAll(viewModel.featureKey.orEmpty())
            2 -> {
                val (_, data) = (value as Pair<Any?, Consumable<String>>)
                data.consume()?.let { path ->
                    val content = viewModel._screenState
                    val pending = viewModel.pendingMetadata
                    val metadata = pending.value
                    // Pending metadata is cleared before use, so a second path arriving without a
                    // new pending metadata is dropped by the null check below.
                    pending.value = null

                    if (metadata != null) {
                        val name = metadata.name
                        when (metadata.type) {
                            // Single types overwrite the input; if the content or its entry for
                            // this name is missing, the safe calls store nothing.
                            MetadataType.PHOTO -> content.value?.contentMap?.get(name)?.value = MetadataInputValue.Single.Photo.Image(ImageInfo(Uri.fromFile(File(path)), ""))
                            MetadataType.SIGNATURE -> content.value?.contentMap?.get(name)?.value = MetadataInputValue.Single.Photo.Signature(SignatureInfo(Uri.fromFile(File(path)), SignatureDto("")))
                            MetadataType.PHOTOS -> {
                                // Multiple types append: an entry holding a Multiple of two images
                                // ends with three, while any other current value, or none, starts
                                // from an empty list.
                                content.value?.let { current ->
                                    val list = (current.contentMap[name]?.value as? MetadataInputValue.Multiple<MetadataInputValue.Single>)?.value.orEmpty().toMutableList()
                                    list.add(MetadataInputValue.Single.Photo.Image(ImageInfo(Uri.fromFile(File(path)), "")))
                                    current.contentMap[name]?.value = MetadataInputValue.Multiple(list)
                                }
                            }
                            MetadataType.SIGNATURES -> {
                                content.value?.let { current ->
                                    val list = (current.contentMap[name]?.value as? MetadataInputValue.Multiple<MetadataInputValue.Single>)?.value.orEmpty().toMutableList()
                                    list.add(MetadataInputValue.Single.Photo.Signature(SignatureInfo(Uri.fromFile(File(path)), SignatureDto(""))))
                                    current.contentMap[name]?.value = MetadataInputValue.Multiple(list)
                                }
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                        // The upload runs for every pending type, including those the else branch
                        // leaves unstored.
                        viewModel.uploadImage(metadata, path)
                    }
                }
            }
            3 -> {
                val (meta, alwaysVisible) = value as Pair<List<Metadata>, Boolean>
                // Only an empty metadata list with alwaysVisible set to true can request the skip.
                if (meta.isEmpty() && alwaysVisible) {
                    val enabled = viewModel.resetRequested
                    val ev = viewModel._events
                    val skip = MetadataViewModel.MetadataEvent.SkipMetadataScreen
                    // Ensure skip is only triggered once when enabled
                    if (enabled) {
                        // When resetRequested is true, skipRequested latches after the first emit,
                        // and this observer never clears it.
                        if (!viewModel.skipRequested) {
                            viewModel.skipRequested = true
                            ev.value = Consumable(skip)
                        }
                    } else {
                        // Avoid emitting duplicates when not enabled
                        if (ev.value?.value !is MetadataViewModel.MetadataEvent.SkipMetadataScreen) {
                            ev.value = Consumable(skip)
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 3 takes this path, so its value must be a String.
                val text = value as String
                // A null enabled value counts as disabled. Round forms have no parcel, so their
                // conditions are evaluated on every entry.
                if (viewModel.reevaluateEnabled.value == true || viewModel._featureType.value is MetadataFeatureType.RoundMetadata) {
                    viewModel.evaluateAll(text)
                }
            }
        }
    }
}
