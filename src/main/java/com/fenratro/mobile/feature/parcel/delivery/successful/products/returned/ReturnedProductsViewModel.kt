/*
 * Builds the returned products list for the screen and handles barcode lookups for the current
 * parcel. Item quantities and the platform from the shared view model are combined into a flat
 * list of section headers and product rows, and the size of that list feeds the title. A scanned
 * or typed barcode is looked up by shipment id, the matches are written to the shared contactless
 * steps, and the outcome is posted as a one-shot Event for the fragment. Set stringProvider before
 * the list is computed, or the fallback section gets an empty title.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned

import androidx.lifecycle.MutableLiveData
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Platform
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.usecase.product.GetReturnedProductsByBarcodeUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.launch

/**
 * Covers the casts of the use case's success value.
 */
@Suppress("UNCHECKED_CAST")
class ReturnedProductsViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val errorParser: ErrorParser,
    private val barcodeUseCase: GetReturnedProductsByBarcodeUseCase,
    manager: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {

    /**
     * The fragment reads the current value of this theme colour to tint the barcode dialog.
     */
    val themeLiveData = manager.primaryColor.asLiveData()

    val combinedLiveData = sharedViewModel.itemQuantitiesLiveData.combineTwoLiveData(
        sharedViewModel.platformLiveData
    ) { map, platform ->
        // Nothing to list until both the quantities and the platform are known.
        if (map == null || platform == null) null else calculateItems(map, platform)
    }

    /**
     * Header rows count too: two types holding one product each give 4.
     */
    val titleLiveData = combinedLiveData.map { it?.size }

    val placeholderItem = NoActionPlaceholderItem(
        iconRes = R.drawable.img_no_returns,
        titleRes = R.string.returns_placeholder_title,
        descriptionRes = R.string.returns_placeholder_description
    )

    /**
     * Each value is wrapped in Consumable so the fragment acts on it once.
     */
    val eventLiveData = MutableLiveData<Consumable<Event>>()

    /**
     * Stays null unless set from outside; while it is null, products without a type are grouped
     * under an empty header.
     */
    var stringProvider: StringProvider? = null

    sealed class Event {
        data class ShowError(val error: Error) : Event()
        object DisplayNoResultText : Event()
        data class NavigateToInputDialog(val productId: String) : Event()
        object ScanBarcode : Event()
        object ManualBarcodeInput : Event()
    }

    /**
     * Example: A (type "Food") = 2, B (null type) = 1, C = 0 gives [Food header, A x2, other
     * header, B x1]. C is dropped, and sections keep the map's iteration order.
     */
    private fun calculateItems(map: Map<ReturnedProduct, Int>, platform: Platform): List<ReturnedProductUiModel> {
        val currency = platform.measurementUnit.currency
        // Grouped and sorted by this string's value, so a real product type equal to it lands in
        // the same trailing section.
        val otherSectionTitle = stringProvider?.getString(R.string.other) ?: ""
        return map.run {
            // 1. Remove 0 quantity items
            filter { it.value != 0 }
        }.run {
            // 2. Map products to products with amounts
            map { (returnedProduct, amount) ->
                ReturnedProductUiModel.ProductModel(
                    product = returnedProduct,
                    amount = amount,
                    currency = currency
                )
            }
        }.run {
            // 3. Group by product type
            groupBy {
                // Null or blank types fall back to the other section title.
                it.product.type.takeIf {
                    !it.isNullOrBlank()
                } ?: otherSectionTitle
            }
        }.run {
            // 4. Sort section ("other" section displayed at the end of the list)
            (filter { it.key != otherSectionTitle } + filter { it.key == otherSectionTitle })
        }.run {
            // 5. Generate SectionHeader
            map { (title, list) ->
                listOf(ReturnedProductUiModel.SectionHeader(label = title)) + list
            }
        }.run {
            // 6. Flatten
            flatten().toList()
        }
    }

    /**
     * Does nothing if no parcel is loaded yet, and no event is posted in that case.
     */
    fun onBarcodeScanned(barcode: String) {
        viewModelScope.launch {
            val parcel = sharedViewModel.parcelLiveData.value
            val shipmentId = parcel?.id ?: return@launch
            val event = when (val response = barcodeUseCase(shipmentId, barcode)) {
                is ResultWrapper.Success -> {
                    // Null and empty lists both lead to DisplayNoResultText, and either one is
                    // still written to the shared steps first.
                    val products = response.value as List<ReturnedProduct>?
                    sharedViewModel.contactlessStepsLiveData.value = products

                    if (products.isNullOrEmpty()) {
                        Event.DisplayNoResultText
                    } else {
                        // Only the first match opens the add dialog, although every match was
                        // stored above.
                        Event.NavigateToInputDialog(products.first().productId)
                    }
                }
                is ResultWrapper.Error -> {
                    Event.ShowError(
                        errorParser.parse(response.error) {
                            // The retry handed to the parser runs the whole lookup again with the
                            // same barcode.
                            onBarcodeScanned(barcode)
                        }
                    )
                }
                is ResultWrapper.Exception -> {
                    // Exceptions get a generic error with no retry. The cast requires the injected
                    // parser to be an ErrorParserImpl.
                    Event.ShowError(with(errorParser as ErrorParserImpl) { response.exception.toGenericError() })
                }
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            eventLiveData.value = Consumable(event)
        }
    }
}
