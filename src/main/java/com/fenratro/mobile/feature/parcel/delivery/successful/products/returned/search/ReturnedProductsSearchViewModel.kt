/*
 * Drives a search screen for the current parcel's returned products. Text in searchQuery is kept
 * only when longer than two characters, debounced, then sent to the search use case. Successful
 * results are written into the shared view model's contactlessStepsLiveData, which is combined
 * with the platform to build the UI list. isLoading and errorMessage report the state of each
 * request. The shared list is cleared when the view model is created, so results from an earlier
 * search do not show.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.search

import com.fenratro.core.model.ReturnedProduct
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.R
import androidx.lifecycle.MutableLiveData
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.product.GetReturnedProductsByNameUseCase
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckPredicates
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ReturnedProductsSearchViewModel(
    val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val searchUseCase: GetReturnedProductsByNameUseCase,
    private val errorParser: ErrorParser,
    platformThemeManager: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {

    /**
     * Holds the running search so that a newer query can cancel it.
     */
    private var searchJob: Job? = null

    val themeLiveData = platformThemeManager.primaryColor.asLiveData()

    val searchQuery = MutableLiveData<String>()
    /**
     * True from three characters on, the same threshold the search flow uses: "ab" gives false and
     * "abc" gives true.
     */
    val queryResults = searchQuery.map { it.length > 2 }

    /**
     * Rebuilt whenever the shared list or the platform changes, so a successful search updates it
     * by writing to the shared list.
     */
    val products = sharedViewModel.contactlessStepsLiveData.combineTwoLiveData(
        sharedViewModel.platformLiveData
    ) { list, platform ->
        // Nothing to show until both the results and the platform are known.
        if (list == null || platform == null) null
        else ReturnedProductsUiModelMapper(this).invoke(list, platform) as List<ReturnedProductResultUiModel>
    }

    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Recomputed when either input changes; a null list is passed as empty and a null flag as not
     * loading.
     */
    val showEmptyState = products.combineTwoLiveData(isLoading) { list, loading ->
        ParcelCheckPredicates(19).invoke(list.orEmpty(), loading == true) as Boolean
    }

    /**
     * The placeholder shown while the search found nothing.
     */
    val productItems = products.map {
        NoActionPlaceholderItem(
            iconRes = R.drawable.img_search,
            titleRes = R.string.no_results_placeholder,
            descriptionRes = R.string.no_results_placeholder_description
        )
    }

    val errorMessage = MutableLiveData<Error>()

    init {
        // Clears results already in the shared view model so the screen starts with no results.
        sharedViewModel.contactlessStepsLiveData.value = emptyList()

        // Debounce waits for 500 ms without a new value, so typing "abc" and then "abcd" within
        // that time searches only "abcd".
        searchQuery.asFlow()
            .filter { it.length > 2 }
            .debounce(500L)

            .onEach(::searchProducts)
            .launchIn(viewModelScope)

    }

    fun searchProducts(query: String) {
        isLoading.value = true
        // Cancelling first keeps a slower earlier request from overwriting newer results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Without a loaded parcel there is nothing to search by, so the coroutine ends here.
            val parcelId = sharedViewModel.parcelLiveData.value?.id ?: return@launch
            val result = searchUseCase.invoke(parcelId, query)

            when (result) {
                is ResultWrapper.Success -> {
                    // This write feeds products above, which maps the list into UI models.
                    sharedViewModel.contactlessStepsLiveData.value = result.data as List<ReturnedProduct>?
                    isLoading.value = false
                }
                is ResultWrapper.Error -> {
                    isLoading.value = false
                    // The retry action reruns the same query and cancels any search running at
                    // that time.
                    errorMessage.value = errorParser.parse(
                        e = result.error,
                        action = { searchProducts(query) }
                    )
                }
                is ResultWrapper.Exception -> {
                    isLoading.value = false
                    // toGenericError is called in ErrorParserImpl's scope, so the cast throws if
                    // the parser is any other type.
                    errorMessage.value =
                        with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }
                }
            }
        }
    }
}
