/*
 * Packs the contents of the log directory into one zip in the zip directory, uploads that zip for
 * the current user, and then deletes it. The archive is written and closed before any upload
 * begins. A missing user is only logged at debug level. Errors from the user lookup or the upload
 * are logged and make the method return false.
 */
package com.fenratro.core.usecase

import com.fenratro.core.repository.logs.LogRemoteSource
import com.fenratro.core.repository.user.UserRepository
import com.fenratro.mobile.logging.services.LogFileService
import com.fenratro.mobile.logging.services.LogService
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class SendLogsUseCase(
    private val logFileService: LogFileService,
    private val userRepository: UserRepository,
    private val logRemoteSource: LogRemoteSource,
    private val logService: LogService
) {

    /**
     * Returns true when the upload finishes and also when there is no current user; it returns
     * false only when the lookup or upload throws. The zip is named after fileName plus ".zip".
     */
    suspend fun sendLogs(
        fileName: String
    ): Boolean {
        val zipFileName = "$fileName.zip"

        // listFiles() returns null when the directory is unreadable. In that case the zip is still
        // created, with no entries.
        val logFiles: Array<File> = logFileService.getLogDirectory().listFiles()
            ?: emptyArray()

        // Create a zip out of the logs
        val zipFile = File(logFileService.getZipDirectory(), zipFileName)
        // This is 6144 bytes, used both as the input buffer size and as the size of each copied
        // chunk.
        val bufferSize = 6 * 1024
        zipFile.let {
            // use() closes the zip stream, which writes out the finished archive before the upload
            // reads it.
            ZipOutputStream(BufferedOutputStream(FileOutputStream(it))).use { out ->
                val data = ByteArray(bufferSize)
                for (logFile in logFiles) {
                    BufferedInputStream(FileInputStream(logFile), bufferSize).use { origin ->
                        val entry = ZipEntry(logFile.name)
                        out.putNextEntry(entry)
                        while (true) {
                            // For example, a 10000-byte file is read as 6144 bytes, then 3856,
                            // then -1.
                            val count = origin.read(data, 0, bufferSize)
                            if (count == -1) break
                            out.write(data, 0, count)
                        }
                    }
                }
            }
        }

        return try {
            val logId = userRepository.getCurrentUser()?.id

            logId?.also {
                logRemoteSource.uploadLog(
                    logId = it,
                    file = zipFile
                )
            } ?: run {
                logService.logDebug("SendLogsUseCase", "Unable to send logs, current user is null")
            }

            true
        } catch (e: Exception) {
            logService.logError("SendLogsUseCase", e.message.toString())
            false
        } finally {
            // The zip is removed after a success, a failure or a missing user.
            zipFile.delete()
        }
    }

}
