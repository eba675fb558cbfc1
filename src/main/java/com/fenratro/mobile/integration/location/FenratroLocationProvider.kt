/*
 * Declares location access: a stream of fixes and a one-shot suspending lookup.
 */
package com.fenratro.mobile.integration.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

interface FenratroLocationProvider {

    fun getLocationUpdates(): Flow<Location>

    suspend fun getCurrentLocation(): Location?
}
