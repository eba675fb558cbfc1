/*
 * Turns a round-tracking record into the API's tracking payload and posts it. Each stored location
 * becomes one DTO entry holding its coordinates, mock and moving flags, timestamp and battery
 * state. The record's user, round, platform and device ids then wrap that list into a single
 * request.
 */
package com.fenratro.core.repository.tracking

import com.fenratro.api.apis.TrackingApi
import com.fenratro.api.models.CurrentCoordinatesDto
import com.fenratro.api.models.TrackingDto
import com.fenratro.api.models.TrackingDtoBattery
import com.fenratro.api.models.TrackingDtoLocation
import com.fenratro.core.mappers.RoundTrackInfoMapper
import com.fenratro.core.model.roundtrack.RoundTrackInfo

class RoundTrackingRemoteSource(
  private val trackingApi: TrackingApi,
  mapper: RoundTrackInfoMapper
) {

  suspend fun track(
    info: RoundTrackInfo
  ) {
    // Entries keep the order of info.location, and an empty list still produces a request whose
    // location list is empty.
    val locations = info.location.map { location ->
      TrackingDtoLocation(
        coords = CurrentCoordinatesDto(
          accuracy = location.coords.accuracy,
          heading = location.coords.heading,
          altitude = location.coords.altitude,
          latitude = location.coords.latitude,
          longitude = location.coords.longitude,
          speed = location.coords.speed
        ),
        isMock = location.isMock,
        isMoving = location.isMoving,
        timestamp = location.timestamp,
        battery = TrackingDtoBattery(
          isCharging = location.battery.isCharging,
          level = location.battery.level
        )
      )
    }

    val body = TrackingDto(
      user = info.userId,
      round = info.roundId,
      platform = info.platformId,
      deviceId = info.deviceId,
      location = locations
    )

    // One request carries the whole batch, and the suspend function returns only after
    // sendTracking returns.
    trackingApi.sendTracking(body)
  }
}
