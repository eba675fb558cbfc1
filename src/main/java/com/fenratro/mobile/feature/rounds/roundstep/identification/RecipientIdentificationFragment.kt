/*
 * Hosts the recipient identification Compose screen for the parcel id passed in the navigation
 * arguments. The screen gets two callbacks. The first logs a back action and then navigates up,
 * while the second only navigates up. Analytics and logging services come from Koin, and the
 * screen view is logged once the view exists.
 */
package com.fenratro.mobile.feature.rounds.roundstep.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenratro.feature.recipientidentification.ui.RecipientIdentificationScreen
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService

import org.koin.android.ext.android.inject

class RecipientIdentificationFragment : Fragment() {

    private val args: RecipientIdentificationFragmentArgs by navArgs()

    private val analyticsService by inject<AnalyticsService>()
    private val logService by inject<LogService>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, so it follows the
        // fragment's view rather than the fragment. The view can be recreated from the back stack
        // while the fragment lives on.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            // The parcel id is read from the arguments when content is first set. A missing or
            // null id throws while the arguments are built.
            RecipientIdentificationScreen(
                args.parcelId,
                this::onBackClicked,
                { findNavController().navigateUp() }
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so returning to this fragment from the back stack logs the
        // screen view again.
        analyticsService.logScreenView(
            "RecipientIdentificationFragment",
            "S_RecipientIdentification"
        )
    }

    /**
     * Logs the user action before navigating, so the log is written even if navigation then fails.
     */
    private fun onBackClicked() {
        logService.logUserAction(
            tag = "RecipientIdentificationFragment",
            action = "onBackClicked"
        )
        findNavController().navigateUp()
    }
}
