package com.fenratro.mobile.shared.util

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.sample

/**
 * Collects the items of [flow] into a chunk, emits the chunk at most once per [interval]
 * and starts a new chunk after each emission.
 */
class TimedChunkFlow<T>(flow: Flow<T>, interval: Long) {

    private var items = arrayListOf<T>()
    private val lock = ReentrantLock()

    /**
     * Each upstream item re-emits the whole current chunk, and sample keeps only the latest per
     * interval, so one emission holds every item since the last reset.
     */
    val resultFlow = flow<List<T>> {
        flow.collect {
            val chunk = lock.withLock {
                items.add(it)
                items
            }
            emit(chunk)
        }
    }.sample(interval).filter {
        lock.withLock {
            // A list that is no longer the current chunk has already been emitted, so it is skipped.
            if (it !== items) return@withLock false
            // A new list is assigned rather than clearing the old one, so the list just emitted
            // keeps its items.
            items = arrayListOf()
            true
        }
    }
}
