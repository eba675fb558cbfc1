/*
 * Coil cache policy with a fixed freshness window: read serves a cached 2xx response that is at
 * most a day old and otherwise goes to the network, and write stores only 2xx network responses.
 */
package com.fenratro.mobile

import coil3.network.CacheStrategy
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.request.Options

class FixedTtlImageCacheStrategy : CacheStrategy {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; a response cached 86,400,001 ms ago is one millisecond
     * too old and is fetched again.
     */
    private val maxAgeMillis: Long = 24L * 60L * 60L * 1000L
    private val nowProvider: () -> Long = { System.currentTimeMillis() }

    override suspend fun read(cacheResponse: NetworkResponse, networkRequest: NetworkRequest, options: Options): CacheStrategy.ReadResult {
        // If the clock moves back past responseMillis the age is negative, which still passes the
        // age check as fresh.
        val ageMillis = nowProvider() - cacheResponse.responseMillis
        val isSuccessful = cacheResponse.code in 200..299

        return if (isSuccessful && ageMillis <= maxAgeMillis) {
            CacheStrategy.ReadResult(cacheResponse)
        } else {
            CacheStrategy.ReadResult(networkRequest)
        }
    }

    override suspend fun write(
        cacheResponse: NetworkResponse?,
        networkRequest: NetworkRequest,
        networkResponse: NetworkResponse,
        options: Options
    ): CacheStrategy.WriteResult {
        return if (networkResponse.code in 200..299) {
            CacheStrategy.WriteResult(networkResponse)
        } else {
            CacheStrategy.WriteResult.DISABLED
        }
    }
}
