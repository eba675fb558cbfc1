/*
 * Sends the on-site update for one parcel and turns the outcome into one-shot events for the
 * dialog. The parcel id and optional coordinates come in through the constructor.
 * updateParcelWithOnSiteInfo runs the use case in viewModelScope and publishes NavigateForward on
 * success or ShowError on failure, wrapping each event in a Consumable.
 */
package com.fenratro.mobile.feature.rounds.roundstep.onsite

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.parcel.UpdateParcelOnSiteUseCase
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class OnSiteConfirmationViewModel(
    private val parcelId: String,
    private val coordinates: LocationCoordinates?,
    private val updateParcelOnSiteUseCase: UpdateParcelOnSiteUseCase,
    private val errorParser: ErrorParser,
    platformThemeManager: PlatformThemeManager,
    val logService: LogService
) : ViewModel() {
    /**
     * Exposes the theme's primary color flow as LiveData so the bound layout can observe it.
     */
    val themeLiveData = platformThemeManager
        .primaryColor
        .asLiveData()

    /**
     * Values are set from viewModelScope on the main thread, which setValue requires.
     */
    val events = MutableLiveData<Consumable<Event>>()

    fun updateParcelWithOnSiteInfo(caseMisroute: Boolean) {
        viewModelScope.launch {
            // Coordinates are sent longitude first, so latitude 46.5 and longitude 23.5 become
            // [23.5, 46.5]; null coordinates send null.
            val result = updateParcelOnSiteUseCase.invoke(
                parcelId = parcelId,
                isMisrouted = true,
                caseMisroute = caseMisroute,
                locationCoordinates = coordinates?.let { listOf(it.longitude.toDouble(), it.latitude.toDouble()) }
            )
            when (result) {
                is ResultWrapper.Success -> events.setValue(Consumable(Event.NavigateForward))
                is ResultWrapper.Error -> events.setValue(
                    Consumable(
                        Event.ShowError(
                            errorParser.parse(result.error, { updateParcelWithOnSiteInfo(caseMisroute) })
                        )
                    )
                )
                is ResultWrapper.Exception -> {
                    // Exceptions go through ErrorParserImpl's toGenericError, so the injected
                    // errorParser must be an ErrorParserImpl or this cast throws.
                    events.setValue(Consumable(Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() })))
                }
            }
        }

    }

    sealed class Event {
        object CancelDialog : Event()
        object NavigateForward : Event()
        data class ShowError(val error: Error) : Event()
    }

    /**
     * Keep keeps the class name intact under shrinking, since navigation arguments and parceling
     * reach this type by class.
     */
    @Keep
    @Parcelize
    data class LocationCoordinates(val latitude: Float, val longitude: Float) : Parcelable
}
