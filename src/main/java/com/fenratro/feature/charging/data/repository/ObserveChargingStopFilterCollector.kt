/*
 * Forwards only the Data responses of a round response stream to the wrapped collector.
 */
package com.fenratro.feature.charging.data.repository

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

internal class ObserveChargingStopFilterCollector(private val collector: FlowCollector<StoreReadResponse.Data<Round>>) : FlowCollector<StoreReadResponse<Round>> {
    override suspend fun emit(value: StoreReadResponse<Round>) {
        // Any other response kind is dropped without emitting, so downstream sees nothing until a
        // round is loaded.
        if (value is StoreReadResponse.Data) collector.emit(value)
    }
}
