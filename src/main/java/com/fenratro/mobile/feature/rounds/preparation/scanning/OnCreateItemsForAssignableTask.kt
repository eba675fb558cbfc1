/*
 * Creates and prepares an unannounced item for the scanned value under the assignable task,
 * passing two no-op callbacks. It then emits the event that comes back.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.shared.Consumable

private suspend fun RoundPreparationScanningViewModel.onCreateItemsForAssignableTask(
    taskId: String,
    scanValue: String,
    assignableTaskId: String,
    targetTaskId: String,
    itemsToAssignCount: Int,
) {
    val event =
        createAndPrepareUnannouncedItem(
            taskId,
            scanValue,
            assignableTaskId,
            { },
            { },
        )
    events.value = Consumable(event)
}
