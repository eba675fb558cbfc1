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
                val summary = model.roundSummary.value ?: emptyList()
                val item = summary.find { it.id == itemId } as? ParcelItem

                if (item != null) {
                    // Clear the metadata and enable the feature
                    model.metadataViewModel.clearState()
                    model.metadataViewModel.enableFeature(
                        MetadataFeatureType.ItemMetadata.PreparationItemMetadata(
                            groupId = model.groupId,
                            itemId = item.id
                        )
                    )

                    model.metadataViewModel.setMetadataSnapshot(
                        model.metadataSnapshot ?: item.metadata ?: emptyMap<String, Any?>()
                    )
                    model.metadataSnapshot = null
                }

                return Unit
            }
        }
    }
}
