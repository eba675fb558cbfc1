/*
 * Runs one of several parcel, round and step callbacks from a single function object chosen by
 * kind, passing results into the sub-view-models held by viewModel. Kinds 0, 4 and 5 hand a
 * non-null parcel to the info metadata view model. Kinds 0 and 4 also forward a platform value to
 * the refuse view model, and so does any unlisted kind.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep

class ItemDetailActions(
    val viewModel: ItemDetailViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val parcel = input as Parcel?
            if (parcel != null) {
                viewModel.infoMetadataViewModel.setParcel(parcel)
            }
            viewModel.refuseViewModel.onBarcodeScanned(parcel?.platform ?: "")
            Unit
        }

        // Returns the first stop whose parcel holds an item with the user type's item id, or null
        // when the round, its stops or a match is missing.
        1 -> (input as Round?)?.stops?.firstOrNull { step ->
            step.parcel?.items?.any { it.id == viewModel.userType.itemId } == true
        }

        2 -> {
            val parcel = (input as RoundStep?)?.parcel
            parcel?.let(viewModel.metadataViewModel::onParcelScanned)
            parcel
        }

        3 -> (input as Parcel?)?.items?.firstOrNull { it.id == viewModel.userType.itemId }

        4 -> {
            val parcel = input as Parcel?
            if (parcel != null) {
                viewModel.infoMetadataViewModel.setParcel(parcel)
            }
            viewModel.refuseViewModel.onBarcodeScanned(parcel?.platform ?: "")
            Unit
        }

        5 -> {
            val parcel = input as Parcel?
            if (parcel != null) {
                viewModel.infoMetadataViewModel.setParcel(parcel)
            }
            Unit
        }

        else -> {
            val round = input as Round?
            viewModel.refuseViewModel.onBarcodeScanned(round?.platform ?: "")
            Unit
        }
    }
}
