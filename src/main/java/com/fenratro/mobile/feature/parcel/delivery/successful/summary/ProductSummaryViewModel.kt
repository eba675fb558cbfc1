/*
 * Turns the shared successful-delivery state into the ordered rows of the product summary list.
 * Five LiveData sources from the shared view model are combined: platform, delivered assets,
 * returned assets, rejected product inputs and returned product quantities. Whenever the combined
 * result is recomputed, the whole row list is rebuilt from scratch. Sections appear in a fixed
 * order: rejected products and their total, then returned products and their total, then an asset
 * header, one row per asset and an asset total. A section is left out entirely when its input map
 * is empty. The shared theme LiveData is also exposed unchanged.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.summary

import androidx.lifecycle.ViewModel

import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.combineFiveSources

class ProductSummaryViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    val logService: LogService
) : ViewModel() {

    val sharedLiveData = sharedViewModel.themeLiveData

    // Builds the summary rows from the shared delivery state.
    val summaryLiveData = with(sharedViewModel) {
        // The currency of the platform's measurement unit is used for every row, so all prices in
        // the list are formatted alike.
        combineFiveSources(
            data1 = platformLiveData,
            data2 = deliveryQuantities,
            data3 = returnQuantities,
            data4 = productInputsLiveData,
            data5 = itemQuantitiesLiveData,
            combine = { platform, delivered, returned, rejected, returnedQuantities ->
                // Only called once every source holds a value.
                val currency = platform!!.measurementUnit.currency
                val deliveredAssets = delivered!!
                val returnedAssets = returned!!
                val rejectedProducts = rejected!!
                val returnedProducts = returnedQuantities!!
                val items = mutableListOf<ProductSummaryModel>()

                if (rejectedProducts.isNotEmpty()) {
                    // Rows follow the iteration order of the rejected-products map. Each value's
                    // amount is a Double.
                    rejectedProducts.forEach { (product, input) ->
                        items.add(
                            ProductSummaryModel.RejectedProduct(
                                productItem = product,
                                amount = input.amount,
                                currency = currency
                            )
                        )
                    }
                    // For product A at 1.5 × 2 and product B with no price × 4, the count is 6.0
                    // and the price is 3.0. An unpriced product adds to the count but contributes
                    // 0 to the price.
                    items.add(
                        ProductSummaryModel.RejectedProductsTotal(
                            nrOfRejectedProducts = rejectedProducts.values.sumOf { it.amount },
                            priceOfRejectedProducts = rejectedProducts.entries.sumOf { (product, input) ->
                                (product.unitPrice ?: 0.0) * input.amount
                            },
                            currency = currency,
                            isPriceVisible = true
                        )
                    )
                }

                if (returnedProducts.isNotEmpty()) {
                    // Here each map value is an Int amount, and rows follow the map's iteration
                    // order.
                    returnedProducts.forEach { (product, amount) ->
                        items.add(
                            ProductSummaryModel.ReturnedProductItem(
                                productItem = product,
                                amount = amount,
                                currency = currency
                            )
                        )
                    }
                    // A missing unit price counts as 0.0, so for example 2 × 4.0 plus 3 × unpriced
                    // gives 8.0.
                    items.add(
                        ProductSummaryModel.ReturnedProductsTotal(
                            totalPrice = returnedProducts.entries.sumOf { (product, amount) ->
                                (product.unitPrice?.toDouble() ?: 0.0) * amount
                            },
                            currency = currency
                        )
                    )
                }

                val shouldDisplayDeposited = deliveredAssets.isNotEmpty()
                val shouldDisplayReturned = returnedAssets.isNotEmpty()
                if (shouldDisplayDeposited || shouldDisplayReturned) {
                    // The header is added when at least one asset map is non-empty. Its two flags
                    // tell every asset row and the total which columns to show.
                    items.add(
                        ProductSummaryModel.HeaderItem(
                            R.string.summary_delivery_assets,
                            shouldDisplayDeposited,
                            shouldDisplayReturned
                        )
                    )
                    (deliveredAssets.keys + returnedAssets.keys).forEach { asset ->
                        val deliveredAmount = deliveredAssets[asset] ?: 0
                        // The key union is a Set, so an asset present in both maps gets a single
                        // row. The side where it is absent defaults to 0, so 5 delivered and none
                        // returned gives 5 and 0.
                        val returnedAmount = returnedAssets[asset] ?: 0
                        // The net amount is delivered minus returned: 2 delivered and 5 returned
                        // gives -3.
                        items.add(
                            ProductSummaryModel.AssetItem(
                                asset = asset,
                                deliveryAssetAmount = deliveredAmount,
                                returnedAssetAmount = returnedAmount,
                                assetAmountTotal = deliveredAmount - returnedAmount,
                                currency = currency,
                                shouldDisplayDeposited = shouldDisplayDeposited,
                                shouldDisplayReturned = shouldDisplayReturned
                            )
                        )
                    }

                    // Each side is priced as asset price times amount. Assets at 0.5 × 4 delivered
                    // and 0.5 × 6 returned give 2.0 and 3.0.
                    val deliveryTotal = deliveredAssets.entries.sumOf { (asset, amount) -> asset.price * amount }
                    val returnTotal = returnedAssets.entries.sumOf { (asset, amount) -> asset.price * amount }

                    // The net total subtracts returns from deliveries, so 2.0 − 3.0 = -1.0, which
                    // AssetsTotal shows without a "+".
                    items.add(
                        ProductSummaryModel.AssetsTotal(
                            deliveryTotalPrice = deliveryTotal,
                            returnTotalPrice = returnTotal,
                            totalPrice = deliveryTotal - returnTotal,
                            currency = currency,
                            shouldDisplayDeposited = shouldDisplayDeposited,
                            shouldDisplayReturned = shouldDisplayReturned
                        )
                    )
                }
                items.toList()
            }
        )
    }
}
