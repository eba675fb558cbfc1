/*
 * Defines the rows of a delivery product summary as one sealed hierarchy, with a subclass for each
 * row kind: rejected products, returned products, assets, their totals and a section header. Each
 * row pairs an id with a layout resource. Each row builds its display strings once, when it is
 * constructed, from raw amounts, prices and a currency code. Nothing is recomputed later, so a
 * changed value needs a new instance.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.summary

import androidx.annotation.StringRes
import androidx.core.text.bold
import androidx.core.text.buildSpannedString

import com.fenratro.core.model.Asset
import com.fenratro.core.model.Product
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.util.formatCurrency
import com.fenratro.mobile.shared.util.formatNumber
import com.fenratro.mobile.shared.util.formatTwoDecimals

import java.util.UUID

/**
 * Every row exposes a String id and a layout resource id, and subclasses fill them from their own
 * data.
 */
sealed class ProductSummaryModel {

    abstract val id: String
    abstract val layoutId: Int

    data class RejectedProduct(
        val productItem: Product,
        val amount: Double,
        val isPriceVisible: Boolean = true,
        val currency: String
    ) : ProductSummaryModel() {

        override val id: String = productItem.id
        override val layoutId = R.layout.item_product_summary_rejected_product

        val priceText: String
        val totalPriceText: String

        /**
         * Runs once per instance, and the results go into vals that are not constructor
         * parameters.
         */
        init {
            val price = productItem.unitPrice
            val formattedPrice = price?.formatTwoDecimals()
            // With amount 2.0 and unitPrice 1.5, priceText is the formatted amount, then " x ",
            // then the currency-formatted 1.5. With no unit price it is only the formatted amount.
            priceText = "${amount.formatNumber()}" +
                    if (formattedPrice != null) " x ${formatCurrency(currency, price ?: 0.0)}" else ""
            // The total is only computed when a unit price exists, so 2.0 at 1.5 gives
            // formatCurrency(3.0), and a missing price shows "-".
            val totalPrice = if (price != null) price * amount else null
            totalPriceText = totalPrice?.let { formatCurrency(currency, it) } ?: "-"
        }
    }

    data class RejectedProductsTotal(
        val nrOfRejectedProducts: Double,
        val priceOfRejectedProducts: Double,
        val currency: String,
        val isPriceVisible: Boolean
    ) : ProductSummaryModel() {
        /**
         * The id comes from stableId, which is declared in the class body and so is not part of
         * equals, hashCode or copy.
         */
        override val id: String
            get() = stableId
        override val layoutId = R.layout.item_product_summary_rejected_products_total

        /**
         * A fresh random UUID is made for every construction, including every copy() call.
         */
        val stableId: String = UUID.randomUUID().toString()
        val nrOfRejectedProductsText: String = nrOfRejectedProducts.formatNumber()
        val priceOfRejectedProductsText: String = formatCurrency(currency, priceOfRejectedProducts)
    }

    data class AssetItem(
        val asset: Asset,
        val deliveryAssetAmount: Int,
        val returnedAssetAmount: Int,
        val assetAmountTotal: Int,
        val currency: String,
        val shouldDisplayDeposited: Boolean,
        val shouldDisplayReturned: Boolean
    ) : ProductSummaryModel() {

        override val id: String = asset.assetId
        override val layoutId = R.layout.item_product_summary_asset

        // Only the price part of the label is bold.
        val label = buildSpannedString {
            append(asset.name)
            bold {
                append(" (${formatCurrency(currency, asset.price)})")
            }
        }
        val deliveryAssetAmountText = deliveryAssetAmount.toString()
        val returnedAssetAmountText = returnedAssetAmount.toString()
        /**
         * A positive net amount gets an explicit sign: 3 becomes "+3", 0 stays "0" and -2 stays
         * "-2".
         */
        val deltaText = if (assetAmountTotal > 0) "+$assetAmountTotal" else assetAmountTotal.toString()
        /**
         * True only when both the deposited and returned columns apply.
         */
        val shouldDisplayDepositedAndReturned: Boolean = shouldDisplayDeposited && shouldDisplayReturned
    }

    data class AssetsTotal(
        val deliveryTotalPrice: Double,
        val returnTotalPrice: Double,
        val totalPrice: Double,
        val currency: String,
        val shouldDisplayDeposited: Boolean,
        val shouldDisplayReturned: Boolean
    ) : ProductSummaryModel() {

        /**
         * The id is derived from the two prices, so two totals with equal delivery and return
         * prices share an id.
         */
        override val id: String = "$deliveryTotalPrice  $returnTotalPrice"
        override val layoutId = R.layout.item_product_summary_asset_total

        val deliveryTotalPriceText: String = formatCurrency(currency, deliveryTotalPrice)
        val returnTotalPriceText: String = formatCurrency(currency, returnTotalPrice)
        /**
         * Zero and positive totals get a leading "+", so 0.0 shows as "+" followed by the
         * formatted zero, while negatives keep the sign that formatCurrency produces.
         */
        val totalPriceText: String = if (totalPrice >= 0) {
            "+${formatCurrency(currency, totalPrice)}"
        } else {
            formatCurrency(currency, totalPrice)
        }
        val shouldDisplayDepositedAndReturned: Boolean = shouldDisplayDeposited && shouldDisplayReturned
    }

    data class HeaderItem(
        @StringRes val labelRes: Int,
        val shouldDisplayDeposited: Boolean,
        val shouldDisplayReturned: Boolean
    ) : ProductSummaryModel() {

        /**
         * The id is the string resource number, so headers with the same label share an id.
         */
        override val id: String = labelRes.toString()
        override val layoutId: Int = R.layout.item_product_summary_header

        val shouldDisplayDepositedAndReturned: Boolean = shouldDisplayDeposited && shouldDisplayReturned
    }

    data class ReturnedProductItem(
        val productItem: ReturnedProduct,
        val amount: Int,
        val currency: String
    ) : ProductSummaryModel() {

        override val id: String = productItem.productId
        override val layoutId = R.layout.item_product_summary_returned_product

        /**
         * With a unit price the label reads "name (formatted price)", and without one it is just
         * the name.
         */
        val productLabel: String = productItem.unitPrice?.let {
            val price = it.toDouble()
            "${productItem.name} (${formatCurrency(currency, price)})"
        } ?: productItem.name
        val amountText: String = amount.toString()
    }

    data class ReturnedProductsTotal(
        val totalPrice: Double,
        val currency: String
    ) : ProductSummaryModel() {

        override val id: String
            get() = stableId
        override val layoutId = R.layout.item_product_summary_returned_products_total

        /**
         * As with the rejected-products total, each instance, including copies, gets its own
         * random id.
         */
        val stableId: String = UUID.randomUUID().toString()
        val totalPriceText: String = formatCurrency(currency, totalPrice)
    }
}
