/*
 * Loads the dispatchers of one hub as soon as the model is created and exposes them as list items,
 * along with round data taken from the shared round preparation model. A successful fetch fills
 * dispatchers. An error result goes through the shared error parser with a retry that re-runs the
 * fetch. An exception becomes a generic error without one. Both failures are posted as one-shot
 * ShowError events.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.Dispatcher
import com.fenratro.core.usecase.GetDispatchersUseCase
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.launch

class DispatcherListViewModel(
    hubId: String,
    private val sharedViewModel: RoundPreparationSharedViewModel,
    private val getDispatchersUseCase: GetDispatchersUseCase
) : ViewModel() {

    /**
     * Passes through the shared model's round LiveData, so the value is the same one the shared
     * model exposes.
     */
    val roundStateLiveData = sharedViewModel.round

    /** The platform colour of the round, for the app bar. */
    @JvmField val roundState: LiveData<String> = sharedViewModel.primaryColor.asLiveData()

    val dispatchers = MutableLiveData<List<DispatcherRecyclerItem>>()
    val events = MutableLiveData<Consumable<Event>>()

    /**
     * Runs once per model instance. Recreating the view does not fetch again, because the model
     * outlives it.
     */
    init {
        getDispatcherList(hubId)
    }

    private fun getDispatcherList(hubId: String) {
        viewModelScope.launch {
            // The when covers the Success, Error and Exception results, and each branch writes at
            // most one LiveData.
            when (val response = getDispatchersUseCase.fetchDispatchers(hubId)) {
                is ResultWrapper.Success<*> -> {
                    // The success value is untyped here and is read as a list of Dispatcher, each
                    // wrapped one to one into a recycler item.
                    @Suppress("UNCHECKED_CAST")
                    dispatchers.value = (response.value as List<Dispatcher>).map { DispatcherRecyclerItem(it) }
                }
                is ResultWrapper.Error -> sharedViewModel.errorParser.parse(
                        response.error,
                        { getDispatcherList(hubId) },
                )
                        .also { error ->
                            events.value = Consumable(Event.ShowError(error = error))
                        }
                is ResultWrapper.Exception -> {
                    // This branch passes no retry action, unlike the Error branch above it.
                    val error = with(sharedViewModel.errorParser as ErrorParserImpl) { response.exception.toGenericError() }
                    events.value = Consumable(Event.ShowError(error = error))
                }
            }
        }
    }

    sealed class Event {
        data class ShowError(val error: Error) : Event()
    }
}
