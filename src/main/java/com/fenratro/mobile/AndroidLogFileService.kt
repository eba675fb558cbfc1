/*
 * Supplies the logging code with two folders: a user_logs directory under the app's files
 * directory, created on request if missing, and the app cache directory for zipped logs.
 */
package com.fenratro.mobile

import android.content.Context
import com.fenratro.mobile.core.files_utils.FileUtils
import com.fenratro.mobile.logging.services.LogFileService
import java.io.File
import timber.log.Timber

class AndroidLogFileService(
    private val context: Context,
    fileUtils: FileUtils
) : LogFileService {
    private val logDirectory = File("${context.filesDir.path}/user_logs")

    override fun getLogDirectory(): File {
        if (!logDirectory.exists()) {
            try {
                // Both a false result from mkdirs and an exception are ignored apart from logging,
                // and the File is returned even if the directory was not created.
                logDirectory.mkdirs()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return logDirectory
    }

    /** Where the zipped logs are written before upload: the app's cache directory. */
    override fun getZipDirectory(): File = context.cacheDir
}
