/*
 * A Timber tree that appends log lines to a text file named after the current date in the log
 * directory, and exposes the newest line as a StateFlow. log() filters, formats and queues each
 * line, and a coroutine started in init drains the queue and appends each line to the file.
 */
package com.fenratro.mobile.integration

import android.util.Log
import com.fenratro.mobile.AndroidLogFileService
import com.fenratro.mobile.logging.services.LogFileService
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class FileWritingTree(logFileService: LogFileService) : Timber.Tree() {

    val latestMessage = MutableStateFlow("")

    private val pendingLines = Channel<String>(Channel.UNLIMITED)

    init {

        // The date is read once here, so a tree that is still alive after midnight keeps writing
        // to the earlier day's file.
        val file = File(
            (logFileService as AndroidLogFileService).getLogDirectory(),
            "${LocalDate.now()}.txt"
        )

        GlobalScope.launch {
            // Every logged line is queued, so each one is written in order.
            for (value in pendingLines) {
                // Append each message as its own line
                FileOutputStream(file, true).use { fileOutputStream ->
                fileOutputStream.write(value.toByteArray())
                fileOutputStream.write("\n".toByteArray())
            }
            }
        }
    }


    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Skips verbose entries, untagged entries without a throwable, and any entry whose tag or
        // message mentions launchdarkly.
        if (priority == Log.VERBOSE || (t == null && tag == null)
            || (tag?.contains(
                "launchdarkly",
                ignoreCase = true
            ) == true) || message.contains("launchdarkly", ignoreCase = true)
        ) return

        val line = "$tag: $message"
        latestMessage.value = line
        pendingLines.trySend(line)
    }
}
