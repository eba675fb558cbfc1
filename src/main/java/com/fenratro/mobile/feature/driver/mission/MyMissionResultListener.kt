/*
 * Receives fragment results for My Mission, and the type given at construction picks the branch
 * rather than requestKey: 0 reads the round menu's selectedMenu choice and other values read a
 * scanned barcode. It relies on state other handlers leave on the fragment. selectedRoundId comes
 * from opening the menu, and selectedRound on the view model comes from a round tap.
 * isScanRequired decides whether a barcode is a hub check for the selected round or a task to
 * receive.
 */
package com.fenratro.mobile.feature.driver.mission

import android.os.Bundle
import androidx.lifecycle.coroutineScope
import androidx.navigation.ActionOnlyNavDirections
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyMissionResultListener(val fragment: MyMissionFragment, val type: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                // The value is matched against RoundMenuOption constants; a missing key or
                // unmatched value does nothing.
                when (bundle.get("selectedMenu")) {
                    MyMissionViewModel.RoundMenuOption.GLOBAL_SELECT_ROUND -> {
                        fragment.a().navigate(ActionOnlyNavDirections(R.id.action_myMissionFragment_to_selectRound))
                    }

                    MyMissionViewModel.RoundMenuOption.GLOBAL_LIST_TASKS_FROM_HUB -> {
                        fragment.a().navigate(ActionOnlyNavDirections(R.id.action_myMissionFragment_to_tasksFromAllTheHubs))
                    }

                    MyMissionViewModel.RoundMenuOption.ROUND_TRANSFER -> {
                        // Without a remembered round id the choice is dropped; the navigation runs
                        // on the lifecycle scope, so destroying the fragment during the delay
                        // cancels it.
                        fragment.selectedRoundId?.let { roundId ->
                            fragment.lifecycle.coroutineScope.launch {
                                // Leave the menu's closing visible before moving on
                                delay(500L)
                                fragment.a().navigate(MyMissionFragmentDirections.actionMyMissionFragmentToTransferRoundFragment(roundId))
                            }
                        }
                    }

                    MyMissionViewModel.RoundMenuOption.ROUND_RESEQUENCE -> {
                        fragment.selectedRoundId?.let { roundId ->
                            fragment.a().navigate(MyMissionFragmentDirections.actionMyMissionFragmentToReorderRoundStepList(roundId))
                        }
                    }

                    MyMissionViewModel.RoundMenuOption.ROUND_RECEIVE -> {
                        // Clearing isScanRequired makes the scanner result be read as a task to
                        // receive rather than a hub check.
                        fragment.isScanRequired = false
                        fragment.navigateToScanner()
                    }

                    MyMissionViewModel.RoundMenuOption.GLOBAL_CREATE_ROUND -> {
                        fragment.missionViewModel.onCreateRoundClicked()
                    }

                    MyMissionViewModel.RoundMenuOption.GLOBAL_RECEIVE -> {
                        fragment.isScanRequired = false
                        fragment.navigateToScanner()
                    }
                }
            }

            else -> {
                // A result without a scannedBarcode string is ignored.
                bundle.getString("scannedBarcode")?.let { scannedBarcode ->
                    // the barcode is either the selected round's hub or a task to receive
                    if (fragment.isScanRequired) {
                        val viewModel = fragment.missionViewModel
                        viewModel.logService.logUserAction("MyMissionViewModel", "onHubScanned: $scannedBarcode")
                        val selected = viewModel.selectedRound.value
                        // With no selected round the scan has nothing to compare against and is
                        // dropped.
                        if (selected != null) {
                            val round = selected.round
                            if (round.hub.id == scannedBarcode) {
                                // A matching hub opens the summary, read-only unless this is the
                                // last round, and passes false for timesheet confirmation.
                                viewModel.goToRoundSummary(round.id, !selected.isLastRound, false, round)
                            } else {
                                viewModel.events.value = Consumable(MyMissionViewModel.Event.WrongHubError)
                            }
                        }
                    } else {
                        // The barcode goes in as pairedRoundId, while selectedRoundId is whatever
                        // the last round menu left, possibly null.
                        fragment.a()
                            .navigate(
                                MyMissionFragmentDirections.actionMyMissionFragmentToReceiveTaskFragment(
                                    pairedRoundId = scannedBarcode,
                                    selectedRoundId = fragment.selectedRoundId
                                )
                            )
                    }
                }
            }
        }
    }
}
