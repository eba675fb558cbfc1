/*
 * Shows a confirmation dialog that lists the round's parcel steps that are not yet done, and acts
 * on navigation events. The round view model is taken from the round_map back-stack entry, so this
 * dialog works on the same instance as the round map. It is then passed into the dialog's own view
 * model as a Koin parameter. onViewCreated binds the layout and sends the incomplete-parcel list
 * to a diffing adapter. It also observes two event streams. The dialog's own events either pop
 * back or open reason selection, and of the shared events only the return-to-my-mission event is
 * handled here.
 */
package com.fenratro.mobile.feature.rounds.close.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.CloseRoundConfirmationDialogBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.shared.extensions.addDivider
import com.fenratro.mobile.shared.extensions.resolveThemeColor
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class CloseRoundConfirmationDialog : DialogFragment(R.layout.dialog_close_round_confirmation) {

    // Shared with the round map destination of the back stack
    val roundSharedViewModel: RoundSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // getBackStackEntry throws if round_map is not on the back stack, so this lazy property
        // must only be read while that destination is below the dialog.
        val backStackEntry = findNavController().getBackStackEntry(R.id.round_map)
        resolveViewModel(
            RoundSharedViewModel::class,
            backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * The parameter block reads roundSharedViewModel, so the first access to viewModel also runs
     * the back-stack lookup above.
     */
    private val viewModel: CloseRoundConfirmationViewModel by viewModel {
        parametersOf(roundSharedViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.also {
            // The layout is already inflated by the DialogFragment constructor, so this only
            // attaches a binding, and error() throws IllegalStateException if none exists.
            val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
                ?: error("No ViewDataBinding of instance: ${CloseRoundConfirmationDialogBinding::class} bound to view: $view")
            // The view's lifecycle is used, not the fragment's, so layout LiveData expressions
            // stop updating once the dialog view is destroyed.
            dataBinding.lifecycleOwner = viewLifecycleOwner
            // Data binding variable id of the layout's view model
            dataBinding.setVariable(42, it)
            // The cast throws ClassCastException if the layout generates a different binding
            // class.
            val binding = dataBinding as CloseRoundConfirmationDialogBinding

            val adapter = IncompleteParcelItemListAdapter(IncompleteParcelItemListAdapter.diffUtil)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addDivider(
                0,
                ColorDrawable(requireContext().resolveThemeColor(R.attr.colorControlHighlight))
            )
            // Each new list is diffed against the shown one through the adapter's callback before
            // rows change.
            it.incompleteParcels.observe(viewLifecycleOwner, adapter::submitList)

            it.events.observe(viewLifecycleOwner) { consumable ->
                when (consumable.consume()) {
                    CloseRoundConfirmationViewModel.Event.NavigateBack -> findNavController().popBackStack()
                    // Opens reason selection as the driver of this round, in the round-completion
                    // flow.
                    CloseRoundConfirmationViewModel.Event.NavigateToFailureReason -> findNavController().safeNavigate(
                        MainDirections.openReasonSelection(
                            ParcelDeliveryRouterFragment.UserType.Driver(roundSharedViewModel.roundId, ""),
                            ReasonSelectionFragment.FlowType.ROUND_COMPLETE
                        )
                    )
                    else -> Unit
                }
            }

            // Checking value before consume() leaves other shared events unconsumed for the
            // screens they belong to.
            roundSharedViewModel.events.observe(viewLifecycleOwner) { consumable ->
                // Only consume the event when it is meant for this screen
                if (consumable.value is RoundSharedViewModel.SharedEvent.NavigateBackToMyMission) {
                    if ((consumable.consume() as? RoundSharedViewModel.SharedEvent.NavigateBackToMyMission) != null) {
                        // Pops every destination above myMissionFragment and keeps
                        // myMissionFragment itself, since inclusive is false.
                        findNavController().popBackStack(R.id.myMissionFragment, false)
                    }
                }
            }
        }
    }
}
