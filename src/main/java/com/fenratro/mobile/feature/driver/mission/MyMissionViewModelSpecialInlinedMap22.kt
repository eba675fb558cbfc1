package com.fenratro.mobile.feature.driver.mission

import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

/** Collector that prepares the rounds of data responses before passing them downstream. */
class MyMissionViewModelSpecialInlinedMap22(@JvmField val downstream : FlowCollector<StoreReadResponse<List<Round>>>, viewModel: MyMissionViewModel) : FlowCollector<StoreReadResponse<List<Round>>> {
    override suspend fun emit(it: StoreReadResponse<List<Round>>) {
        // Drop completed rounds and sort the remaining ones; other responses pass unchanged
        val response = if(it is StoreReadResponse.Data) {
            // Sorted by start time ascending, ties broken by higher status priority first, then by
            // name.
            val  res = it.value.filter{ round -> round.status != RoundStatus.COMPLETED }.sortedWith(NameComparator(StatusPriorityComparator(StartTimeComparator())))
            // The original origin is kept, so consumers can still tell cached data from fetched
            // data.
            StoreReadResponse.Data(res, it.origin)
        } else {
            it
        }
        // Loading, error and no-new-data responses are forwarded unchanged, so downstream still
        // sees status changes.
        downstream.emit(response)
    }
}
