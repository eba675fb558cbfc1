package com.fenratro.mobile.feature.parcel.detail

import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Round
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.StoreReadResponse

internal class ServiceDetailViewModel(
    parcelId: String,
    labelSource: String,
    roundId: String?,
    parcelRepository: ParcelRepository,
    roundRepository: RoundRepository,
    val dateFormatter: DateFormatter,
    platformThemeManager: PlatformThemeManager,
) : ViewModel() {
    lateinit var stringProvider: StringProvider

    private val round: LiveData<Round?> = if (roundId != null) {
        // Only Data responses pass; loading, error and no-new-data responses are dropped, so the
        // last loaded round stays in place.
        roundRepository.observeRound(roundId)
            .filterIsInstance<StoreReadResponse.Data<Round>>()
            .map { it.value }
            .asLiveData()
    } else {
        // Without a round id this emits null once, so roundDetail is null and parcel is taken from
        // the repository.
        MutableLiveData(null)
    }

    // Within a round the parcel is taken from the round's parcels; otherwise it is observed directly.
    val parcel: LiveData<Parcel?> = if (roundId != null) {
        round.map { r -> r?.parcels?.find { p -> p?.id == parcelId } }
    } else {
        parcelRepository.observeParcel(parcelId).filterIsInstance<StoreReadResponse.Data<Parcel>>()
        .map { it.value }.asLiveData()
    }

    val theme: LiveData<ServiceType> = platformThemeManager.primaryColor.asLiveData()
    val header: LiveData<String?> = if (roundId == null) {
        parcel.map { p -> p?.id }
    } else {
        round.map { r -> r?.name }
    }

    /**
     * Zero-based position of the parcel in the round, -1 when the round does not contain it, and
     * null when there is no round or it has not loaded.
     */
    val roundDetail: LiveData<Int?> = round.map { r ->
        r?.parcels?.indexOfFirst { p -> p?.id == parcelId }
    }

    val parcelSummary: LiveData<Spanned?> = parcel.map { parcel -> parcel?.summaryHtml() }
    val themeColor: LiveData<Int?> = theme.switchMap { color ->
        getAppColorRes(color.primaryColor).let {
            MutableLiveData(it)
        }
    }

    val loading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loading
    val progressVisible: LiveData<Boolean> = loadingState.map { !it }
    /**
     * For labelSource "Parcel" and id "42" this gives "Parcel 42"; null while no parcel is
     * available.
     */
    val parcelLabel: LiveData<String?> = parcel.map { p -> p?.let { "$labelSource ${it.id}" } }
}
