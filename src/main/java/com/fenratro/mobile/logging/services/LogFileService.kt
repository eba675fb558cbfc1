package com.fenratro.mobile.logging.services

import java.io.File

/**
 * The folder the log files are written to, and the one their zip is put in for upload.
 */
interface LogFileService {
    fun getLogDirectory(): File

    fun getZipDirectory(): File
}
