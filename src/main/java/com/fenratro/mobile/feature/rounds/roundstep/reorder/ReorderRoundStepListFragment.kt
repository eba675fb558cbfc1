/*
 * Shows a round's steps in a draggable list so the user can change their order, and sends the
 * result through ReorderRoundStepListViewModel. Drags start from the adapter's handle callback and
 * run through the ItemTouchHelper built in setupItemTouchHelperAdapter. When a drag ends, its
 * commit callback rewrites the view model's reorderItems with new sequence numbers, and the
 * observer on that LiveData pushes the list back into the adapter. One-shot events from the view
 * model show errors, the enforce-resequence confirmation and the success dialog, and navigate
 * back.
 */
package com.fenratro.mobile.feature.rounds.roundstep.reorder

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.ReorderRoundStepListBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListAdapter
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.RoundStepListItemTouchHelper
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReorderRoundStepListFragment :
    Fragment(R.layout.fragment_reorder_round_step_list) {
    private val navArgs: ReorderRoundStepListFragmentArgs by navArgs()
    /**
     * Assigned in setupItemTouchHelperAdapter; the adapter's drag callback reads it only when a
     * drag starts, so that setup must run before any row can be dragged.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    private val viewModel: ReorderRoundStepListViewModel by viewModel {
        parametersOf(navArgs.roundId)
    }

    private val analyticsService: AnalyticsService by inject()

    val logService: LogService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ReorderRoundStepListFragment", "S_ReorderRoundStepList")

        val binding = setupBinding(view)

        binding.toolbar.setNavigationOnClickListener(ReorderBackClickListener(this))

        val reorderRoundStepListAdapter = setupReorderRoundStepListAdapter()

        // Runs when a drag ends, with the adapter positions the item moved from and to.
        setupItemTouchHelperAdapter(binding.recyclerView, reorderRoundStepListAdapter) { fromPosition, toPosition ->
            viewModel.logService.logUserAction("ReorderRoundStepListViewModel", "onCommitReorder")
            viewModel.isSaving.value = true
            // Moves the dragged item within a copy of the list: with [A, B, C], moving from 0 to 2
            // gives [B, C, A].
            val items = viewModel.reorderItems.value.orEmpty().toMutableList()
            val item = items[fromPosition]
            items.removeAt(fromPosition)
            items.add(toPosition, item)
            // Counts the delivery or pickup stops in the round that are not among the reorderable,
            // non-missing steps; these take the first sequence numbers. For example, 10 such stops
            // with 7 reorderable ones gives 3, so the list starts at sequence 4.
            val missingIndexes = viewModel.round.value?.stops.orEmpty().filter { it.type.isDeliveryOrPickup() }.size -
                viewModel.filterReorderableSteps(viewModel.round.value)
                    .filter { it.type.isDeliveryOrPickup() && it.parcel?.deliveryStatus?.isMissingStatus() != true }.size
            // Each item is renumbered from its new position, so index 0 gets missingIndexes + 1.
            viewModel.reorderItems.value = ArrayList(items.mapIndexed { index, roundStepItem ->
                val initialSequence = items[index].roundStep.parcel?.initialSequence
                val sequence = index + missingIndexes + 1
                // secondarySequence keeps the initial sequence only when the new sequence
                // differs from it. It is null when they match or there is no parcel.
                roundStepItem.copy(
                    sequence = sequence,
                    secondarySequence = initialSequence
                        ?.takeIf { sequence != initialSequence }
                )
            })
        }

        viewModel.reorderItems.observe(viewLifecycleOwner, Observer {
            // The commit callback rebinds every row once the new list is applied, not only the
            // rows the diff reports as changed.
            reorderRoundStepListAdapter.submitList(it) { reorderRoundStepListAdapter.notifyDataSetChanged() }
        })

        viewModel.events.observe(viewLifecycleOwner, Observer {
            // A null from consume() takes the no-op branch at the end.
            when (val event = it.consume()) {
                is ReorderRoundStepListViewModel.Event.ShowError -> showError(error = event.error)

                is ReorderRoundStepListViewModel.Event.ConfirmEnforceResequenceDialog -> {
                    // The event's message is joined with a prompt asking whether to continue.
                    val message = "${event.message}. ${getString(R.string.do_you_want_to_continue)}"

                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.warning))
                        .setMessage(message)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            viewModel.logService.logUserAction(
                                "ReorderRoundStepListViewModel",
                                "onEnforceUpdateRequestClicked"
                            )
                            // Confirming resubmits the same order with enforce set; cancelling
                            // only closes the dialog and leaves the list as it is.
                            viewModel.submitReorder(enforce = true)
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                        .applyDialogTint(viewModel.platformLiveData.value)
                }

                ReorderRoundStepListViewModel.Event.SuccessfulReorder -> {
                    // Taken before the dialog is shown, so the OK handler uses this controller
                    // instead of looking one up when it is clicked.
                    val navController = findNavController()
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.empty))
                        .setMessage(getString(R.string.resequence_successful_update))
                        .setPositiveButton(R.string.ok) { _, _ -> navController.navigateUp() }
                        .show()
                        .applyDialogTint(viewModel.platformLiveData.value)
                }

                ReorderRoundStepListViewModel.Event.NavigateBack -> {
                    findNavController().navigateUp()
                }

                null -> Unit
            }
        })
    }

    /**
     * Fails fast if the view has no data binding; the view lifecycle owner lets LiveData bound in
     * the layout update the views.
     */
    private fun setupBinding(view: View) = (DataBindingUtil.bind<ReorderRoundStepListBinding>(view)
        ?: error("No ViewDataBinding of instance: ${ReorderRoundStepListBinding::class} bound to view: $view")).apply {
        lifecycleOwner = viewLifecycleOwner
        // layout variable holding the view model
        setVariable(42, this@ReorderRoundStepListFragment.viewModel)
    }

    /**
     * The first callback does nothing; the second starts a drag on the given row through
     * itemTouchHelper.
     */
    private fun setupReorderRoundStepListAdapter(): RoundStepListAdapter = RoundStepListAdapter(
        { }, { holder -> itemTouchHelper.startDrag(holder) }
    )

    private fun setupItemTouchHelperAdapter(
        recyclerView: RecyclerView,
        reorderRoundStepListAdapter: RoundStepListAdapter,
        onCommitReorder: (fromPosition: Int, toPosition: Int) -> Unit,
    ) {
        val itemTouchHelperCallback =
            RoundStepListItemTouchHelper(reorderRoundStepListAdapter)
        // The first keyline dimension is passed to the touch helper as its first argument.
        val swipeToDismissRed = resources.getDimension(R.dimen.first_keyline)

        // The helper receives onCommitReorder, so the fragment's reorder logic runs from the touch
        // callback.
        itemTouchHelper = itemTouchHelperCallback.getItemTouchHelper(
            swipeToDismissRed,
            onCommitReorder
        )
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = reorderRoundStepListAdapter
        recyclerView.addDefaultDivider(R.dimen.first_keyline)
    }
}
