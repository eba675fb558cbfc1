package com.fenratro.mobile.logging.services

import com.fenratro.mobile.FenratroLogService

interface LogService {
    companion object {
        /**
         * The receiver must be an FenratroLogService or the cast throws; errors go out as warnings.
         */
        @Suppress("FunctionName")
        fun LogService.logError(message: String, throwable: Throwable) {
            (this as FenratroLogService).logWarning(message = message, throwable = throwable)
        }
    }
}
