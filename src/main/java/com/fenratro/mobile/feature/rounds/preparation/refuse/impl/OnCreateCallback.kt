/*
 * Reacts to a yes or no confirmation answer. On yes it confirms the rejection in the view model,
 * then keeps the helper's processing dialog in step with the rejection progress flag.
 */
package com.fenratro.mobile.feature.rounds.preparation.refuse.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OnCreateCallback(
    private val helper: RefuseToWorkOnItemScreenHelperImpl,
    private val fragment: Fragment,
) : (Boolean) -> Unit {

    private var collectJob: Job? = null

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            helper.viewModel.confirmRejection()
            // A LiveData flow's collect never completes on its own, so the job stays active until
            // its scope is cancelled. This check therefore keeps repeated confirmations from
            // starting a second collector.
            if (collectJob?.isActive != true) {
                // Uses the view lifecycle's scope, so collection stops when the fragment's view is
                // destroyed.
                collectJob = fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    refuseToWorkOnItemOnCreateBlock(fragment, helper)
                }
            }
        }
    }
}

/** Shows the processing dialog while the confirmed rejection is being sent. */
private suspend fun refuseToWorkOnItemOnCreateBlock(fragment: Fragment, helper: RefuseToWorkOnItemScreenHelperImpl) {
    helper.viewModel.getRejectionActionInProgress().asFlow().collect { inProgress ->
        helper.toggleProcessingDialog(fragment, inProgress)
    }
}
