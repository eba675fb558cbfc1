/*
 * Describes each row of the rejected-products list as a sealed set of data classes. Every row type
 * supplies a key that the adapter uses for row identity and a layout id that serves as its view
 * type. Equality over the constructor fields decides whether a row's content changed. Values
 * derived in the class bodies, such as the chevron angle and the amount text, follow from those
 * fields.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import com.fenratro.core.model.Product
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.util.formatNumber

sealed class RejectedProductUiModel {
    abstract val key: String

    abstract val layoutRes: Int

    // region items

    data class ListHeader(
        val primaryColor: String,
        val isRejectAllEnabled: Boolean,
        val isClearAllEnabled: Boolean
    ) : RejectedProductUiModel() {
        /**
         * Using the colour as the key means a colour change makes the adapter treat the header as
         * a different item, not as an update of the same one.
         */
        override val key: String = primaryColor

        override val layoutRes: Int
            get() = R.layout.item_rejected_product_list_header
    }

    data class SectionHeader(
        val label: String,
        val isCollapsed: Boolean,
        val isRejectAllEnabled: Boolean,
        val primaryColor: String
    ) : RejectedProductUiModel() {
        /**
         * Sections are identified by label, so two sections with the same label would be treated
         * as the same row.
         */
        override val key: String = label

        /**
         * The chevron points one way when collapsed (0 degrees) and is turned half round (180)
         * when expanded.
         */
        val chevronRotation = if (isCollapsed) 0 else 180

        override val layoutRes: Int
            get() = R.layout.item_rejected_product_section_header
    }

    data class RejectedProduct(
        val product: Product,
        val amount: Double,
        val isMinusEnabled: Boolean,
        val isPlusEnabled: Boolean,
        val isReasonSelectionRequired: Boolean
    ) : RejectedProductUiModel() {
        override val key: String = product.id

        /**
         * Shows the rejected amount over the product's quantity, each passed through formatNumber
         * and joined by a slash.
         */
        val amountText = "${amount.formatNumber()}/${product.quantity.formatNumber()}"

        override val layoutRes: Int
            get() = R.layout.item_rejected_product
    }
    // endregion
}
