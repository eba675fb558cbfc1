/*
 * Adapts the current-user location use case to DriverPositionProvider. Any result other than a
 * Position yields null; otherwise its coordinates, altitude, heading, accuracy and speed are
 * copied into a DriverPosition.
 */
package com.fenratro.mobile.integration.location

import com.fenratro.feature.recipientidentification.domain.model.DriverPosition
import com.fenratro.feature.recipientidentification.domain.repository.DriverPositionProvider
import com.fenratro.mobile.feature.rounds.roundstep.detail.GetCurrentUserLocationUseCase

internal class CurrentDriverPositionProvider(
    private val locationUseCase: GetCurrentUserLocationUseCase
) : DriverPositionProvider {

    override suspend fun currentPosition(): DriverPosition? {
        // The as? cast gives null for any other UserPosition variant, and the elvis then returns
        // null from the method.
        val position = locationUseCase.getCurrentUserPosition() as?
            GetCurrentUserLocationUseCase.UserPosition.Position ?: return null
        val location = position.position
        return DriverPosition(
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = position.altitude,
            heading = position.heading,
            accuracy = position.accuracy,
            speed = position.speed
        )
    }
}
