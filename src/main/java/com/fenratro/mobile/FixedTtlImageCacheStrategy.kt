package com.fenratro.mobile

import coil3.network.CacheStrategy
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse

class FixedTtlImageCacheStrategy : CacheStrategy {

    /**
     * 24 h × 60 min × 60 s × 1000 = 86,400,000 ms.
     */
    private val maxAgeMillis: Long = 24L * 60L * 60L * 1000L
    private val nowProvider: () -> Long = { System.currentTimeMillis() }

    override fun read(cacheResponse: NetworkResponse, networkRequest: NetworkRequest): CacheStrategy.ReadResult {
        // A negative age, after the clock moves back, still counts as fresh.
        val ageMillis = nowProvider() - cacheResponse.c
        val isSuccessful = cacheResponse.code in 200..299

        // Only 2xx entries no older than maxAgeMillis are served; anything else goes to the
        // network.
        return if (isSuccessful && ageMillis <= maxAgeMillis) {
            CacheStrategy.ReadResult(cacheResponse)
        } else {
            CacheStrategy.ReadResult(networkRequest)
        }
    }

    override fun write(cacheResponse: NetworkResponse?, networkResponse: NetworkResponse): CacheStrategy.WriteResult {
        // Only 2xx responses are written to the cache.
        return if (networkResponse.code in 200..299) {
            CacheStrategy.WriteResult(networkResponse)
        } else {
            CacheStrategy.WriteResult.b
        }
    }
}
