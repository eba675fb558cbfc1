/*
 * Shows the round preparation summary as an overlay screen. It binds the already inflated layout
 * to a summary view model, wires the toolbar so the user can leave the screen, and keeps a list of
 * item categories in step with the view model's summary data. The summary view model is built from
 * the view model shared across the round preparation navigation graph, so both work on the same
 * round state.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.databinding.RoundPreparationOverlaySummaryBinding
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.observeRoundPreparationState
import com.fenratro.mobile.logging.services.LogService
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoundPreparationOverlaySummaryFragment : Fragment(R.layout.fragment_round_preparation_overlay_summary) {

    val logService: LogService by inject()

    private val analyticsService: AnalyticsService by inject()

    /**
     * Scoped to the round_preparation graph, so every screen in that graph gets this same
     * instance.
     */
    val sharedViewModel: RoundPreparationSharedViewModel by koinNavGraphViewModel(R.id.round_preparation)

    /**
     * Koin passes the shared view model in as a construction parameter, so resolving this lazily
     * resolves sharedViewModel first.
     */
    private val summaryViewModel: RoundPreparationSummaryViewModel by viewModel {
        parametersOf(sharedViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(RoundPreparationOverlaySummaryFragment::class.java.simpleName,
                "S_RoundPreparationOverlaySummary")
        DataBindingUtil.bind<RoundPreparationOverlaySummaryBinding>(view)?.apply {
            // Ties LiveData observation in the layout to the view's lifecycle, so updates stop
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewModel, summaryViewModel)

            toolbar.apply {
                setNavigationOnClickListener { activity?.onBackPressed() }
                // navigateUp returns whether it moved, and that becomes the listener's result, so
                // a menu click counts as handled only when navigation happened.
                setOnMenuItemClickListener { findNavController().navigateUp() }
            }
            summaryItem.itemRoundPrepSummaryText.adapter = RoundPreparationItemTypeAdapter().also { adapter ->
                summaryViewModel.summaryData.observe(viewLifecycleOwner, Observer {
                    adapter.submitList(it)
                })
            }
        }
                ?: error("No ViewDataBinding of instance: ${RoundPreparationOverlaySummaryBinding::class} bound to view: $view")
        // The loading dialogs need no action on this screen, so both callbacks are left empty.
        observeRoundPreparationState(sharedViewModel)
    }
}
