/*
 * Shows the charging stop detail Compose screen inside a fragment, handing it the round and step
 * ids from the navigation arguments. The screen's back callback pops the navigation stack, and its
 * open-navigation callback hands the selected coordinates to openLocation. A screen view is logged
 * to analytics once the view exists.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.design.theme.FenratroAppTheme
import com.fenratro.feature.charging.ui.ChargingStopDetailScreen
import com.fenratro.mobile.shared.util.LatLng
import com.fenratro.mobile.shared.util.openLocation
import com.fenratro.mobile.analytics.services.AnalyticsService
import org.koin.android.ext.android.inject

class ChargingStopDetailFragment : Fragment() {
    private val args by navArgs<ChargingStopDetailFragmentArgs>()
    private val analyticsService: AnalyticsService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it follows the
        // fragment's view, which can be destroyed while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            FenratroAppTheme {
                // The ids come from args, which are read lazily from the fragment's arguments on
                // first use.
                ChargingStopDetailScreen(
                    args.roundId,
                    args.roundStepId,
                    onBack = { findNavController().navigateUp() },
                    onOpenNavigation = { openLocation(LatLng(it.latitude, it.longitude)) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning from the back stack logs the screen again.
        analyticsService.logScreenView("ChargingStopDetailFragment", "S_ChargingStopDetail")
    }
}
