package com.fenratro.core.repository.herewego

import com.fenratro.api.apis.HereWeGoApi

/**
 * Activates HERE WeGo for the current user and returns the subscription key of the launch link.
 */
class HereWeGoRemoteSource(private val api: HereWeGoApi) {

    suspend fun activate(): String = api.activateHereWeGo().subscriptionKey
}
