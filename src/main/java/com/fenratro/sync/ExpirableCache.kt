/*
 * Stores CacheValue entries in a ConcurrentHashMap keyed by any object, allowing concurrent reads
 * and writes.
 */
package com.fenratro.sync

import java.util.concurrent.ConcurrentHashMap

class ExpirableCache<V> {
    val entries = ConcurrentHashMap<Any, CacheValue<V>>()
}
