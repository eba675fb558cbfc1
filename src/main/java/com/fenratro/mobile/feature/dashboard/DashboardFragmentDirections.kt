/*
 * Builds the navigation action from the dashboard to the hubs bottom sheet. The companion factory
 * wraps a hub id in a private NavDirections whose arguments bundle carries it under "selectedId".
 */
package com.fenratro.mobile.feature.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenratro.mobile.R

class DashboardFragmentDirections private constructor() {
    private data class ActionDashboardFragmentToHubsBottomSheet(
            private val selectedId: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_dashboardFragment_to_hubsBottomSheet

        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on every read of arguments.
                putString("selectedId", this@ActionDashboardFragmentToHubsBottomSheet.selectedId)
            }
    }

    companion object {
        fun actionDashboardFragmentToHubsBottomSheet(selectedId: String): NavDirections =
            ActionDashboardFragmentToHubsBottomSheet(selectedId)
    }
}
