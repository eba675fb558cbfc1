/*
 * Maps each list of ItemDeliveryInfo from the upstream flow to whether the selection is partial,
 * emitting one Boolean per upstream list.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.model.ItemDeliveryInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PartiallySelectedFlow(
    private val upstream: Flow<List<ItemDeliveryInfo>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { items ->
            val partiallySelected = when {
                // The result is true only when some but not all items are selected. For 3 items, 0
                // or 3 selected gives false and 1 or 2 gives true. An empty list gives false.
                items.isEmpty() -> false
                else -> items.count { it.isSelected }.let { count ->
                    count > 0 && count != items.size
                }
            }
            // Equal consecutive results are not filtered, so the same value can be emitted
            // repeatedly.
            collector.emit(partiallySelected)
        }
    }
}
