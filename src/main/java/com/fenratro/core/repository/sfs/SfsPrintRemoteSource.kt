package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi

class SfsPrintRemoteSource(
    private val shipFromStoreApi: ShipFromStoreApi,
) {

    /**
     * Returns an empty string when the response has no body.
     */
    suspend fun print(param: String): String {
        val response = shipFromStoreApi.printTask(param)

        /* Response body for print is a raw value, not a json */
        return response.body()?.string().orEmpty()
    }
}
