/*
 * Defines the two row kinds of the barcode list, and each one fixes the layout resource that the
 * adapter uses as its view type. Editable barcode rows are identified by their id. Add rows are
 * identified by a random key created for each instance.
 */
package com.fenratro.mobile.feature.metadata.barcode

import androidx.annotation.LayoutRes

import com.fenratro.mobile.R

import java.util.UUID

sealed class BarcodeInputUiModel(
    @LayoutRes val layoutId: Int,
) {
    data class BarcodeInput(
        val barcode: String,
        val primaryColor: String?,
        val id: String
    ) : BarcodeInputUiModel(
        layoutId = R.layout.item_barcode_input,
    ) {

    }

    data class AddBarcode(
        val isVisible: Boolean = false,
        val primaryColor: String?,
    ) : BarcodeInputUiModel(
        layoutId = R.layout.item_add_barcode,
    ) {
        // Item identity for diffing; not part of equals/hashCode.
        val key: UUID = UUID.randomUUID()
    }
}
