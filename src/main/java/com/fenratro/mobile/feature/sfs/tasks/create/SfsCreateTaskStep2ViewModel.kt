/*
 * Holds the state for the second step of creating a task, where the user picks a day and then a
 * timeslot. On start it reads the selected flow, then fetches timeslots for the selected hub and
 * the shared task's address. From the result it builds day cells and caches the bookable
 * timeslots. selectDay then fills the timeslot list for the chosen day from that cache, and
 * selectTimeslot marks one entry in it. Results and errors are published through LiveData, with
 * errors wrapped in Consumable events; earliestDate, loadCount and timeslotCache carry state from
 * one load to the next.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.sfs.SfsAddress
import com.fenratro.core.model.sfs.SfsCoordinates
import com.fenratro.core.model.sfs.SfsTimeslot
import com.fenratro.core.model.sfs.SfsTimeslotParam
import com.fenratro.core.usecase.sfs.SfsGetSelectedFlowUseCase
import com.fenratro.core.usecase.sfs.SfsGetSelectedHubUseCase
import com.fenratro.core.usecase.sfs.SfsGetTimeslotsUseCase
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.resource.providers.DateFormatter

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.launch

class SfsCreateTaskStep2ViewModel(
    model: ShipFromStoreViewModel,
    val sharedViewModel: SfsCreateTaskSharedViewModel,
    val dateFormatter: DateFormatter,
    private val timeslotsUseCase: SfsGetTimeslotsUseCase,
    private val selectedHubUseCase: SfsGetSelectedHubUseCase,
    private val errorParser: ErrorParser,
    private val selectedFlowUseCase: SfsGetSelectedFlowUseCase
) : ViewModel() {

    /**
     * Emits the parent selection only when it differs from the previous value.
     */
    val flowMediator = model.selectionLiveData.distinctUntilChanged()
    var selectedDay: SfsDay? = null
    var selectedTimeslot: SfsTimeslot? = null

    val days = MutableLiveData<List<SfsDay>?>()
    val daysOutput: LiveData<List<SfsDay>?> = days
    val monthTitle = MutableLiveData<String>()
    val monthTitleOutput: LiveData<String> = monthTitle
    /**
     * Grows with every successful load and is never cleared here, so selectDay can find timeslots
     * from any earlier load.
     */
    private val timeslotCache = ArrayList<SfsTimeslot>()
    @JvmField
    val timeslots = MutableLiveData<List<SfsTimeslot>?>()
    val timeslotsOutput: LiveData<List<SfsTimeslot>?> = timeslots
    val events = MutableLiveData<Consumable<Event>>()
    /**
     * Zero marks the first load, which alone moves earliestDate and auto-selects a day.
     */
    var loadCount = 0
    var loading: Boolean = false
    /**
     * Starts one minute after construction; the first successful load replaces it with the first
     * returned timeslot start.
     */
    var earliestDate = OffsetDateTime.now().plusMinutes(1)
    var maxPlanningDays = 10L
    private var flowId: String = ""

    init {
        viewModelScope.launch {
            val flow = selectedFlowUseCase()
            if (flow != null) {
                // A flow without maxPlanningDays gives 1. A null flow keeps the default of 10 and
                // leaves flowId empty.
                maxPlanningDays = flow.maxPlanningDays?.toLong() ?: 1L
                flowId = flow.id
            }
            // Only the result branches in getTimeslots set this back to false.
            loading = true
            getTimeslots()
        }
    }

    /**
     * Loads the timeslots from earliestDate on and appends their days; the list end of the days
     * calls it again for the next days.
     */
    fun getTimeslots() {
        viewModelScope.launch {
            val hub = selectedHubUseCase() ?: return@launch
            val task = sharedViewModel.task ?: return@launch
            // Requests the window from earliestDate to TWO_MONTHS days later. A null street is
            // sent as an empty string.
            val timeslotParam = SfsTimeslotParam(
                hub.id,
                DateFormatter.formatIsoTimestamp(earliestDate),
                DateFormatter.formatIsoTimestamp(earliestDate.plusDays(TWO_MONTHS)),
                SfsAddress(
                    task.street.orEmpty(),
                    task.country,
                    SfsCoordinates(task.latitude, task.longitude)
                ),
                flowId
            )
            when (val timeslotsResult = timeslotsUseCase.fetchTimeslots(timeslotParam)) {
                is ResultWrapper.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val timeslots = timeslotsResult.value as List<SfsTimeslot>?
                    val distinctStartDates =
                        timeslots?.map { it.start }?.distinctBy { it.dayOfYear } ?: listOf()
                    val newDays = mutableListOf<SfsDay>()
                    // On the first load the calendar starts at the first day that has timeslots
                    if (loadCount == 0) {
                        earliestDate = distinctStartDates.firstOrNull() ?: earliestDate
                    }
                    timeslots?.let {
                        // Only timeslots with a null or empty unavailableReason are cached, so
                        // unavailable slots never appear in the day list.
                        timeslotCache.addAll(it.filter {
                            it.unavailableReason.isNullOrEmpty()
                        })
                    }
                    // Builds TWO_MONTHS consecutive day cells starting at earliestDate. With
                    // timeslots on Mon and Wed and a Mon start, this gives Mon AVAILABLE, Tue
                    // DISABLED and Wed AVAILABLE. Each cell's id is the epoch milliseconds of that
                    // day's instant.
                    for (i in 0 until TWO_MONTHS) {
                        val day = earliestDate.plusDays(i)
                        newDays.add(
                            SfsDay(
                                day.toInstant().toEpochMilli(),
                                day,
                                day.format(
                                    DateTimeFormatter.ofPattern("EEE")
                                        .withZone(ZoneId.systemDefault())
                                ),
                                day.dayOfMonth,
                                if (distinctStartDates.any {
                                        it.dayOfYear == day.dayOfYear
                                    }) ESfsDay.AVAILABLE else ESfsDay.DISABLED
                            )
                        )
                    }
                    // The cache holds these same instances, so setting the display text after
                    // caching still reaches the cached entries.
                    timeslots?.map {
                        it.timeslotToDisplay =
                            "${dateFormatter.formatTime(it.start)} - ${
                                dateFormatter.formatTime(it.stop)
                            }"
                    }
                    // Appends to the days already shown instead of replacing them.
                    days.value = days.value.orEmpty() + newDays
                    if (loadCount == 0) {
                        // newDays always holds TWO_MONTHS entries, so index 0 exists.
                        selectDay(newDays[0])
                    }
                    loadCount++
                    loading = false
                }

                is ResultWrapper.Error -> {
                    events.value =
                        Consumable(Event.ShowError(errorParser.parse(timeslotsResult.error)))
                    loading = false
                }

                is ResultWrapper.Exception -> {
                    // The cast requires errorParser to be an ErrorParserImpl so that its
                    // toGenericError extension can be used.
                    events.value = Consumable(
                        Event.ShowError(
                            with(errorParser as ErrorParserImpl) {
                                timeslotsResult.throwable.toGenericError()
                            }
                        )
                    )
                    loading = false
                }
            }
        }
    }

    /**
     * Records the day even when it is disabled, but a disabled day changes neither the day states
     * nor the timeslot list.
     */
    fun selectDay(day: SfsDay) {
        selectedDay = day
        val dayId = day.id
        if (day.state == ESfsDay.DISABLED) {
            return
        }
        // Rebuilds every cell: the tapped one becomes SELECTED, any earlier SELECTED cell goes
        // back to AVAILABLE, and DISABLED cells stay DISABLED.
        days.value = days.value?.map {
            SfsDay(it.id, it.date, it.dateName, it.dateNumber, when {
                it.id == dayId -> ESfsDay.SELECTED
                it.state != ESfsDay.DISABLED -> ESfsDay.AVAILABLE
                else -> it.state
            })
        }
        monthTitle.value = day.date.format(DateTimeFormatter.ofPattern("MMMM yyyy").withZone(ZoneId.systemDefault()))
        val timeslotsForDay = timeslotCache.filter { it.start.dayOfYear == day.date.dayOfYear }
        val selectedTimeslotSourceId = selectedTimeslot?.sourceTimeslotId
        // Restores the selection by sourceTimeslotId, so returning to a day still shows the
        // timeslot chosen earlier.
        timeslots.value = timeslotsForDay.map {
            SfsTimeslot.withSelected(it, it.sourceTimeslotId == selectedTimeslotSourceId)
        }
    }

    fun selectTimeslot(timeslot: SfsTimeslot) {
        selectedTimeslot = timeslot
        val timeslotId = timeslot.sourceTimeslotId
        // Only the timeslots currently shown, that is those of the selected day, are re-marked.
        timeslots.value = timeslots.value?.map {
            SfsTimeslot.withSelected(it, it.sourceTimeslotId == timeslotId)
        }
    }

    sealed class Event {
        class ShowError(val error: Error) : Event() {
            /**
             * Equality and hash depend only on the wrapped error, so two ShowError events carrying
             * equal errors compare equal.
             */
            override fun equals(other: Any?): Boolean {
                return when {
                    this === other -> true
                    other is ShowError -> error == other.error
                    else -> false
                }
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "ShowError(error=$error)"
            }
        }

        object SelectTimeslot : Event()
        object Next : Event()
    }

    companion object {
        /**
         * Ten days, used both as the length of the request window and as the number of day cells
         * added per load.
         */
        private const val TWO_MONTHS = 10L
    }
}
