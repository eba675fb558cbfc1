/*
 * Exposes a parcel's detail screen state as LiveData, with every label, row and colour derived
 * from either a round stream or a parcel stream. When a round id is given, the parcel is looked up
 * among the round's stops and the header shows the round's name. Otherwise the parcel is observed
 * from its repository and the header shows its id. Both streams let only Store data responses
 * through, so other responses leave the last value in place. The lateinit string provider must be
 * set before the task detail is observed.
 */
package com.fenratro.mobile.feature.parcel.detail

import android.graphics.Color
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.fenratro.core.model.Parcel
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import com.fenratro.core.model.Round
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.StoreReadResponse

class ServiceDetailViewModel(
    parcelId: String,
    labelSource: String,
    roundId: String?,
    parcelRepository: ParcelRepository,
    roundRepository: RoundRepository,
    val dateFormatter: DateFormatter,
    platformThemeManager: PlatformThemeManager,
) : ViewModel() {
    /**
     * Set by the owner after construction. addressDestination reads it, so observing taskDetail
     * before it is set throws.
     */
    lateinit var stringProvider: StringProvider

    private val round: LiveData<Round?> = if (roundId != null) {
        roundRepository.observeRound(roundId)
            .filterIsInstance<StoreReadResponse.Data<Round>>()
            .map { it.value }
            .asLiveData()
    } else {
        // Without a round this holds null, so the round-based values (roundDetail, sequenceText)
        // are derived from null.
        MutableLiveData(null)
    }

    // Within a round the parcel is taken from the round's parcels; otherwise it is observed directly.
    val parcel: LiveData<Parcel?> = if (roundId != null) {
        // Null when no stop carries this parcel id. If several stops match, the first one wins.
        round.map { r -> r?.stops?.firstOrNull { stop -> stop.parcel?.id == parcelId }?.parcel }
    } else {
        parcelRepository.observeParcel(parcelId).filterIsInstance<StoreReadResponse.Data<Parcel>>()
        .map { it.value }.asLiveData()
    }

    val theme: LiveData<String> = platformThemeManager.primaryColor.asLiveData()
    val header: LiveData<String?> = if (roundId == null) {
        parcel.map { p -> p?.id }
    } else {
        round.map { r -> r?.name }
    }

    /**
     * Zero-based position of the parcel's stop, -1 when no stop holds it, and null when there is
     * no round or it has no stops. For example, the parcel on the third stop gives 2.
     */
    val roundDetail: LiveData<Int?> = round.map { r ->
        r?.stops?.indexOfFirst { stop -> stop.parcel?.id == parcelId }
    }

    /** The parcel's instructions, which may hold simple HTML markup. */
    val parcelSummary: LiveData<Spanned?> = parcel.map { parcel ->
        parcel?.instructions?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    }

    /** The platform's primary colour as a colour int; null when it can't be parsed. */
    val themeColor: LiveData<Int?> = theme.map { color ->
        runCatching { Color.parseColor(color) }.getOrNull()
    }

    val loading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loading
    val progressVisible: LiveData<Boolean> = loadingState.map { !it }
    /**
     * For example, label source "Ref" and parcel id "A12" give "Ref A12".
     */
    val parcelLabel: LiveData<String?> = parcel.map { p -> p?.let { "$labelSource ${it.id}" } }

    /** The screen's labels and rows: parcel id, "sequence/count", the task detail and the service row. */
    val idText: LiveData<String?> = parcel.map { it?.id }
    val sequenceText: LiveData<String?> = round.map { DetailValueSelector(parcelId, 1)(it) as String? }
    /**
     * Rebuilt on each parcel change. addressDestination reads parcel.value, which LiveData has
     * already updated by the time this map runs.
     */
    val taskDetail: LiveData<TaskDetailUiModel?> = parcel.map { addressDestination() }
    val serviceItem: LiveData<TaskDetailListItem.ServiceItem?> =
        parcel.map { DetailValueSelector(labelSource, 2)(it) as TaskDetailListItem.ServiceItem? }

    /** The details toggle reads "less details" while the details show. */
    val actionTextRes: LiveData<Int> = loading.map { if (it) R.string.more_details else R.string.less_details }

    /** The parcel as the address actions (navigation, copy) need it. */
    fun addressDestination(): TaskDetailUiModel? = parcel.value?.let { p ->
        TaskDetailUiModel(
            primaryColor = theme.value.orEmpty(),
            taskSequence = p.sequence,
            arrivalTime = null,
            parcel = p,
            taskCount = null,
            stringProvider = stringProvider,
            dateFormatter = dateFormatter,
        )
    }
}
