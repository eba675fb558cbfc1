/*
 * Turns a driver's rounds into list rows for My Mission, where only the last round in the list can
 * be actionable and earlier ones are always shown blocked. Each row's visibility flags, formatted
 * start time, distance and button label come from the platform's features and the user's language.
 * An empty list maps to an empty list.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.toLocaleTag
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.util.formatSecondsOfDay
import java.time.ZonedDateTime

class RoundUiModelMapper(private val viewModel: MyMissionViewModel, private val dateFormatter: DateFormatter) :
    (User, List<Round>, Platform, String) -> List<RoundItem.RoundUiModel> {
    override fun invoke(
        user: User,
        list: List<Round>,
        platform: Platform,
        primaryColor: String
    ): List<RoundItem.RoundUiModel> {
        val platformFeatures = platform.features
        val isRouteSummaryHidden = platformFeatures.hideRouteInfoOnPreparation
        return list.map { round ->
            viewModel.run {
                val isLastRound = round == list.last()
                // For example with rounds A, B, C: A and B are blocked, and C is blocked only if
                // it is not ONGOING and canStart is false at the current clock time.
                val isBlocked =
                    // in case it's the last one, need to make sure the round can be started
                    (isLastRound && round.status != RoundStatus.ONGOING && !round.canStart(
                        ZonedDateTime.now(clock),
                        platformFeatures.driverCanPrepareInAdvance
                    )) ||
                            // in case it's not the last one, the next rounds are always blocked
                            !isLastRound
                val dayAndTime = dateFormatter.formatDayAndTimeInLocale(
                    round.startTime,
                    user.language.value.toLocaleTag()
                )
                // Both the platform's total-time flag and the preparation flag can hide the time,
                // while distance follows only the preparation flag.
                val isRouteTimeVisible = !platform.hideRoundTotalTime && !isRouteSummaryHidden
                val routeTime = round.totalTime.formatSecondsOfDay()
                val isRouteDistanceVisible = !isRouteSummaryHidden
                val isOptionsButtonVisible =
                    platformFeatures.driverRoundTransfer || platformFeatures.driverRoundResequence
                // Empty when stringProvider is null.
                val routeDistance =
                    stringProvider?.formatDistance(
                        distance = round.totalDistance,
                        unit = platform.measurementUnit.length
                    ).orEmpty()
                // Order matters: blocked wins, so a non-last PUBLISHED round shows the preparation
                // title even if it needs a hub scan. A startable last PUBLISHED round with
                // scanHub.start shows scan_hub, and an ongoing one shows continue_round.
                val actionButtonLabel = when {
                    isBlocked -> R.string.round_cell_preparation_button_title
                    round.status == RoundStatus.PUBLISHED && round.requires.scanHub.start -> R.string.scan_hub
                    round.status == RoundStatus.PUBLISHED -> R.string.round_cell_preparation_button_title
                    else -> R.string.continue_round
                }
                RoundItem.RoundUiModel(
                    round,
                    primaryColor,
                    dayAndTime,
                    isRouteTimeVisible,
                    routeTime,
                    isRouteDistanceVisible,
                    isOptionsButtonVisible,
                    routeDistance,
                    actionButtonLabel,
                    isLastRound = isLastRound
                )
            }
        }
    }
}
