/*
 * Deletes daily log files older than thirty days from the log service's directory. It then removes
 * four fixed temporary files from the app's files directory, running synchronously on the worker
 * thread and reporting success.
 */
package com.fenratro.sync.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fenratro.mobile.AndroidLogFileService
import com.fenratro.mobile.logging.services.LogFileService
import java.io.File
import java.time.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CleanLogFilesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {
    private val logFileService: LogFileService by inject()
    private val appContext: Context by inject()

    override fun doWork(): Result {
        (logFileService as AndroidLogFileService).apply {
            // isBefore is strict, so a file dated 31 days ago is deleted and one dated exactly 30
            // days ago is kept.
            val dateThreshold = LocalDate.now().minusDays(30)
            // listFiles gives null for a missing or unreadable directory, and the safe calls then
            // skip log cleanup. Each file name, minus ".txt", must parse as an ISO date, or
            // LocalDate.parse throws.
            getLogDirectory().listFiles()?.filter { logFile ->
                val logDate = LocalDate.parse(logFile.name.replace(".txt", ""))
                return@filter logDate.isBefore(dateThreshold)
            }?.forEach { it.delete() }
        }
        // These temporary files are deleted on every run whatever their age, and each only if it
        // exists.
        appContext.filesDir?.let { filesDir ->
            val androidFile = File(filesDir, "android-temp-file.txt")
            if (androidFile.exists()) androidFile.delete()
            val crashFile = File(filesDir, "crash-temp-file.txt")
            if (crashFile.exists()) crashFile.delete()
            val networkFile = File(filesDir, "network-temp-file.txt")
            if (networkFile.exists()) networkFile.delete()
            val lifecycleFile = File(filesDir, "lifecycle-temp-file.txt")
            if (lifecycleFile.exists()) lifecycleFile.delete()
        }
        return Result.success()
    }
}
