/*
 * Wraps the VOIP API, fetching a source's task status and the VOIP token.
 */
package com.fenratro.core.repository.voip

import com.fenratro.api.apis.VOIPApi
import com.fenratro.core.mappers.voip.VOIPTaskStatusResponseMapper
import com.fenratro.core.model.voip.VOIPTaskStatus

class VOIPRemoteSource(
    private val api: VOIPApi,
    private val taskStatusMapper: VOIPTaskStatusResponseMapper,
) {

    /**
     * Builds the status straight from the response's enabled flag and phone count fields.
     */
    suspend fun getTaskStatus(source: String): VOIPTaskStatus = api.getVoipTaskStatus(source).let {
        VOIPTaskStatus(it.enabled, it.hasPrimaryPhone, it.extraPhoneCount)
    }

    suspend fun getToken(): String {
        // Returns only the token nested in the response payload.
        return api.getVoipToken().payload.token
    }
}
