/*
 * Narrows a Store read stream to the Round values carried by its Data responses.
 */
package com.fenratro.mobile.feature.metadata

import com.fenratro.core.model.Round
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mobilenativefoundation.store.store5.StoreReadResponse

private class RoundMapNotNullFlow(private val upstream: Flow<StoreReadResponse<*>>) : Flow<Round> {
  override suspend fun collect(collector: FlowCollector<Round>) {
    // Non-Data responses and null values are skipped. A non-Round value fails the cast.
    upstream.collect { response ->
      ((response as? StoreReadResponse.Data<*>)?.value as Round?)?.let { round ->
        collector.emit(round)
      }
    }
  }
}
