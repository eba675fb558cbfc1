/*
 * Holds one list row; data class equality over all four fields decides whether a row changed.
 */
package com.fenratro.mobile.feature.sfs.tasks.items

data class SfsAddItemUiModel(
    val id: String,
    val name: String,
    var quantity: Int,
    val isMinusEnabled: Boolean
)
