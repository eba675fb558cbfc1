/*
 * Declares one suspend cleanup call that reports its outcome as a CleanupResult.
 */
package com.fenratro.core.usecase

interface CleanUploadedImagesUseCase {
    suspend fun cleanUploadedImages(): CleanupResult
}
