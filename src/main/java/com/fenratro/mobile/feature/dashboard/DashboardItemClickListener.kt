/*
 * Handles taps on dashboard rows: a round tap rewrites the view model's round list so that only
 * the tapped round can end up expanded, a hub tap opens the hubs bottom sheet with the hub's key,
 * and the loading row ignores taps. Both log services are cast to FenratroLogService, so a
 * different implementation there throws on tap.
 */
package com.fenratro.mobile.feature.dashboard

import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.shared.extensions.safeNavigate

class DashboardItemClickListener(private val dashboardFragment: DashboardFragment) : (DashboardUiModel) -> Unit {

    override fun invoke(item: DashboardUiModel) {
        when (item) {
            is DashboardUiModel.RoundItem -> {
                val viewModel = dashboardFragment.viewModel
                (viewModel.logService as FenratroLogService).logInfo("DashboardViewModel", "onExpandItem")
                val rounds = viewModel.rounds
                // Toggles the tapped round and collapses every other one
                rounds.value = rounds.value?.map { round ->
                    if (round.itemKey == item.itemKey) {
                        // Flips the tapped item's own expanded value, so tapping an expanded round
                        // collapses it and leaves every round collapsed.
                        round.copy(expanded = !item.expanded)
                    } else {
                        // Every other round is collapsed, so at most one round stays expanded
                        // after any tap.
                        round.copy(expanded = false)
                    }
                }
            }
            is DashboardUiModel.HubItem -> {
                (dashboardFragment.logService as FenratroLogService)
                    .logInfo("DashboardFragment", "onHubSelected: ${item.itemKey}")
                // Passes the hub's item key as the navigation argument.
                dashboardFragment.findNavController().safeNavigate(
                    DashboardFragmentDirections.actionDashboardFragmentToHubsBottomSheet(item.itemKey)
                )
            }
            is DashboardUiModel.Loading -> Unit
        }
    }
}
