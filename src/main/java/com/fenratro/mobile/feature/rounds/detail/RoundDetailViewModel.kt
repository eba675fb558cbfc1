/*
 * Turns the shared round and the current user into a RoundDetail for the detail screen. On
 * construction it starts collecting the user flow into userLiveData. It then merges that user, the
 * platform taken from the same user and the shared model's round through combineThreeSources. The
 * merge lambda builds a fresh RoundDetail with formatted strings, visibility flags and localized
 * metadata. The result is exposed as detailLiveData for the fragment to observe.
 */
package com.fenratro.mobile.feature.rounds.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.api.models.RoundStatus
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase.Companion.invokeFromNetworkStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.formatSecondsOfDay
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class RoundDetailViewModel(
    model: RoundSharedViewModel,
    val currentUserUseCase: GetCurrentUserFlowUseCase,
    val dateFormatter: DateFormatter,
    val stringProvider: StringProvider
) : ViewModel() {
    val sharedLiveData = model.themeLiveData

    /**
     * Must be declared above detailLiveData because property initializers run in order, so the run
     * block below would otherwise see it still unset.
     */
    private val userLiveData = MutableLiveData<User>()
    val detailLiveData: MediatorLiveData<RoundDetail> = run {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared; every user
        // the flow emits replaces the stored value.
        viewModelScope.launch {
            currentUserUseCase.invokeFromNetworkStatus().collect { newUser ->
                userLiveData.value = newUser
            }
        }
        // Platform is mapped from the same user source, so a new user also updates it; only stops
        // with a taskId count toward taskCount, while plannedBreaks reads the unfiltered stops.
        combineThreeSources(
            userLiveData, userLiveData.map { user -> user.platform }, model.roundLiveData
        ) { user: User, platform: Platform, round: Round ->
            val stops = round.stops.orEmpty().filter { it.taskId != null }
            val displayName = round.name
            var name = stringProvider.getString(R.string.default_round_name)
            // An empty or all-digit name falls back to the default string: "1234" gives
            // default_round_name, while "Route 5" is kept.
            if (displayName.isNotEmpty() && displayName.any { !it.isDigit() }) {
                name = displayName
            }
            // Each break step gives one line; a round without breaks shows the placeholder text.
            val plannedBreaks = round.stops.orEmpty().filter { it.type == RoundStepType.BREAK }
                .takeIf { it.isNotEmpty() }
                ?.joinToString("\n") { ProofPhotoActionHandler(11, this).invoke(it) as String }
                ?: stringProvider.getString(R.string.planned_round_breaks)

            // Route info is hidden by hideRouteInfoOnPreparation, and total time shows only for
            // COMPLETED rounds.
            RoundDetail(
                round.picture,
                !platform.features.hideRouteInfoOnPreparation,
                name,
                stops.size,
                dateFormatter.formatDate(round.startTime),
                round.hub.location?.address ?: "",
                stringProvider.formatDistance(round.totalDistance, platform.measurementUnit.length),
                round.status == RoundStatus.COMPLETED,
                round.totalTime.formatSecondsOfDay(),
                // Dimensions without a value are dropped, one per line.
                round.dimensions.filter { it.value != null }
                    .joinToString("\n") { "${it.description}: ${it.value} ${it.unit}" },
                plannedBreaks,
                dateFormatter.formatDateAndTime(round.endTime),
                round.vehicle?.name ?: "-",
                buildMetadata(user, round)
            )
        }
    }

    /**
     * Metadata without a description is skipped; a description with no entry for the user's
     * language gets an empty label.
     */
    private fun buildMetadata(
        user: User,
        round: Round
    ): ArrayList<RoundDetailMetadata> {
        val metadata =
            ArrayList<RoundDetailMetadata>()
        // Rows keep the order of round.metadata, and the description map is read with the user's
        // language value as key.
        round.metadata.filter { it.description.isNotEmpty() }.forEach {
            metadata.add(
                RoundDetailMetadata(
                    it.description[user.language.value] ?: "",
                    it.value
                )
            )
        }
        // A new list is built on every call, so each RoundDetail gets its own.
        return metadata
    }
}
