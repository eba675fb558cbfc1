/*
 * Turns the map scene's callback-based scheme loading into a suspend call that returns the
 * callback's error value, dropping callbacks that arrive after cancellation.
 */
package com.fenratro.mobile.feature.rounds.map.utils

import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapScheme
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun MapScene.awaitLoadScene(scheme: MapScheme): MapError? = suspendCancellableCoroutine { cont ->
  loadScene(scheme) { mapError ->
    if (cont.isActive) cont.resume(mapError)
  }
}
