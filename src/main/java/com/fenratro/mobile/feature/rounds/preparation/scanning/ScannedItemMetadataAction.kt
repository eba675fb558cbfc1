/*
 * A one-argument callback for the scanned item card whose work depends on mode. Mode 0 passes the
 * updated round's platform to the refuse view model's barcode handler. Any other mode takes an
 * item id, finds that item in the current round and loads it into the metadata editor. Every
 * branch returns Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.mobile.feature.metadata.MetadataFeatureType

class ScannedItemMetadataAction(
    val model: ScannedItemCardViewModel,
    val mode: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val updatedRound = p1 as Round

                // Trigger update for refuse ViewModel
                model.refuseViewModel.onBarcodeScanned(updatedRound.platform)
                return Unit
            }
            else -> {
                val itemId = p1 as String
                // Searches the stops in order and takes the first parcel item with this id; an
                // unknown id or a null round skips the metadata setup.
                val item = model.roundLiveData.value?.stops
                    ?.firstNotNullOfOrNull { step -> step.parcel?.items?.find { it.id == itemId } }

                if (item != null) {
                    // Clear the metadata and enable the feature
                    model.metadataViewModel.clearAllValues()
                    model.metadataViewModel.onFeatureSelected(
                        MetadataFeatureType.ItemMetadata.PreparationItemMetadata(
                            roundId = model.groupId,
                            itemId = item.id
                        )
                    )

                    // A saved snapshot takes priority over the item's own metadata, and an empty
                    // map is the last fallback; the snapshot is cleared afterwards, so a later
                    // call reads the item's metadata again.
                    model.metadataViewModel.setInitialValues(
                        model.metadataSnapshot ?: item.metadata ?: emptyMap<String, Any?>()
                    )
                    model.metadataSnapshot = null
                }

                return Unit
            }
        }
    }
}
