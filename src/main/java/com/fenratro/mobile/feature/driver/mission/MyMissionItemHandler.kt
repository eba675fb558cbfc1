/*
 * Handles My Mission list callbacks, and the integer type fixed at construction chooses the
 * behaviour: 0 opens the round menu, 1 reconciles round tracking with a freshly shown list, 2
 * routes a tap on a round by its status and start window, and any other value asks for the round
 * detail screen. It works through shared state on the fragment and its missionViewModel.
 * selectedRoundId and selectedRound are written here and read back by MyMissionResultListener when
 * the menu or scanner returns. Most navigation goes out as Consumable events on the view model.
 */
package com.fenratro.mobile.feature.driver.mission

import androidx.navigation.fragment.findNavController
import com.fenratro.api.models.RoundStatus
import com.fenratro.mobile.configuration.service.ConfigurationServiceImpl
import com.fenratro.mobile.feature.rounds.tracking.RoundTrackerImpl
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.safeNavigate
import timber.log.Timber
import java.time.ZonedDateTime

class MyMissionItemHandler(val fragment: MyMissionFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val item = value as RoundItem
                fragment.logService.logUserAction("MyMissionFragment", "onMenuClick: ${item.roundId}")
                // Stored before navigating because the menu result arrives later in
                // MyMissionResultListener, which reads this id for transfer, resequence and
                // receive.
                fragment.selectedRoundId = item.roundId
                val navController = fragment.findNavController()
                val viewModel = fragment.missionViewModel
                val platform = viewModel.platform
                val menuOptions = buildList {
                    // Options depend on platform features; with both flags on, the sheet gets
                    // ROUND_RECEIVE, ROUND_TRANSFER, ROUND_RESEQUENCE in that order, and with no
                    // platform loaded yet it gets an empty array.
                    if (platform.value?.features?.driverRoundTransfer == true) {
                        add(MyMissionViewModel.RoundMenuOption.ROUND_RECEIVE)
                        add(MyMissionViewModel.RoundMenuOption.ROUND_TRANSFER)
                    }
                    if (platform.value?.features?.driverRoundResequence == true) {
                        add(MyMissionViewModel.RoundMenuOption.ROUND_RESEQUENCE)
                    }
                }.toTypedArray()
                navController.safeNavigate(
                    MyMissionFragmentDirections.actionMyMissionFragmentToRoundMenuBottomSheet(
                        menuOptions,
                        item.roundId
                    )
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val rounds = value as List<RoundItem.RoundUiModel>
                // If a round is being tracked but no longer appears in the list, tracking stops;
                // for example tracked id r2 against rounds r1 and r3, or against an empty list,
                // ends it, while no tracked id does nothing.
                val trackedRoundId = (fragment.roundTracker as RoundTrackerImpl).roundId
                if (trackedRoundId != null) {
                    if (rounds.firstOrNull { it.round.id == trackedRoundId } == null) {
                        fragment.roundTracker.finishTracking()
                    }
                }
            }

            2 -> {
                val item = value as RoundItem
                // Items other than RoundUiModel fall through without any effect.
                val uiModel = item as? RoundItem.RoundUiModel
                if (uiModel != null) {
                    val round = uiModel.round
                    val viewModel = fragment.missionViewModel
                    val events = viewModel.events
                    val roundId = round.id
                    val status = round.status
                    viewModel.logService.logUserAction(
                        "MyMissionViewModel",
                        "onRoundDetailsClicked: roundId: $roundId; status: $status"
                    )
                    // Set before any event so the hub scan result, handled in
                    // MyMissionResultListener, can compare the scanned barcode with this round's
                    // hub.
                    viewModel.selectedRound.value = uiModel
                    val isLastRound = uiModel.isLastRound
                    // only the last round may be blocked by its start window
                    val startWindow = if (isLastRound && status != RoundStatus.ONGOING) {
                        val now = ZonedDateTime.now(viewModel.clock)
                        val platform = viewModel.platform.value
                        val canPrepareInAdvance = platform != null && platform.features.driverCanPrepareInAdvance
                        val window = round.startWindow(now)
                        // The window is non-null only when the round cannot start now; a missing
                        // platform counts as not allowed to prepare in advance.
                        if (round.canStart(now, canPrepareInAdvance)) null else window
                    } else {
                        null
                    }
                    if (startWindow != null) {
                        events.value = Consumable(MyMissionViewModel.Event.ExplainBlockedRound(round, startWindow))
                    } else {
                        // Rounds other than the last open their summary read-only, the same rule
                        // the hub scan path in MyMissionResultListener applies.
                        val readOnly = !isLastRound
                        when (status) {
                            RoundStatus.PUBLISHED -> {
                                // A hub scan is requested only for the last round; other published
                                // rounds go straight to the read-only summary.
                                if (round.requires.scanHub.start && isLastRound) {
                                    events.value =
                                        Consumable(MyMissionViewModel.Event.GoToHubScan(viewModel.shouldConfirmTimesheet()))
                                } else {
                                    viewModel.goToRoundSummary(roundId, readOnly, viewModel.shouldConfirmTimesheet(), round)
                                }
                            }

                            RoundStatus.IN_PREPARATION -> {
                                viewModel.goToRoundSummary(roundId, readOnly, viewModel.shouldConfirmTimesheet(), round)
                            }

                            RoundStatus.ONGOING -> {
                                // The map event is used when readHereV4Configuration returns a
                                // value; otherwise the ongoing round is shown through the view
                                // model.
                                if ((viewModel.configurationService as ConfigurationServiceImpl).readHereV4Configuration() != null) {
                                    viewModel.events.value = Consumable(
                                        MyMissionViewModel.Event.GoToRoundMap(round.id, viewModel.shouldConfirmTimesheet())
                                    )
                                } else {
                                    viewModel.showOngoingRound(uiModel)
                                }
                            }

                            RoundStatus.COMPLETED -> {
                                // Completed rounds are only logged and nothing navigates; any
                                // status not listed throws from error() below.
                                Timber.e("MyMission - OnRoundDetails: round: $round shouldn't be in state COMPLETED on `My Mission`")
                            }

                            else -> error("Only PUBLISHED, IN_PREPARATION, ONGOING, COMPLETED rounds should be relevant for the mobile app.")
                        }
                    }
                }
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here, and only RoundUiModel items emit
                // GoToRoundDetail.
                val item = value as RoundItem
                if (item is RoundItem.RoundUiModel) {
                    fragment.missionViewModel.events.value =
                        Consumable(MyMissionViewModel.Event.GoToRoundDetail(item.round.id))
                }
            }
        }
    }
}
