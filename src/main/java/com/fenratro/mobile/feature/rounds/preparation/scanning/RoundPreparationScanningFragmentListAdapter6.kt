/*
 * A no-argument function reference bound to a RoundPreparationScanningViewModel. When invoked, it
 * reads the shared scanning session and works out how many items remain unscanned. If any remain,
 * it posts a ShowFinishScanningConfirmationDialog event with that count. A null session does
 * nothing.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.shared.Consumable
import kotlin.jvm.internal.FunctionReferenceImpl

private class RoundPreparationScanningFragmentListAdapter6(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {
    override fun invoke() {
        val viewModel = this.receiver as RoundPreparationScanningViewModel
        val session = viewModel.sharedViewModel.scanningSession.value
        if (session != null) {
            var taskId = session.taskId
            // The remaining count is clamped at zero. For example, expected 10 and scanned 12
            // gives -2, which becomes 0, so no dialog is posted.
            var expected = session.expectedCount - session.scannedCount
            if (expected < 0) expected = 0
            if (expected > 0) {
                val round = viewModel.round.value
                // Use the parcel's value of the matching stop when there is one
                round?.stops?.firstOrNull { it.id == taskId }?.parcel?.taskId?.let {
                    taskId = it
                }
                // The event carries the clamped count and either the session's taskId or the
                // replacement taken from the matching stop.
                viewModel.events.value = Consumable(
                    RoundPreparationScanningViewModel.Event.ShowFinishScanningConfirmationDialog(
                        expected,
                        taskId
                    )
                )
            }
        }
    }
}
