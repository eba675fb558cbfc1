/*
 * Runs the screen where the user picks an item type and a quantity for an assignable task. The
 * layout is bound to a view model built from the step id and the shared view model. The view
 * model's row list feeds ItemTypeAdapter, and taps are written back into the view model's selected
 * type and quantity. When the view model emits NavigateBackToScanning, the fragment publishes the
 * task id, type, quantity and barcode as a fragment result and then navigates onward.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign.type

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.SelectItemTypeForAssignableTaskFragmentBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.max

class SelectItemTypeForAssignableTaskFragment : Fragment(R.layout.fragment_select_item_type_for_assignable_task) {
    val logService: LogService by inject()
    private val analyticsService by inject<AnalyticsService>()

    val navArgs: SelectItemTypeForAssignableTaskFragmentArgs by navArgs()

    /**
     * Scoped to the round_preparation navigation graph, so every destination in that graph that
     * asks for it gets the same instance.
     */
    val sharedViewModel: RoundPreparationSharedViewModel by koinNavGraphViewModel(R.id.round_preparation)

    /**
     * Created lazily on first access, with the step id and the shared view model passed through
     * Koin as constructor parameters.
     */
    private val viewModel by viewModel<SelectItemTypeForAssignableTaskViewModel> {
        parametersOf(
            navArgs.roundStepId,
            sharedViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(TAG, SCREEN_NAME)
        viewModel.run {
            // Fails with error if the view has no data binding; setting the lifecycle owner lets
            // LiveData expressions in the layout update while the view lives.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)?.let { binding ->
                binding.run {
                    lifecycleOwner = viewLifecycleOwner
                    setVariable(BR.viewmodel, viewModel)
                }
                binding as SelectItemTypeForAssignableTaskFragmentBinding
            } ?: error(
                "No ViewDataBinding of instance: ${SelectItemTypeForAssignableTaskFragmentBinding::class}" +
                        " bound to view: $view"
            )
            binding.typesRecyclerView.run {
                binding.toolbar.setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
                val adapter = ItemTypeAdapter(
                    onTypeSelected = {
                        logService.logUserAction(SELECTION_MODEL_LOG_TAG, "onTypeSelected: $it")
                        if (viewModel._selectedItemType.value != it) {
                            // The quantity resets to 1 only when a different type is picked;
                            // tapping the already selected row keeps the current quantity.
                            viewModel._selectedItemType.value = it
                            viewModel._quantity.value = 1
                        }
                    },
                    onQuantityChanged = {
                        if (viewModel._selectedItemType.value != null) {
                            // Ignored until a type is selected, and clamped to at least 1, so
                            // decrementing from 1 gives max(1, 0) = 1. The value replaces the
                            // single stored quantity, whichever row's button was pressed.
                            viewModel._quantity.value = max(1, it)
                        }
                    }
                )
                this.adapter = adapter
                // With no item animator, rows are redrawn in place without change animations when
                // a new list is submitted.
                itemAnimator = null
                addDefaultDivider(R.dimen.first_keyline)
                viewModel._selectionDetails.observe(viewLifecycleOwner) {
                    adapter.submitList(it)
                }
                viewModel._selectionSummary.observe(viewLifecycleOwner) {
                    // A new ItemTypeBindAction is built and called with each summary value.
                    ItemTypeBindAction(binding, 2, this@SelectItemTypeForAssignableTaskFragment)(it)
                }
                viewModel.events.observe(viewLifecycleOwner) { event ->
                    when (val consumedEvent = event) {
                        is SelectItemTypeForAssignableTaskViewModel.Event.NavigateBackToScanning -> {
                            // The result is set before navigating, so it is stored under this key
                            // for the listener registered for it.
                            setFragmentResult("assignableTaskItemCreationRequestKey", bundleOf(
                                "taskId" to consumedEvent.taskId,
                                "itemType" to consumedEvent.itemType,
                                "quantity" to consumedEvent.quantity,
                                "barcode" to navArgs.barcode
                            ))
                            findNavController().navigate(R.id.action_finish_item_assignation)
                        }
                        // Null values on events are ignored.
                        null -> Unit
                    }
                }
            }
        }
    }

    private companion object {
        const val SELECTION_MODEL_LOG_TAG = "SelectItemTypeForAssignableTaskViewModel"
        const val TAG = "SelectItemTypeForAssignableTaskFragment"
        const val SCREEN_NAME = "S_SelectItemTypeForAssignableTask"
    }
}
