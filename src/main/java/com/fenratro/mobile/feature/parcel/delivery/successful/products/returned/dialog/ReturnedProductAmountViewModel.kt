/*
 * Backs the returned-amount dialog. On creation it finds the product by id among the shared
 * model's contactless steps, then either loads every returned product in its group or keeps that
 * single product. The product list is merged with a completeness flag, the theme color, a refresh
 * timestamp and the user's platform currency into one list of input UI models for the adapter.
 * Load failures become ShowError events, which the fragment observes.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog

import androidx.lifecycle.MutableLiveData
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.usecase.product.GetReturnedProductsByGroupIdUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineFiveSources
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ReturnedProductAmountViewModel(
    productId: String,
    val isAddDialog: Boolean,
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val returnedProductsUseCase: GetReturnedProductsByGroupIdUseCase,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val errorParser: ErrorParser,
    platformThemeManager: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {
    val themeColor = platformThemeManager.primaryColor.asLiveData()
    private val products = MutableLiveData<List<ReturnedProduct>>(emptyList())
    /**
     * Starts at 0, so items carry 0 as their validation timestamp until a new value is set.
     */
    @JvmField val refreshTimestamp = MutableLiveData(0L)
    /**
     * Rebuilt whenever any source changes, and each rebuild creates fresh ValidatorLiveData inputs
     * filled in from each product's stored quantity.
     */
    val combinedState = combineFiveSources(
        products,
        products.map { list ->
            list.filter { it.quantity != null }.size == list.size
        },
        themeColor,
        refreshTimestamp,
        getCurrentUserFlowUseCase.invokeFromNetworkStatus().asLiveData().map {
            // The currency of the user's platform.
            it.platform.measurementUnit.currency
        }
    ) { list, nextChecked, primaryColor, lastRefresh, currency ->
        list.map {
            // The timestamp passes through only when every product has a quantity. With three
            // products and one null quantity, the filter keeps 2 of 3, the flag is false and 0 is
            // used. An empty list counts as complete.
            ReturnedProductInputUiModel(
                product = it,
                input = ValidatorLiveData(
                    ValidatorLiveData.Validator.AssetInput,
                    R.string.invalid_input,
                    it.quantity?.toString()
                ),
                primaryColor = primaryColor,
                lastRefreshWithValidation = if (nextChecked) lastRefresh else 0L,
                currency = currency
            )
        }
    }

    val isLoading = MutableLiveData(false)
    val events = MutableLiveData<Consumable<Event>>()

    init {
        // If the steps are unset or hold no matching product id, products stay empty and the
        // dialog lists nothing.
        val item = sharedViewModel.contactlessStepsLiveData.value
                ?.find { it.productId == productId }
        val groupId = item?.groupId
        // A non-empty group id loads the whole group, while a null or empty one falls back to the
        // matched item alone.
        if (groupId?.isNotEmpty() == true) {
            getProductsByGroupId(groupId)
        } else if (item != null) {
            products.value = listOf(item)
        }
    }

    // Loads every returned product of the parcel that shares the given group.
    private fun getProductsByGroupId(groupId: String) {
        viewModelScope.launch {
            // Without a parcel or a parcel id, the load ends with no error event.
            val parcel = sharedViewModel.parcelLiveData.value ?: return@launch
            val parcelId = parcel.id ?: return@launch
            when (val result = returnedProductsUseCase(parcelId, groupId)) {
                is ResultWrapper.Success -> products.value = result.value as List<ReturnedProduct>
                is ResultWrapper.Error -> {
                    // The lambda is the retry action and repeats the same group load.
                    val error = errorParser.parse(result.error) {
                        getProductsByGroupId(groupId)
                    }
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Exception -> {
                    // Exceptions are mapped to a generic error by the parser implementation.
                    val error = with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }
            }
        }
    }

    sealed class Event {
        object CloseDialog : Event()
        object NavigateToAddReturns : Event()
        data class ShowError(val error: Error) : Event()
    }
}
