/*
 * Feeds a MediatorLiveData from its sources, with the mode saying which source type comes in. Mode
 * 0 reads a scanning event and sets the data to true after a successful preparation or a pending
 * control-parameter capture. Modes 1 and 2 and any other mode take control parameters, a list or a
 * map; they ignore the content and push Unit so the mediator emits again.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.lifecycle.MediatorLiveData
import com.fenratro.core.model.ControlParameters
import com.fenratro.mobile.shared.Consumable

class ScanningSignalObserver(
    val liveData: MediatorLiveData<Any?>,
    val mode: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val eventConsumable = p1 as Consumable<*>
                val event = eventConsumable.value as RoundPreparationScanningViewModel.Event

                when (event) {
                    is RoundPreparationScanningViewModel.Event.ItemScanned.PreparedSuccessfully -> {
                        // Writes only when the value is not already true, so repeated successes
                        // don't notify observers again.
                        if (liveData.value != true) {
                            liveData.value = true
                        }
                    }
                    is RoundPreparationScanningViewModel.Event.ItemScanned.PendingControlParameterCapture -> {
                        if (liveData.value != true) {
                            liveData.value = true
                        }
                    }
                    else -> {
                        // Do nothing for other event types
                    }
                }
                return Unit
            }
            1 -> {
                // The payload is only cast and never read, so a wrong source type throws; any
                // value of the right type triggers an emission.
                val parameters = p1 as ControlParameters
                liveData.value = Unit
                return Unit
            }
            2 -> {
                val parameters = p1 as List<*>
                liveData.value = Unit
                return Unit
            }
            else -> {
                // Every mode above 2 lands here and expects a map.
                val parameters = p1 as Map<*, *>
                liveData.value = Unit
                return Unit
            }
        }
    }
}
