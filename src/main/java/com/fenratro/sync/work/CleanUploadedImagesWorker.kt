/*
 * Runs the uploaded-image cleanup use case and logs how many images and megabytes it removed. Any
 * exception from the cleanup is caught and turned into a failure result instead of escaping
 * doWork.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenratro.core.usecase.CleanUploadedImagesUseCase
import com.fenratro.mobile.usecase.CleanUploadedImagesUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class CleanUploadedImagesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {
    private val cleanUploadedImagesUseCase: CleanUploadedImagesUseCase by inject()

    override fun doWork(): Result = try {
        // runBlocking bridges the suspend cleanup call into Worker's synchronous doWork, holding
        // the worker thread until it returns.
        val result = runBlocking {
            (cleanUploadedImagesUseCase as CleanUploadedImagesUseCaseImpl).cleanUploadedImages()
        }

        // Bytes are divided by 1,048,576, so 5,242,880 bytes is logged as 5.0 MB.
        Timber.e("CleanUploadedImagesWorker: Successfully cleaned ${result.deletedCount} uploaded images (${result.deletedSizeBytes / (1024.0 * 1024.0)} MB)")
        Result.success()
    } catch (ex: Exception) {
        Timber.d(ex, "CleanUploadedImagesWorker: Failed to clean uploaded images")
        Result.failure()
    }
}
