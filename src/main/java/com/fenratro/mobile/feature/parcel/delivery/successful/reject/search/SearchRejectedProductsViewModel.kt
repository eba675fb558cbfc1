/*
 * Backs a screen that searches the rejected products by name and applies reject-all or clear-all
 * to the matches. A debounced query flow filters the delegate's rejectionEvents and writes the
 * matches into the shared productQuantityLiveData, which the rows, summary and visibility flags
 * all derive from. Reject-all and clear-all rewrite the shared rejectedProductInputs for the
 * matched products only, then reset the search and emit NavigateBack.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search

import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel
import com.fenratro.core.model.ProductInput
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.Product
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsDelegate
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsImpl
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.extensions.combineFourSources
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

class SearchRejectedProductsViewModel(
    val parcelSharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
    private val delegate: RejectedProductsDelegate,
    val logService: LogService
) : ViewModel(), RejectedProductsDelegate by delegate {

    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val searchQueryLabel: LiveData<String> = searchQuery.map { query ->
        query
    }
    val isSearching: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Maps every emission to an empty string, so the label half of searchState stays empty.
     */
    val productsLabel: LiveData<String> =
        parcelSharedViewModel.productQuantityLiveData.map { state ->
            ""
        }
    val productsSummary: LiveData<Map<Product, ProductInput>> =
        parcelSharedViewModel.productQuantityLiveData.map { state ->
            state
        }
    val searchState: LiveData<Pair<Boolean, String>> =
        combineTwoLiveData(isSearching, productsLabel) { searching, label -> (searching == true) to label.orEmpty() }
    /** The rows of the products found, built like the rejected products list. */
    val actionState: LiveData<List<RejectedProductUiModel>> = combineFourSources(
        delegate.reasonsState,
        parcelSharedViewModel.themeLiveData,
        delegate.totalsState,
        parcelSharedViewModel.productQuantityLiveData
    ) { reasonsState, theme, totalsState, products ->
        delegate.buildProductList(products, reasonsState, theme, totalsState)
    }

    /** The search screen's colour. */
    val primaryColor: LiveData<String> = parcelSharedViewModel.themeLiveData

    /** The clear button shows while a query is typed. */
    val clearVisible: LiveData<Boolean> = searchQuery.map { !it.isNullOrEmpty() }

    /** Results show once a search found products; the placeholder once it found none. */
    val resultsVisible: LiveData<Boolean> =
        combineTwoLiveData(isSearching, parcelSharedViewModel.productQuantityLiveData) { searching, products ->
            searching != true && !products.isNullOrEmpty()
        }
    /**
     * Reads searchQuery.value directly, so it updates only when isSearching or the products
     * change; with query "ab" (length 2) it stays false even when nothing matches.
     */
    val placeholderVisible: LiveData<Boolean> =
        combineTwoLiveData(isSearching, parcelSharedViewModel.productQuantityLiveData) { searching, products ->
            searching != true && searchQuery.value.orEmpty().length > 2 && products.isNullOrEmpty()
        }
    val placeholderItem: LiveData<NoActionPlaceholderItem> = MutableLiveData(
        NoActionPlaceholderItem(R.drawable.img_search, R.string.empty_placeholder_title, R.string.empty_placeholder_description)
    )

    val events: MutableLiveData<Consumable<Event>> = MutableLiveData()

    /**
     * Holds the running filter job so that a newer query can cancel it before starting its own.
     */
    private var searchJob: Job? = null

    // Searches the rejected products by name once the query is longer than two characters
    init {
        // Queries of two characters or fewer never pass the filter, so clearing the field leaves
        // the last results in place; a passing query runs only after 500 ms with no newer passing
        // query.
        searchQuery.asFlow()
            .filter { it.length > 2 }
            .debounce(500)
            .onEach { query ->
                isSearching.value = true
                searchJob?.cancel()
                searchJob = viewModelScope.launch {
                    // Matching is a case-insensitive substring test on the name in the default
                    // locale, e.g. query "MIL" matches "Milk"; a null rejectionEvents gives an
                    // empty map.
                    val products =
                        delegate.rejectionEvents
                            .value?.filterKeys { product ->
                                product.name.lowercase(Locale.getDefault())
                                    .contains(query.lowercase(Locale.getDefault()))
                            } ?: emptyMap()
                    // Publishing into the shared products LiveData is what refreshes actionState,
                    // productsSummary and both visibility flags.
                    parcelSharedViewModel.productQuantityLiveData.value = products
                    isSearching.value = false
                }
            }
            .launchIn(viewModelScope)
    }

    override val reasonsState
        get() = delegate.reasonsState
    override val totalsState: LiveData<Boolean>
        get() = delegate.totalsState

    override fun updateAmount(product: Product, amount: Double) {
        delegate.updateAmount(product, amount)

    }

    override fun selectReason(reason: String) {
        delegate.selectReason(reason)
    }

    fun onRejectAllClicked() {
        logService.logUserAction("SearchRejectedProductsViewModel", "onRejectAllClicked")
        // While totalsState is true, a reason must be picked first, so a dialog request with a
        // null type is posted and the search stays open.
        if (delegate.totalsState.value == true) {
            events.value = Consumable(Event.DisplayReasonSelectionDialog(null))
        } else {
            val filteredProducts = parcelSharedViewModel.productQuantityLiveData.value ?: emptyMap()
            // The predicate is true only for products in the current search results; keys are then
            // turned into product ids, so two products sharing an id collapse into one entry.
            parcelSharedViewModel.rejectedProductInputs.value =
                RejectedProductsImpl.resetAmountsWhere(delegate.rejectionEvents.value) { filteredProducts.containsKey(it) }
                    .mapKeys { it.key.id }
            resetSearch()
        }
    }

    fun onClearAllClicked() {
        logService.logUserAction("SearchRejectedProductsViewModel", "onClearAllClicked")
        val filteredProducts = parcelSharedViewModel.productQuantityLiveData.value ?: emptyMap()
        // Works like the reject-all path through zeroAmountsWhere, but with no totalsState check
        // first.
        parcelSharedViewModel.rejectedProductInputs.value =
            RejectedProductsImpl.zeroAmountsWhere(delegate.rejectionEvents.value) { filteredProducts.containsKey(it) }
                .mapKeys { it.key.id }
        resetSearch()
    }

    fun resetSearch() {
        // An empty query fails the length filter, so clearing it starts no new search before the
        // results are emptied and the screen closes.
        searchQuery.value = ""
        parcelSharedViewModel.productQuantityLiveData.value = mapOf()
        events.value = Consumable(Event.NavigateBack)
    }

    /**
     * One-shot actions for the fragment: close the screen, or open the reason picker with an
     * optional type.
     */
    sealed class Event {
        object NavigateBack : Event()
        data class DisplayReasonSelectionDialog(val type: String?) : Event()
    }
}
