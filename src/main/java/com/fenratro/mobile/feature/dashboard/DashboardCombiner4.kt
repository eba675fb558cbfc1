/*
 * Implements a four-argument function whose fixed variant number selects how four untyped inputs
 * are cast and merged into a dashboard list, a save-enabled flag, a gating flag or task detail
 * rows. Each branch casts its arguments, so a mismatched type, or null where a non-null type is
 * cast, throws. Variants other than 0 to 3 return Unit.
 */
package com.fenratro.mobile.feature.dashboard

import com.fenratro.core.model.Hub
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.mobile.feature.metadata.info.InfoMetadataUiModel
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem
import com.fenratro.mobile.feature.parcel.detail.toServiceItem
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel

/** Combines four values; [variant] selects which combination is applied. */
@Suppress("UNCHECKED_CAST")
class DashboardCombiner4(private val variant: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (variant) {
        0 -> {
            val hub = first as Hub
            val rounds = second as List<DashboardUiModel>
            val isLoading = third as Boolean
            val hubName = fourth as String
            // The hub header always comes first, followed by the rounds in their given order, with
            // the loading row, when present, appended last.
            mutableListOf<DashboardUiModel>().also {
                it.add(DashboardUiModel.HubItem(hub))
                it.addAll(rounds)
                if (isLoading) {
                    it.add(DashboardUiModel.Loading(hubName))
                }
            }
        }
        1 -> {
            val parcel = first as Parcel
            val barcode = second as String?
            val values = third as Map<String, Any?>
            val alreadySaved = fourth as Boolean
            // Takes the metadata of the first item whose barcode matches, or an empty map when no
            // item matches.
            val itemMetadata = parcel.items.find { it.barcode == barcode }?.metadata ?: emptyMap()
            // A null value prints as "null", which is non-empty, so it counts as filled here
            // although the next filter excludes it.
            val filledValues = values.filter { it.value.toString().isNotEmpty() }
            // True when a filled value differs from what the item already holds
            val hasChanges = filledValues.any { (key, value) -> itemMetadata[key] != value }
            val nonEmptyValues = values.filter { it.value != null && it.value.toString().isNotEmpty() }
            // Since && binds tighter than ||, this reads (not saved and some value present) or
            // changed; for example a saved form with a differing filled value still returns true.
            !alreadySaved && nonEmptyValues.isNotEmpty() || hasChanges
        }
        2 -> {
            if (fourth == true && second == true) {
                // Reached only when the second and fourth inputs are exactly true; a first input
                // of false then forces true, otherwise the third decides, with null meaning false.
                if (first == false) true else (third as Boolean?) ?: false
            } else {
                false
            }
        }
        3 -> {
            val parcel = first as Parcel?
            val itemMetadata = second as Map<String, List<InfoMetadataUiModel>>
            val serviceMetadata = third as List<InfoMetadataUiModel>
            val platform = fourth as Platform
            // Items come before services in the result; each item looks up its metadata by id,
            // getting null when none exists, and the type-selection flag depends only on whether
            // the platform defines any item types.
            val parcelItems = (parcel?.items ?: emptyList()).map { item ->
                TaskDetailListItem.ParcelItem(
                    ParcelItemUiModel(
                        item,
                        isReadOnly = true,
                        metadata = itemMetadata[item.id],
                        typeSelectionHasElements = platform.itemTypes.isNotEmpty()
                    )
                )
            }
            // A null parcel, or a missing contact name or task id, falls back to empty strings
            // passed to every service row.
            val contactName = parcel?.contact?.displayName ?: ""
            val services = (parcel?.services ?: emptyList()).map { service ->
                service.toServiceItem(contactName, parcel?.taskId ?: "", serviceMetadata)
            }
            parcelItems + services
        }
        else -> Unit
    }
}
