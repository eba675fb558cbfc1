/*
 * Checks how ChargingStopDetailScreenStateProducer turns a domain ChargingStop into its UI stop.
 * The coordinates list is read longitude first and comes out as UiCoordinates, latitude first. A
 * pair out of range becomes null. An IN_PROGRESS state shows the completion actions, not the
 * arrival action.
 */
package com.fenratro.feature.charging.presentation

import com.fenratro.feature.charging.domain.model.ChargingState
import com.fenratro.feature.charging.domain.model.ChargingStop
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChargingStopDetailScreenStateProducerTest {

    private val producer = ChargingStopDetailScreenStateProducer()

    private fun stop(coordinates: List<Double>, state: ChargingState) =
        ChargingStop("Round 7", "T-1", null, coordinates, state, LocalTime.of(8, 0), LocalTime.of(12, 0))

    @Test
    fun `a stop in progress shows the completion actions with latitude first`() {
        val uiStop = producer.produce(stop(listOf(2.35, 48.85), ChargingState.IN_PROGRESS), null).chargingStop!!

        assertEquals(UiCoordinates(48.85, 2.35), uiStop.coordinates)
        assertEquals(UiChargingState.IN_PROGRESS, uiStop.state)
        assertEquals(false, uiStop.showArrivalAction)
        assertEquals(true, uiStop.showCompletionActions)
    }

    @Test
    fun `coordinates out of range are dropped`() {
        // 200.0 is the longitude entry and lies outside -180..180, so the whole pair is dropped
        // even though 45.0 is a valid latitude.
        val uiStop = producer.produce(stop(listOf(200.0, 45.0), ChargingState.PENDING), null).chargingStop!!

        assertNull(uiStop.coordinates)
    }
}
