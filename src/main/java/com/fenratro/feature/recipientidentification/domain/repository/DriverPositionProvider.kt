package com.fenratro.feature.recipientidentification.domain.repository

import com.fenratro.feature.recipientidentification.domain.model.DriverPosition

interface DriverPositionProvider {
    /**
     * The driver's current position, or null when it is not known.
     */
    suspend fun currentPosition(): DriverPosition?
}
