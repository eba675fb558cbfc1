/*
 * Each call changes just the row whose id matches the passed model, by mapping the view model's
 * current uiItems and storing the result as a new State. The passed model is used only for its id,
 * so the new values come from the item held in state, not from the possibly stale model.
 * isMinusEnabled is always recomputed from the resulting quantity, which keeps the minus button in
 * step with the value shown.
 */
package com.fenratro.mobile.feature.sfs.tasks.items

// actionType 0 decreases and 1 increases the quantity; any other type only refreshes isMinusEnabled
class SfsAddItemAction(private val fragment: SfsAddItemsFragment, private val actionType: Int) : (SfsAddItemUiModel) -> Unit {
    override fun invoke(model: SfsAddItemUiModel) {
        when(actionType) {
            0 -> {
                val viewModel = fragment.viewModel
                val items = viewModel.state.uiItems.map { item ->
                    if (model.id == item.id) {
                        // The second copy reads the already decremented quantity: 1 becomes 0 and
                        // isMinusEnabled turns false; 2 becomes 1 and it stays true.
                        item.copy(quantity = item.quantity.minus(1)).let { it.copy(isMinusEnabled = it.quantity > 0) }
                    } else {
                        item
                    }
                }
                // map builds a new list and copy builds new items, so the old State's list is left
                // untouched and the adapter's diff can compare old against new.
                viewModel.stateDelegate.setState(SfsAddItemsViewModel.State(uiItems = items))
            }
            1 -> {
                val viewModel = fragment.viewModel
                val items = viewModel.state.uiItems.map { item ->
                    if (model.id == item.id) {
                        // Going from 0 to 1 turns isMinusEnabled from false to true.
                        item.copy(quantity = item.quantity.plus(1)).let { it.copy(isMinusEnabled = it.quantity > 0) }
                    } else {
                        item
                    }
                }
                viewModel.stateDelegate.setState(SfsAddItemsViewModel.State(uiItems = items))
            }
            else -> {
                val viewModel = fragment.viewModel
                val items = viewModel.state.uiItems.map { item ->
                    if (model.id == item.id) {
                        // Quantity is unchanged. Quantity 0 gives false, 1 gives true.
                        item.copy(isMinusEnabled =  item.quantity > 0)
                    } else {
                        item
                    }
                }
                viewModel.stateDelegate.setState(SfsAddItemsViewModel.State(uiItems = items))
            }
        }
    }
}
