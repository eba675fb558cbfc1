/*
 * Routes the checklist screen's callbacks by the action code fixed at construction. The adapter
 * gets two handlers: one ticks or unticks an item in the fragment's view model, and the other logs
 * the tap and opens the amount input dialog for the item. A third handler unwraps Consumable
 * events from the view model and either shows an error or navigates up. Each branch casts its
 * argument to the type that branch expects, so a handler must only receive values of that type.
 */
package com.fenratro.mobile.feature.rounds.preparation.checklist

import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError

/**
 * Checklist screen callbacks: 0 toggles an item's selection, 1 opens the quantity input,
 * any other value handles a view model event.
 */
internal class ChecklistActionHandler(
    private val fragment: RoundPreparationChecklistFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val item = p1 as ChecklistItemUiModel.SelectableParcelItemUiModel
                with(fragment.viewModel) {
                    onParcelItemSelected(
                        parcelId = item.parcelId,
                        parcelItemId = item.parcelItem.id
                    )
                }
            }
            1 -> {
                val item = p1 as ChecklistItemUiModel.SelectableParcelItemUiModel
                fragment.logService.logUserAction(
                    RoundPreparationChecklistFragment::class.java.simpleName,
                    "onQuantityClicked, parcelId: ${item.parcelId}, itemId: ${item.parcelItem.id}"
                )
                with(fragment) {
                    val navController = findNavController()
                    val parcelItem = item.parcelItem
                    // The dialog's starting amount is the quantity already entered on this screen,
                    // then the item's processed quantity, then zero. For example, with
                    // itemQuantities holding 3 for the item the dialog opens at 3, and with no
                    // entry and a processed quantity of 5 it opens at 5.
                    val value = viewModel.itemQuantities.value?.get(parcelItem.id) ?: parcelItem.processedQuantity
                    ?: 0
                    navController.safeNavigate(
                        MainDirections.openAmountInputDialog(
                            AmountInputViewModel.EntityInput(
                                parcelItem.id,
                                parcelItem.name.orEmpty(),
                                value,
                                parcelItem.quantity,
                                1
                            )
                        )
                    )
                }
            }
            else -> {
                // A null result from consume() falls to the else branch and does nothing.
                when (val event = (p1 as Consumable<*>).consume() as RoundPreparationChecklistViewModel.Event?) {
                    is RoundPreparationChecklistViewModel.Event.ShowError -> fragment.showError(error = event.error)
                    RoundPreparationChecklistViewModel.Event.NavigateBack -> fragment.findNavController().navigateUp()
                    else -> Unit
                }
            }
        }
    }
}
