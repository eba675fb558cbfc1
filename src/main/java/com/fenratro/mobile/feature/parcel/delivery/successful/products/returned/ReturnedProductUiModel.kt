/*
 * Models the rows of the returned-products list. Each row is either a section header or a product,
 * and every row gives a stable id and the layout resource it is drawn with.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import androidx.annotation.LayoutRes
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.util.formatCurrency

sealed class ReturnedProductUiModel {
    abstract fun stableId(): String
    @LayoutRes abstract fun layoutRes(): Int

    data class SectionHeader(val label: String) : ReturnedProductUiModel() {
        /**
         * The label serves as the id, so two headers with the same label share an id.
         */
        private val id = label
        override fun stableId() = id
        override fun layoutRes() = R.layout.item_section_header
    }

    data class ProductModel(
        val product: ReturnedProduct,
        val amount: Int,
        val currency: String
    ) : ReturnedProductUiModel() {
        private val productId = product.productId
        override fun stableId() = productId
        override fun layoutRes() = R.layout.item_product

        val amountText = amount.toString()
        /**
         * A product named Crate with unitPrice 2 gets the title "Crate (" +
         * formatCurrency(currency, 2.0) + ")". Without a unit price the title is just the name.
         */
        val title = product.name + (product.unitPrice?.let {
            " (${formatCurrency(currency, it.toDouble())})"
        } ?: "")
    }
}
