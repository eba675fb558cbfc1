/*
 * Wraps a parcel update with a timestamp and a time-to-live defaulting to 60 * 1000 = 60 000 ms.
 */
package com.fenratro.sync

data class CacheValue<T>(
    val value: CacheServiceImpl.ParcelUpdate,
    val timestamp: Long,
    val ttlInMilliseconds: Int = 60 * 1000
)
