/*
 * A no-argument callback whose work depends on mode. Mode 0 marks a parcel item as prepared in a
 * coroutine. Mode 1 finds the round stop holding the item and rejects it with its quantity. Any
 * other mode passes an item identifier to the refuse view model's photo handler. The casts of
 * model and value must match the mode, or invoke throws ClassCastException.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import kotlinx.coroutines.launch

class ScannedItemDeferredAction(
    val model: ViewModel,
    val value: Any,
    val mode: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                val viewModel = model as RoundPreparationScanningViewModel
                val item = value as ParcelItem

                // Runs in viewModelScope, so invoke returns before the suspend update finishes and
                // the update is cancelled along with the view model.
                viewModel.viewModelScope.launch {
                    viewModel.updateItemStatusToPrepared(item)
                }
                return Unit
            }
            1 -> {
                val viewModel = model as RoundPreparationScanningViewModel
                val itemId = (value as ParcelItem).id

                // Takes the first stop whose parcel lists this item id; a null round, null stops
                // or no match leaves stop null and ends in the error below.
                val stop: RoundStep? = viewModel.round.value?.stops?.firstOrNull { step ->
                    step.parcel?.items?.any { it.id == itemId } == true
                }

                if (stop != null) {
                    val parcel = stop.parcel
                    // A parcel without an id gives an empty parcelId here.
                    val identifier = ItemIdentifier(
                        parcelId = parcel?.id ?: "",
                        itemId = itemId
                    )
                    val item = parcel?.items?.firstOrNull { it.id == itemId }
                    // If the item can't be found again in the parcel, the rejected quantity falls
                    // back to 0.
                    val qty = item?.quantity ?: 0

                    viewModel.refuseToWorkOnItemViewModel.rejectItem(identifier, qty)
                    return Unit
                }

                // Throws IllegalStateException when no stop in the current round contains the
                // item.
                error("RoundStop can't be null for itemId: $itemId")
            }
            else -> {
                val viewModel = model as ScannedItemCardViewModel
                val identifier = value as ItemIdentifier

                viewModel.refuseViewModel.onPhotoClick(identifier)
                return Unit
            }
        }
    }
}
