/*
 * Pairs a count of deleted items with their total size in bytes.
 */
package com.fenratro.core.usecase

data class CleanupResult(val deletedCount: Int, val deletedSizeBytes: Long)
