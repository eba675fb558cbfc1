/*
 * Loads dispatched parcels page by page and exposes them as LiveData for display. The init block
 * fetches page 0, and loadMore fetches the next page only when no request is running and the last
 * page came back with items. Each successful result replaces or extends the list in parcelsState.
 * That list flows through DispatchedParcelsHandler into formattedParcels, and then through
 * CaseDispatcher into displayParcels. Failures become one-shot ShowError events on events, and the
 * page counter is left unchanged so a later loadMore asks for the same page again.
 */
package com.fenratro.mobile.feature.dispatcher.dispatchedparcels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.parcel.GetDispatchedParcelsUseCase
import com.fenratro.feature.charging.domain.di.CaseDispatcher
import com.fenratro.mobile.R
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import kotlinx.coroutines.launch

class DispatchedParcelsViewModel(
    manager: PlatformThemeManager,
    formatter: DateFormatter,
    private val parcelsUseCase: GetDispatchedParcelsUseCase,
    private val errorParser: ErrorParser,
    private val logService: LogService,
) : ViewModel() {

    /**
     * Last page that loaded successfully; it moves forward only in the success branch, so after
     * page 2 succeeds the next loadMore requests page 3.
     */
    private var page = 0
    /**
     * True when the most recent successful page had no items; from then on loadMore stops issuing
     * requests.
     */
    private var empty: Boolean = false
    /**
     * Starts true because init already launches page 0, so a loadMore that arrives before that
     * request finishes is ignored.
     */
    private var loading: Boolean = true

    val themeLiveData = manager.primaryColor.asLiveData()
    val placeholder = NoActionPlaceholderItem(
        R.drawable.img_no_parcels,
        R.string.no_dispatched_parcels_placeholder_title,
        R.string.create_round_placeholder_description
    )

    private val parcelsState = MutableLiveData<List<Any>>()
    /**
     * Each new list in parcelsState goes through both mapping stages again, so observers of
     * displayParcels get the whole accumulated list, not only the latest page.
     */
    val formattedParcels = parcelsState.map(DispatchedParcelsHandler(2, formatter))
    val displayParcels = formattedParcels.map(CaseDispatcher(25))

    private val eventSource = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> = eventSource

    sealed class Event {
        //Generic Events
        data class ShowError(val error: Error) : Event()
    }

    init {
        loadPage(page)
    }

    /**
     * Requests the next page, unless the last page came back empty or a request is in flight.
     */
    fun loadMore() {
        logService.logUserAction("DispatchedParcelsViewModel", "loadMore")
        if (!empty && !loading) {
            loading = true
            loadPage(page + 1)
        }
    }

    /**
     * The page number is passed in, so the result is merged against the page that was actually
     * requested.
     */
    private fun loadPage(currentPage: Int) {
        viewModelScope.launch {
            when (val result = parcelsUseCase(currentPage)) {
                is ResultWrapper.Success -> {
                    // Page 0 replaces the list and later pages are appended, so 20 items already
                    // shown plus a 20-item page 1 gives 40.
                    parcelsState.value = if (currentPage == 0) {
                        result.data
                    } else {
                        parcelsState.value.orEmpty().plus(result.data)
                    }
                    empty = result.data.isEmpty()
                    page = currentPage
                }
                is ResultWrapper.Error -> eventSource.value =
                    Consumable(Event.ShowError(errorParser.parse(result.error)))
                is ResultWrapper.Exception -> eventSource.value =
                    Consumable(with(errorParser as ErrorParserImpl) { result.throwable.toGenericError() }.let {
                        Event.ShowError(
                            it
                        )
                    })
            }

            // Reset after every outcome, including errors, so loadMore can retry; it runs last, so
            // page and empty are already updated when the next request is allowed.
            loading = false
        }
    }
}
