/*
 * Sets up the preparation checklist screen by binding the layout to the checklist view model,
 * feeding the view model's uiState into the list adapter, and routing item taps and view model
 * events through ChecklistActionHandler instances. The checklist view model is built with the
 * shared preparation view model, which is scoped to the round_preparation navigation graph, so the
 * shared one is kept across that graph's screens. Quantities come back from the amount input
 * dialog as a fragment result and are merged into the view model's itemQuantities, which feeds
 * uiState.
 */
package com.fenratro.mobile.feature.rounds.preparation.checklist

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationChecklistBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.authentication.envswitcher.NavigationClickListener
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RoundPreparationChecklistFragment : Fragment(R.layout.fragment_round_preparation_checklist) {

    /**
     * Not private because ChecklistActionHandler logs the quantity tap through it.
     */
    val logService: LogService by inject()
    private val analyticsService: AnalyticsService by inject()

    val sharedViewModel: RoundPreparationSharedViewModel by koinNavGraphViewModel(R.id.round_preparation)

    /**
     * Exposed to ChecklistActionHandler, which calls it for item taps and reads itemQuantities
     * from it.
     */
    val viewModel: RoundPreparationChecklistViewModel by viewModel { parametersOf(sharedViewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            RoundPreparationChecklistFragment::class.java.simpleName,
            "S_RoundPreparationChecklist"
        )

        val boundViewModel = viewModel
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${RoundPreparationChecklistBinding::class} bound to view: $view"
            )
        // Observing LiveData from the layout needs a lifecycle owner, and tying it to the view
        // lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Data-binding variable id of the layout's view model
        binding.setVariable(42, boundViewModel)
        val checklistBinding = binding as RoundPreparationChecklistBinding

        checklistBinding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(23, this@RoundPreparationChecklistFragment)
        )

        val adapter = ParcelCheckItemsAdapter(
            ChecklistActionHandler(this@RoundPreparationChecklistFragment, 0),
            ChecklistActionHandler(this@RoundPreparationChecklistFragment, 1)
        )

        val recyclerView = checklistBinding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.addContentSpaceDivider()

        // Each emitted list replaces the adapter's contents.
        viewModel.uiState
            .observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
            }

        val eventHandler = ChecklistActionHandler(this@RoundPreparationChecklistFragment, 2)
        // Events go through the handler built with code 2, which falls to its else branch and
        // consumes the wrapped event.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            eventHandler(event)
        }

        setFragmentResultListener("amountInputKey") { _, bundle ->
            // The quantity entered for an item replaces the one kept for it.
            BundleCompat.getParcelable(bundle, "entityWithAmount", AmountInputViewModel.EntityInput::class.java)
                ?.let { entity ->
                    viewModel.itemQuantities.value =
                        viewModel.itemQuantities.value.orEmpty() + (entity.id to entity.currentAmount)
                }
        }
    }
}
