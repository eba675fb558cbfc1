/*
 * Turns one input into a UI action on the round step list screen, choosing what to do by the
 * `kind` it was built with. With kind 0, the value is a clicked list row: the handler logs the
 * click and navigates. With kind 1, the value is a wrapped shared round event: it is consumed once
 * and becomes a navigation, snackbar or dialog. Any other kind reads a Boolean and may hide the
 * toolbar's reorder item. `target` must match the kind (a RoundStepListFragment for 0 and 1, a
 * RoundStepListBinding otherwise), or the cast throws ClassCastException.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundMapDirections
import com.fenratro.mobile.RoundStepListBinding
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.displayErrorDialog
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.extensions.showSnackBar
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource

class RoundStepEventHandler(val kind: Int, val target: Any) : (Any) -> Unit {
	override fun invoke(value: Any) {
		when (kind) {
			0 -> {
				val fragment = target as RoundStepListFragment
				// A Filter row opens the filter bottom sheet with the label of the current option,
				// or of FULL when the view model holds no option yet.
				when (val item = value as RoundStepItemUiModel) {
					is RoundStepItemUiModel.Filter -> {
						fragment.logService.logUserAction(fragment::class.java.simpleName, "onFilterClicked")
						fragment.a().navigate(MainDirections.openFilterOptionsBottomSheet(ListFilterType.ROUND_STEP_LIST,
							(fragment.roundStepListViewModel.filterOption.value ?: FilterOption.RoundStepFilterOption.FULL).labelRes))
					}
					is RoundStepItemUiModel.RoundStepItem -> {
						fragment.logService.logUserAction(fragment::class.java.simpleName, "onRoundStepItemClicked, ${item.id}")
						// The click is logged before this check, so a step without a parcel or
						// parcel id is logged but goes nowhere.
						item.roundStep.parcel?.id?.let {
							fragment.findNavController().safeNavigate(RoundStepListFragmentDirections.ActionRoundStepListFragmentToRoundStepDetailFragment(it))
						}
					}
				}
			}
			1 -> {
				val fragment = target as RoundStepListFragment
				// consume() runs once per call, so an event is handled at most once here; a null
				// result reaches the `null -> Unit` branch and does nothing.
				when (val event = (value as Consumable<RoundSharedViewModel.SharedEvent>).consume()) {
					is RoundSharedViewModel.SharedEvent.ShowError -> fragment.showError(event.error)
					is RoundSharedViewModel.SharedEvent.DisplayTransitionErrorDialog -> if (!fragment.isDetached) {
						fragment.displayErrorDialog(event.message,
							actionId = RoundStepListFragmentAction(fragment, 1)::invoke,
							tintColor = fragment.roundStepListViewModel.roundSteps.value)
					}
					RoundSharedViewModel.SharedEvent.NavigateToSuccessfulComplete ->
						fragment.a().navigate(ActionOnlyNavDirections(R.id.action_global_successfulCompleteFragment))
					RoundSharedViewModel.SharedEvent.NavigateToRoundCloseConfirmationDialog ->
						fragment.a().navigate(ActionOnlyNavDirections(R.id.action_roundStepDetail_to_closeRoundConfirmationDialog))
					is RoundSharedViewModel.SharedEvent.NavigateToAdditionalInformation ->
						fragment.a().navigate(MainDirections.openEmptyRoundEndAdditionalInfoFragment())
					is RoundSharedViewModel.SharedEvent.NavigateToReturnToHub -> {
						fragment.logService.logUserAction(
							RoundStepListFragment::class.java.simpleName,
							"[R2H] received NavigateToReturnToHub roundId=${event.roundId}, navigating",
						)
						fragment.a().navigate(RoundMapDirections.actionGlobalReturnToHubScanFragment(event.roundId))
					}
					RoundSharedViewModel.SharedEvent.ScanHub -> {
						fragment.a()
							.navigate(MainDirections.openBarcodeScannerFragment(fragment.getString(R.string.scan_hub), true))
					}
					RoundSharedViewModel.SharedEvent.WrongScannedHubError -> fragment.showSnackBarFromResource(R.string.wrong_hub_error)
					// Passing false keeps myMissionFragment on the back stack and pops only the
					// screens above it.
					RoundSharedViewModel.SharedEvent.NavigateBackToMyMission -> fragment.findNavController().popBackStack(R.id.myMissionFragment, false)
					RoundSharedViewModel.SharedEvent.ShowPendingRequestsMessage -> fragment.run {
						// The snackbar's try-again action calls handleNavigationOnComplete, the
						// same view model method the scanned-barcode result reaches.
						showSnackBar(getString(R.string.complete_round_sync_message),
							actionTitle = R.string.try_again,
							onActionClicked = roundSharedViewModel::handleNavigationOnComplete)
					}
					RoundSharedViewModel.SharedEvent.NoInternetError -> fragment.run {
						val theme = roundStepListViewModel.roundSteps.value
						val title = getString(R.string.empty)
						val message = getString(R.string.error_no_connection)
						val builder = MaterialAlertDialogBuilder(requireContext())
						// The OK listener is empty, so pressing OK only closes the dialog.
						builder.setPositiveButton(R.string.ok) { _, _ -> }
						builder.setTitle(title)
						builder.setMessage(message)
						builder.show().applyDialogTint(theme)
					}
					RoundSharedViewModel.SharedEvent.ShowSyncLoadingDialog -> fragment.run {
						// The dialog is kept in alertDialog so that a later HideSyncLoadingDialog
						// event can dismiss it.
						alertDialog = showLoadingDialog(getString(R.string.complete_round_sync_loading), roundStepListViewModel.roundSteps.value, null)
					}
					RoundSharedViewModel.SharedEvent.HideSyncLoadingDialog -> fragment.run {
						// If no loading dialog was stored, the safe call makes this a no-op.
						alertDialog?.dismiss()
					}
					RoundSharedViewModel.SharedEvent.ShowSyncFailedDialog -> fragment.run {
						val title = getString(R.string.complete_round_sync_failed_title)
						val message = getString(R.string.complete_round_sync_failed_message)
						val theme = roundStepListViewModel.roundSteps.value
						val retryHandler = roundSharedViewModel::onSyncRetryButtonClicked
						val builder = MaterialAlertDialogBuilder(requireContext())
						// Retry asks the view model to sync again, and cancel only closes the
						// dialog.
						builder.setPositiveButton(R.string.complete_round_sync_failed_retry) { _, _ -> retryHandler() }
						builder.setNegativeButton(R.string.complete_round_sync_failed_cancel) { _, _ -> }
						builder.setTitle(title)
						builder.setMessage(message)
						builder.show().applyDialogTint(theme)
					}
					null -> Unit
				}
			}
			else -> {
				target as RoundStepListBinding
				// A true value leaves the menu as it is, and false hides the reorder item; this
				// branch never makes the item visible again.
				if (value as Boolean) return
				target.toolbar.menu.findItem(R.id.reorder).isVisible = false
			}
		}
	}
}
