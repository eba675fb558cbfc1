package com.fenratro.mobile.feature.rounds.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.CustomField
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.shared.extensions.combineThreeSources
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.launch
import org.joda.time.Duration

@Suppress("LongParameterList")
class RoundDetailViewModel(
    model: RoundSharedViewModel,
    val currentUserUseCase: GetCurrentUserFlowUseCase,
    val dateFormatter: DateFormatter,
    val stringProvider: StringProvider
) : ViewModel() {
    val sharedLiveData = model.themeLiveData

    private val userLiveData = MutableLiveData<User>()
    val detailLiveData: MediatorLiveData<RoundDetail> = run {
        val sourceBuild: LiveData<HashMap<String, CustomField>> =
            userLiveData.map { user -> user.buildCustomMap() }
        // Runs in viewModelScope, so user updates keep arriving until the view model is cleared,
        // whether or not anything observes.
        viewModelScope.launch {
            currentUserUseCase.invokeFromNetworkStatus().collect { newUser ->
                userLiveData.value = newUser
            }
        }
        combineThreeSources(
            userLiveData, sourceBuild, model.roundLiveData
        ) { _: User, source2: HashMap<String, CustomField>, source3: Round ->
            val stops = source3.stops.filter { it.isTask || it.isReturn.isTrue() }
            val metadata = source3.metadata
            val displayName = metadata.displayName
            var name = stringProvider.getString(R.string.default_round_name)
            // An empty or all-digit display name falls back to the default: "1234" shows the
            // default name, while "R12" is kept.
            if (!displayName.isNullOrEmpty() && displayName.any { !it.isDigit() }) {
                name = displayName
            }
            // A null result falls back to the placeholder text.
            val plannedBreaks = source3.plannedBreaks?.lineSeparated {
                stringProvider.getString(
                    R.string.breaks_start_duration,
                    dateFormatter.formatTimeOfDay(it.breakStart),
                    dateFormatter.formatDurationTimeOfDay(
                        Duration.standardSeconds(
                            it.durationSeconds.toLong()
                        )
                    )
                )
            } ?: stringProvider.getString(R.string.planned_round_breaks)

            // Route info shows only once the round has a start time, and total time only for
            // CLOSED rounds.
            RoundDetail(
                source3.pictureUrl,
                !source3.startedAt.isNullOrBlank(),
                name,
                stops.size,
                dateFormatter.formatDate(source3.metadata.roundDate),
                source3.hubName?.removeDash().printOrEmpty(),
                "${source3.metrics.theoreticDistance.toKilometers()} ${stringProvider.getString(
                    R.string.round_summary_km
                )}",
                source3.status == Round.Status.CLOSED,
                dateFormatter.formatDurationTimeOfDay(Duration.millis(source3.metrics.duration)),
                source3.truck.dimensions?.getString().printOrEmpty(),
                plannedBreaks,
                metadata.roundEstimatedEnd?.let { dateFormatter.formatRoundEstimatedEnd(it) }
                    ?: stringProvider.getString(R.string.estimated_round_end),
                source3.truck.name,
                buildMetadata(stops, source2, source3)
            )
        }
    }

    /**
     * Each distinct key is taken once, in first-seen stop order. Keys with no custom field are
     * skipped, and a key missing from the round's metadata gets an empty value.
     */
    private fun buildMetadata(
        stops: List<Round.Stop>,
        source2: HashMap<String, CustomField>,
        source3: Round
    ): ArrayList<RoundDetailMetadata> {
        val metadata =
            ArrayList<RoundDetailMetadata>()
        stops.flatMap { stop ->
            stop.orders.flatMap {
                it.products
            }
        }.flatMap {
            it.metadata
        }.toSet().forEach {
            val description = source2[it]
            if (description != null) {
                metadata.add(
                    RoundDetailMetadata(
                        description.label,
                        source3.metadata.getOrDefault(it, "").printOrEmpty()
                    )
                )
            }
        }
        return metadata
    }
}
