/*
 * Reads the device's current location and turns it into a UserPosition. It returns Disabled when
 * fine location permission is not granted or when the provider gives no location. Coordinates that
 * are NaN or exactly zero are sent to crash reporting as a non-fatal exception, but a position is
 * still returned. NaN fields in that position are replaced by 0.0.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.integration.location.FenratroLocationProvider
import com.fenratro.mobile.shared.util.LatLng

/**
 * Silences the lint permission warning because getCurrentUserPosition checks ACCESS_FINE_LOCATION
 * itself before asking the provider.
 */
@SuppressLint("MissingPermission")
class GetCurrentUserLocationUseCase(
    private val context: Context,
    private val locationProvider: FenratroLocationProvider,
    private val crashReportService: CrashReportService
) {

    /**
     * Callers branch on the result: either a full reading or Disabled when no location could be
     * used.
     */
    sealed class UserPosition {
        data class Position(
            val position: LatLng,
            val altitude: Double,
            val heading: Double,
            val accuracy: Double,
            val speed: Double
        ) : UserPosition()

        object Disabled : UserPosition()
    }

    /**
     * Checks the permission first, so the provider is only queried once access is granted.
     */
    suspend fun getCurrentUserPosition(): UserPosition {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return UserPosition.Disabled

        val location = locationProvider.getCurrentLocation() ?: return UserPosition.Disabled

        // Report invalid or zero coordinates; NaN values fall back to 0.0 below
        if (location.latitude.isNaN() || location.latitude == 0.0 || location.longitude.isNaN() || location.longitude == 0.0) {
            // The report carries latitude, longitude and accuracy. For example, latitude 0.0 with
            // longitude 4.3 is reported, yet the returned position still holds 0.0 and 4.3.
            with(location) { "Latitude: $latitude, Longitude: $longitude, Accuracy: $accuracy" }.let {
                LocationIsNaNFenratroException(it)
            }.also(crashReportService::recordException)
        }

        // Bearing, accuracy and speed are converted to Double, and every NaN field becomes 0.0, so
        // callers never see NaN.
        return UserPosition.Position(
            position = LatLng(
                latitude = if (location.latitude.isNaN()) 0.0 else location.latitude,
                longitude = if (location.longitude.isNaN()) 0.0 else location.longitude
            ),
            altitude = if (location.altitude.isNaN()) 0.0 else location.altitude,
            heading = if (location.bearing.isNaN()) 0.0 else location.bearing.toDouble(),
            accuracy = if (location.accuracy.isNaN()) 0.0 else location.accuracy.toDouble(),
            speed = if (location.speed.isNaN()) 0.0 else location.speed.toDouble()
        )
    }
}
