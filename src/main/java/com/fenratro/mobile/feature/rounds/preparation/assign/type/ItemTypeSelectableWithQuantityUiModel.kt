/*
 * Holds what one item-type row shows: its name, scan count, selection state and colour, and which
 * quantity controls are enabled or visible.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign.type

data class ItemTypeSelectableWithQuantityUiModel(
    val itemTypeName: String,
    val alreadyScanned: Int,
    val selected: Boolean,
    val selectedColor: String,
    val quantity: Int,
    val isMinusEnabled: Boolean,
    val isPlusEnabled: Boolean,
    val quantityControlsVisible: Boolean,
)
