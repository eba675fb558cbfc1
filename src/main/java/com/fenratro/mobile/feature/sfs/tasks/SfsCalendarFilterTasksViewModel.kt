/*
 * Tracks the date chosen in a ship-from-store calendar filter: the state starts at the current
 * time and is then replaced by the date passed to the constructor, alongside a view of the shared
 * model's selection that emits only on change and a stream of Save events.
 */
package com.fenratro.mobile.feature.sfs.tasks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.util.DefaultStateDelegate
import java.time.OffsetDateTime

class SfsCalendarFilterTasksViewModel(
        model: ShipFromStoreViewModel,
        application: Application,
        offsetDateTime: OffsetDateTime
        ) : AndroidViewModel(application) {

    /**
     * Seeded with now only so that a State exists; init overwrites its date with the constructor's
     * value before construction finishes.
     */
    val stateDelegate: DefaultStateDelegate<State> = DefaultStateDelegate(State(OffsetDateTime.now()))
    val mediatorState: MediatorLiveData<*> = model.selectionLiveData.distinctUntilChanged() as MediatorLiveData<*>
    val event = MutableLiveData<Consumable<Event>>()

    init {
        stateDelegate.setState(
            stateDelegate.stateFlow.value.copy(
                    date = offsetDateTime
            )
        )
    }

    data class State(
            val date: OffsetDateTime
    )

    sealed class Event {
        data class Save(val offsetDateTime: OffsetDateTime) : Event()
    }

}
